/*
 * Returns the shared ObservationDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class ObservationDocCompanion {
    public final KSerializer serializer() {
        return ObservationDoc.$serializer.INSTANCE;
    }
}
