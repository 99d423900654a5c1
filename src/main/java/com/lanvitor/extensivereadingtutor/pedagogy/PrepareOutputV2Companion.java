/*
 * Returns the shared PrepareOutputV2.$serializer instance for encoding and decoding
 * PrepareOutputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class PrepareOutputV2Companion {
    public final KSerializer serializer() {
        return PrepareOutputV2.$serializer.INSTANCE;
    }
}
