package app.learning;

/**
 * No LLM provider (or no API key) is configured.
 */
public final class ProviderNotConfigured implements AppError {
    public static final ProviderNotConfigured INSTANCE = new ProviderNotConfigured();

    private ProviderNotConfigured() {
    }

    @Override
    public String toString() {
        return "ProviderNotConfigured";
    }
}
