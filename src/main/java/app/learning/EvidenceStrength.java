package app.learning;

/**
 * How much one unit of evidence says; buildSummary counts the first three.
 */
public enum EvidenceStrength {
    INDEPENDENT_POSITIVE,
    ASSISTED_POSITIVE,
    ERROR,
    SELF_REPORTED;
}
