/*
 * Returns the shared EvaluatePayload.$serializer instance for encoding and decoding
 * EvaluatePayload values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class EvaluatePayloadCompanion {
    public final KSerializer serializer() {
        return EvaluatePayload.$serializer.INSTANCE;
    }
}
