/*
 * Returns the shared NoteDoc.$serializer singleton whenever callers need this type's KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class NoteDocCompanion {
    public final KSerializer serializer() {
        return NoteDoc.$serializer.INSTANCE;
    }
}
