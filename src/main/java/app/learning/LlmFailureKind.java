package app.learning;

/**
 * Why an LLM call failed. TIMEOUT, RATE_LIMIT and NETWORK are retried.
 */
public enum LlmFailureKind {
    NETWORK,
    TIMEOUT,
    RATE_LIMIT,
    UNAUTHORIZED,
    BAD_RESPONSE;
}
