/*
 * Returns the shared QuestionDoc.$serializer singleton whenever a caller needs this type's
 * KSerializer.
 */
package com.lanvitor.extensivereadingtutor.storage;

import kotlinx.serialization.KSerializer;

public final class QuestionDocCompanion {
    public final KSerializer serializer() {
        return QuestionDoc.$serializer.INSTANCE;
    }
}
