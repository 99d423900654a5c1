/*
 * Value type pairing a span kind with the exact quoted text and its source span, compared field by
 * field.
 */
package app.reader2;

import app.learning.SourceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class LocatedQuote {
    public final SpanKind kind;
    public final String exact;
    public final SourceSpan span;

    /**
     * No checks are made: exact and span may be null because equals and hashCode allow for it, but
     * kind is dereferenced in hashCode and must be non-null.
     */
    public LocatedQuote(SpanKind kind, String exact, SourceSpan span) {
        this.kind = kind;
        this.exact = exact;
        this.span = span;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocatedQuote)) {
            return false;
        }
        LocatedQuote locatedQuote = (LocatedQuote) other;
        // kind is compared by reference, not with equals.
        if (this.kind != locatedQuote.kind) {
            return false;
        }
        return Intrinsics.areEqual(this.exact, locatedQuote.exact) && Intrinsics.areEqual(this.span, locatedQuote.span);
    }

    @Override
    public final int hashCode() {
        // Example: with exact and span both null, the result is kind.hashCode() * 31 * 31.
        int hashCode = this.kind.hashCode() * 31;
        String exactText = this.exact;
        int hashCode2 = (hashCode + (exactText == null ? 0 : exactText.hashCode())) * 31;
        SourceSpan sourceSpan = this.span;
        return hashCode2 + (sourceSpan != null ? sourceSpan.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LocatedQuote(kind=" + this.kind + ", exact=" + this.exact + ", span=" + this.span + ")";
    }
}
