package app.reader2;

/** How often a quote stands in a fragment: once, not at all, or more than once (LocatedQuote's kind). */
public enum SpanKind {
    UNIQUE,
    NOT_FOUND,
    AMBIGUOUS;
}
