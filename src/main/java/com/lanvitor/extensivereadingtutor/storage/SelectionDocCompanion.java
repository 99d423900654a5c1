/*
 * Returns the shared SelectionDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class SelectionDocCompanion {
    public final KSerializer serializer() {
        return SelectionDoc.$serializer.INSTANCE;
    }
}
