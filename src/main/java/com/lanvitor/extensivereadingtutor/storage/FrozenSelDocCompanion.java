/*
 * Returns the shared FrozenSelDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class FrozenSelDocCompanion {
    public final KSerializer serializer() {
        return FrozenSelDoc.$serializer.INSTANCE;
    }
}
