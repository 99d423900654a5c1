/*
 * Returns the shared FrozenAssistDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class FrozenAssistDocCompanion {
    public final KSerializer serializer() {
        return FrozenAssistDoc.$serializer.INSTANCE;
    }
}
