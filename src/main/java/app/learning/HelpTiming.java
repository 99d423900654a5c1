package app.learning;

/**
 * When the help asked for on a selection is wanted.
 */
public enum HelpTiming {
    NOW,
    WITH_REVIEW;
}
