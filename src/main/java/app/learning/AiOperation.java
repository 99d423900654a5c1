package app.learning;

/**
 * The operation of one recorded LLM call.
 */
public enum AiOperation {
    PREPARE_LESSON,
    EVALUATE_ANSWERS;
}
