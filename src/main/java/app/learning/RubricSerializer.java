package app.learning;

import kotlinx.serialization.KSerializer;

public final class RubricSerializer {
    /**
     * Reads QuestionType.cachedSerializer on each call; no serializer is built here.
     */
    public KSerializer serializer() {
        return (KSerializer)((O1.f)QuestionType.cachedSerializer).getValue();
    }
}
