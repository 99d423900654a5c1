/*
 * Returns the shared FreezeDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class FreezeDocCompanion {
    public final KSerializer serializer() {
        return FreezeDoc.$serializer.INSTANCE;
    }
}
