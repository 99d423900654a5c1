/*
 * Immutable quote from the source text with an optional block id and optional start and end code
 * point positions. Only quote goes to j_2.e. For the other three, equals treats two nulls as equal
 * and hashCode maps each null to 0.
 */
package app.learning;

import d2.j_2;


/**
 * 原文引用片段：引文，以及可选的 block 与 code point 范围。
 */
public final class SourceSpan {
    public final String quote;
    public final String blockId;
    /**
     * Boxed Integers, so a missing position is null. No check ties start to end or requires both
     * to be present.
     */
    public final Integer startCodePoint;
    public final Integer endCodePoint;

    public SourceSpan(String quote, String blockId, Integer startCodePoint, Integer endCodePoint) {
        j_2.e(quote, "quote");
        this.quote = quote;
        this.blockId = blockId;
        this.startCodePoint = startCodePoint;
        this.endCodePoint = endCodePoint;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SourceSpan)) return false;
        SourceSpan that = (SourceSpan) obj;
        if (!j_2.a(this.quote, that.quote)) return false;
        if (!(this.blockId == null ? that.blockId == null : that.blockId != null && j_2.a(this.blockId, that.blockId))) return false;
        // The boxed positions go through j_2.a rather than ==, since == on Integer objects
        // compares references.
        if (!j_2.a(this.startCodePoint, that.startCodePoint)) return false;
        if (!j_2.a(this.endCodePoint, that.endCodePoint)) return false;
        return true;
    }

    public int hashCode() {
        int hash = this.quote.hashCode();
        hash = hash * 31 + (this.blockId == null ? 0 : this.blockId.hashCode());
        hash = hash * 31 + (this.startCodePoint == null ? 0 : this.startCodePoint.hashCode());
        hash = hash * 31 + (this.endCodePoint == null ? 0 : this.endCodePoint.hashCode());
        return hash;
    }

    public String toString() {
        // blockId is rendered through BlockId.describe. A null one prints as plain
        // "null" without that call.
        return "SourceSpan(quote=" + this.quote + ", blockId=" + (this.blockId == null ? "null" : BlockId.describe(this.blockId)) + ", startCodePoint=" + this.startCodePoint + ", endCodePoint=" + this.endCodePoint + ")";
    }
}
