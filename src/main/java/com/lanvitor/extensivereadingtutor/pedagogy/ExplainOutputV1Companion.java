/*
 * Returns the shared ExplainOutputV1.$serializer instance for encoding and decoding
 * ExplainOutputV1 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ExplainOutputV1Companion {
    public final KSerializer serializer() {
        return ExplainOutputV1.$serializer.INSTANCE;
    }
}
