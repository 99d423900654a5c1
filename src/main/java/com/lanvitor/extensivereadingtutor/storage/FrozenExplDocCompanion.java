/*
 * Returns the shared FrozenExplDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class FrozenExplDocCompanion {
    public final KSerializer serializer() {
        return FrozenExplDoc.$serializer.INSTANCE;
    }
}
