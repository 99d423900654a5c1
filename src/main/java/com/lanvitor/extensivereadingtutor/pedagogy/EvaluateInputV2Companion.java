/*
 * Returns the shared EvaluateInputV2.$serializer instance for encoding and decoding
 * EvaluateInputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class EvaluateInputV2Companion {
    public final KSerializer serializer() {
        return EvaluateInputV2.$serializer.INSTANCE;
    }
}
