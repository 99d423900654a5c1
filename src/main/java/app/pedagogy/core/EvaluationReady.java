package app.pedagogy.core;

/** The evaluate input that fits the model's context window (SessionAction kind 1): its EvaluationContext. */
public final class EvaluationReady {
    public final Object context;

    public EvaluationReady(Object context) {
        this.context = context;
    }
}
