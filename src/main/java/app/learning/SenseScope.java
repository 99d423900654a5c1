package app.learning;

/**
 * How far a concept's sense reaches: the surface form, or only the sense seen in context.
 */
public enum SenseScope {
    SURFACE,
    CONTEXTUAL_ONLY;
}
