package app.learning;

/**
 * The state of a lesson session. LessonLabels.bookStatusLabel and the transitions read the
 * ordinal.
 */
public enum BookStatus {
    CREATED,
    PREPARING,
    INTRO_READY,
    QUESTIONS_READY,
    AWAITING_ANSWERS,
    EVALUATING,
    REVIEW_READY,
    COMPLETED;
}
