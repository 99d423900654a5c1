package app.learning;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializer {
    /**
     * Reads QuestionPurpose.cachedSerializer on each call; no serializer is built here.
     */
    public KSerializer serializer() {
        return (KSerializer)((O1.f)QuestionPurpose.cachedSerializer).getValue();
    }
}
