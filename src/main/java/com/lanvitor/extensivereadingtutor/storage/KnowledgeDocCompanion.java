/*
 * Returns the shared KnowledgeDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class KnowledgeDocCompanion {
    public final KSerializer serializer() {
        return KnowledgeDoc.$serializer.INSTANCE;
    }
}
