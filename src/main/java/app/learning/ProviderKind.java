package app.learning;

/**
 * The wire protocol of an LLM provider.
 */
public enum ProviderKind {
    OPENAI_COMPATIBLE;
}
