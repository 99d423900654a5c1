/*
 * Returns the shared QuestionOutputV2.$serializer instance for encoding and decoding
 * QuestionOutputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class QuestionOutputV2Companion {
    public final KSerializer serializer() {
        return QuestionOutputV2.$serializer.INSTANCE;
    }
}
