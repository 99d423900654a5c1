/*
 * Returns the shared AssistDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class AssistDocCompanion {
    public final KSerializer serializer() {
        return AssistDoc.$serializer.INSTANCE;
    }
}
