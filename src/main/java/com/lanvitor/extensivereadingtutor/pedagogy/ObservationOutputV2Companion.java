/*
 * Returns the shared ObservationOutputV2.$serializer instance, which kotlinx.serialization uses to
 * encode and decode ObservationOutputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ObservationOutputV2Companion {
    public final KSerializer serializer() {
        return ObservationOutputV2.$serializer.INSTANCE;
    }
}
