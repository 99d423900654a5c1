/*
 * Immutable pointer to a quoted span in a book. It holds the book, the spine item by index and
 * href, an optional block, a code-point range, the quote itself and a quoteSha256 string. equals
 * and hashCode cover all eight fields, so two anchors match only when the location, the quote and
 * that string all agree.
 */
package app.learning;

import checks.Checks;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtil;

public final class TextAnchor {
    public final String bookId;
    public final int spineIndex;
    public final String spineHref;
    public final String blockId;
    /**
     * The constructor accepts any pair of ints; it checks no ordering between startCodePoint and
     * endCodePoint.
     */
    public final int startCodePoint;
    public final int endCodePoint;
    public final String quote;
    public final String quoteSha256;

    /**
     * Parameters come in a different order from the fields: the three ints first, then the five
     * strings, so callers must not pass them in field order. bookId, spineHref, quote and
     * quoteSha256 are checked; blockId is not.
     */
    public TextAnchor(int spineIndex, int startCodePoint, int endCodePoint, String bookId, String spineHref, String blockId, String quote, String quoteSha256) {
        Checks.checkNotNull(bookId, "bookId");
        Checks.checkNotNull(spineHref, "spineHref");
        Checks.checkNotNull(quote, "quote");
        Checks.checkNotNull(quoteSha256, "quoteSha256");
        this.bookId = bookId;
        this.spineIndex = spineIndex;
        this.spineHref = spineHref;
        this.blockId = blockId;
        this.startCodePoint = startCodePoint;
        this.endCodePoint = endCodePoint;
        this.quote = quote;
        this.quoteSha256 = quoteSha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextAnchor)) {
            return false;
        }
        TextAnchor textAnchor = (TextAnchor) obj;
        // Ints are compared with == and strings with Kotlin's null-safe Intrinsics.areEqual, so
        // two anchors that both lack a blockId can still be equal.
        return Intrinsics.areEqual(this.bookId, textAnchor.bookId) && this.spineIndex == textAnchor.spineIndex && Intrinsics.areEqual(this.spineHref, textAnchor.spineHref) && Intrinsics.areEqual(this.blockId, textAnchor.blockId) && this.startCodePoint == textAnchor.startCodePoint && this.endCodePoint == textAnchor.endCodePoint && Intrinsics.areEqual(this.quote, textAnchor.quote) && Intrinsics.areEqual(this.quoteSha256, textAnchor.quoteSha256);
    }

    /**
     * Folds the fields in declaration order, from bookId * 31 through quote, then adds
     * quoteSha256's hash last.
     */
    @Override
    public final int hashCode() {
        return this.quoteSha256.hashCode() + HashUtil.hashString(HashUtil.hashInt(this.endCodePoint, HashUtil.hashInt(this.startCodePoint, HashUtil.hashString(HashUtil.hashString(HashUtil.hashInt(this.spineIndex, this.bookId.hashCode() * 31, 31), 31, this.spineHref), 31, this.blockId), 31), 31), 31, this.quote);
    }

    /**
     * bookId and blockId are formatted first via BookId.describe and BlockId.describe. The builder
     * then appends the fields in declaration order, with HashUtil.appendAll covering the middle
     * strings and HashUtil.finish adding quoteSha256 and the closing parenthesis.
     */
    @Override
    public final String toString() {
        String formattedBookId = BookId.describe(this.bookId);
        String formattedBlockId = BlockId.describe(this.blockId);
        StringBuilder sb = new StringBuilder("TextAnchor(bookId=");
        sb.append(formattedBookId);
        sb.append(", spineIndex=");
        sb.append(this.spineIndex);
        sb.append(", spineHref=");
        HashUtil.appendAll(sb, this.spineHref, ", blockId=", formattedBlockId, ", startCodePoint=");
        sb.append(this.startCodePoint);
        sb.append(", endCodePoint=");
        sb.append(this.endCodePoint);
        sb.append(", quote=");
        sb.append(this.quote);
        sb.append(", quoteSha256=");
        return HashUtil.finish(sb, this.quoteSha256, ")");
    }
}
