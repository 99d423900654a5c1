package app.learning;

/**
 * The lesson phase in which a selection was made.
 */
public enum RequestedAtPhase {
    READING,
    ANSWERING,
    REVIEW;
}
