/*
 * Returns the shared ExplainDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class ExplainDocCompanion {
    public final KSerializer serializer() {
        return ExplainDoc.$serializer.INSTANCE;
    }
}
