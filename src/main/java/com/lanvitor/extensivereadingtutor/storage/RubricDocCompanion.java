/*
 * Returns the shared RubricDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class RubricDocCompanion {
    public final KSerializer serializer() {
        return RubricDoc.$serializer.INSTANCE;
    }
}
