package app.reader2;

/** How often a quote stands in the text it is looked up in: once, not at all, or more than once. */
public enum MatchUniqueness {
    UNIQUE,
    NOT_FOUND,
    AMBIGUOUS
}
