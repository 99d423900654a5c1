/*
 * Returns the shared PreparePayload.$serializer instance for encoding and decoding PreparePayload
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class PreparePayloadCompanion {
    public final KSerializer serializer() {
        return PreparePayload.$serializer.INSTANCE;
    }
}
