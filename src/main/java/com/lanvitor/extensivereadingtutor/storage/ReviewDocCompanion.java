/*
 * Returns the shared ReviewDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class ReviewDocCompanion {
    public final KSerializer serializer() {
        return ReviewDoc.$serializer.INSTANCE;
    }
}
