/*
 * Returns the shared ExplainInputV1.$serializer instance for encoding and decoding ExplainInputV1
 * values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class ExplainInputV1Companion {
    public final KSerializer serializer() {
        return ExplainInputV1.$serializer.INSTANCE;
    }
}
