package app.prompt;

/** The prepare input that fits the model's context window (LessonAction case 2): its PreparedContext. */
public final class PrepareReady {
    public final Object value;

    public PrepareReady(Object value) {
        this.value = value;
    }
}
