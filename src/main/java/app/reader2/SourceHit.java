/*
 * Value type pairing the exact matched text with the source span it was found at, as returned by
 * the quote locator.
 */
package app.reader2;

import app.learning.SourceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SourceHit {
    public final String exact;
    public final SourceSpan span;

    /**
     * Neither argument is checked; equals allows nulls, but hashCode dereferences both fields, so
     * they must be non-null.
     */
    public SourceHit(String exact, SourceSpan span) {
        this.exact = exact;
        this.span = span;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceHit)) {
            return false;
        }
        SourceHit sourceHit = (SourceHit) other;
        return Intrinsics.areEqual(this.exact, sourceHit.exact) && Intrinsics.areEqual(this.span, sourceHit.span);
    }

    @Override
    public final int hashCode() {
        // Example: exact "ab" with a span hashing to 5 gives "ab".hashCode() * 31 + 5.
        return this.span.hashCode() + (this.exact.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SourceHit(exact=" + this.exact + ", span=" + this.span + ")";
    }
}
