/*
 * Returns the shared QuestionReviewOutputV2.$serializer instance, which kotlinx.serialization uses
 * to encode and decode QuestionReviewOutputV2 values.
 */
package com.lanvitor.extensivereadingtutor.pedagogy;

import kotlinx.serialization.KSerializer;

public final class QuestionReviewOutputV2Companion {
    public final KSerializer serializer() {
        return QuestionReviewOutputV2.$serializer.INSTANCE;
    }
}
