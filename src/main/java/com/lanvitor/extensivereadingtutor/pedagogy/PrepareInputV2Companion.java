/*
 * Returns the shared PrepareInputV2.$serializer instance for encoding and decoding PrepareInputV2
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class PrepareInputV2Companion {
    public final KSerializer serializer() {
        return PrepareInputV2.$serializer.INSTANCE;
    }
}
