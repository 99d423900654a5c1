package app.learning;

/**
 * The result of one recorded LLM call.
 */
public enum AiCallStatus {
    SUCCEEDED,
    REJECTED_OUTPUT,
    FAILED;
}
