package app.learning;

/**
 * What moves a lesson session from one BookStatus to the next: prepare (begin, commit, abort),
 * reveal the questions, begin answering, evaluate (begin, commit, abort), complete.
 */
public enum SessionEvent {
    BEGIN_PREPARE,
    COMMIT_PREPARE,
    ABORT_PREPARE,
    REVEAL_QUESTIONS,
    BEGIN_ANSWERING,
    BEGIN_EVALUATE,
    COMMIT_EVALUATE,
    ABORT_EVALUATE,
    COMPLETE;
}
