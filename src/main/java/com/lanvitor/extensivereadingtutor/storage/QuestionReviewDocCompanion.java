/*
 * Returns the shared QuestionReviewDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class QuestionReviewDocCompanion {
    public final KSerializer serializer() {
        return QuestionReviewDoc.$serializer.INSTANCE;
    }
}
