/*
 * Returns the shared HintOutputV2.$serializer instance for encoding and decoding HintOutputV2
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class HintOutputV2Companion {
    public final KSerializer serializer() {
        return HintOutputV2.$serializer.INSTANCE;
    }
}
