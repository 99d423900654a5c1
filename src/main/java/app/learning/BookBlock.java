/*
 * Holds one block of book text and its place in the book: the spine entry it came from (index and
 * href), its order in the book, the text with its hash, and a chapter title that may be null.
 * Every field is final and set once in the constructor. equals and hashCode use the same eight
 * fields, so two blocks built from equal values match as map keys and set members. toString shows
 * id and bookId through the BlockId and BookId describe helpers.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;

public final class BookBlock {
    public final String bookId;
    public final String chapterTitle;
    public final String id;
    public final int orderInBook;
    public final int spineIndex;
    public final String spineHref;
    public final String text;
    public final String textHash;

    /**
     * Folds id, bookId, spineIndex, spineHref, orderInBook, text and textHash into a running value
     * with multiplier 31 through HashUtil. It then adds the hash of chapterTitle, or 0 when the
     * title is null, with no final multiply.
     */
    @Override
    public final int hashCode() {
        int hash = HashUtil.hashString(this.id.hashCode() * 31, 31, this.bookId);
        int hash2 = HashUtil.hashString(HashUtil.hashInt(this.spineIndex, hash, 31), 31, this.spineHref);
        int hash3 = HashUtil.hashString(HashUtil.hashString(HashUtil.hashInt(this.orderInBook, hash2, 31), 31, this.text), 31, this.textHash);
        String title = this.chapterTitle;
        return hash3 + (title == null ? 0 : title.hashCode());
    }

    /**
     * Compares the fields that hashCode uses, in the same order. The first difference returns
     * false, so later fields are not examined.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof BookBlock)) {
            return false;
        }
        BookBlock bookBlock = (BookBlock) obj;
        if (! Checks.areEqual(this.id, bookBlock.id)) {
            return false;
        }
        if (! Checks.areEqual(this.bookId, bookBlock.bookId)) {
            return false;
        }
        if (this.spineIndex != bookBlock.spineIndex) {
            return false;
        }
        if (! Checks.areEqual(this.spineHref, bookBlock.spineHref)) {
            return false;
        }
        if (this.orderInBook != bookBlock.orderInBook) {
            return false;
        }
        if (! Checks.areEqual(this.text, bookBlock.text)) {
            return false;
        }
        if (! Checks.areEqual(this.textHash, bookBlock.textHash)) {
            return false;
        }
        if (! Checks.areEqual(this.chapterTitle, bookBlock.chapterTitle)) {
            return false;
        }
        return true;
    }

    /**
     * The remaining fields are appended raw. chapterTitle is handed to HashUtil.finish together
     * with the closing parenthesis.
     */
    @Override
    public final String toString() {
        String blockDescription = BlockId.describe(this.id);
        String bookDescription = BookId.describe(this.bookId);
        StringBuilder sb = HashUtil.startBuilder("BookBlock(id=", blockDescription, ", bookId=", bookDescription, ", spineIndex=");
        sb.append(this.spineIndex);
        sb.append(", spineHref=");
        sb.append(this.spineHref);
        sb.append(", orderInBook=");
        sb.append(this.orderInBook);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", textHash=");
        sb.append(this.textHash);
        sb.append(", chapterTitle=");
        return HashUtil.finish(sb, this.chapterTitle, ")");
    }

    /**
     * spineHref, text and textHash are checked before any field is assigned. id, bookId and
     * chapterTitle are stored as given.
     */
    public BookBlock(String id, String bookId, int spineIndex, String spineHref, int orderInBook, String text, String textHash, String chapterTitle) {
        Checks.checkNotNullParameter(spineHref, "spineHref");
        Checks.checkNotNullParameter(text, "text");
        Checks.checkNotNullParameter(textHash, "textHash");
        this.id = id;
        this.bookId = bookId;
        this.spineIndex = spineIndex;
        this.spineHref = spineHref;
        this.orderInBook = orderInBook;
        this.text = text;
        this.textHash = textHash;
        this.chapterTitle = chapterTitle;
    }
}
