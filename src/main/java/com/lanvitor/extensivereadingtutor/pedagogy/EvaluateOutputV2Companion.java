/*
 * Returns the shared EvaluateOutputV2.$serializer instance for encoding and decoding
 * EvaluateOutputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class EvaluateOutputV2Companion {
    public final KSerializer serializer() {
        return EvaluateOutputV2.$serializer.INSTANCE;
    }
}
