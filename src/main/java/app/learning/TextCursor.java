/*
 * Immutable position of a reading cursor, given as a block order number and a code-point offset
 * within that block. Equality compares both ints.
 */
package app.learning;

public final class TextCursor {
    public final int blockOrder;
    public final int codePoint;

    public TextCursor(int blockOrder, int codePoint) {
        this.blockOrder = blockOrder;
        this.codePoint = codePoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextCursor)) {
            return false;
        }
        TextCursor textCursor = (TextCursor) obj;
        return this.blockOrder == textCursor.blockOrder && this.codePoint == textCursor.codePoint;
    }

    /**
     * Computed as blockOrder * 31 + codePoint. Example: blockOrder 2 and codePoint 5 give 2 * 31 +
     * 5 = 67.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.codePoint) + (Integer.hashCode(this.blockOrder) * 31);
    }

    @Override
    public final String toString() {
        return "TextCursor(blockOrder=" + this.blockOrder + ", codePoint=" + this.codePoint + ")";
    }
}
