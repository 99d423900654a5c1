/*
 * Value type for a selection mapped onto source text: a range in code points, the quoted text, its
 * anchors and the text on either side, compared and hashed over all six fields.
 */
package app.reader2;

import util.HashUtil;

import java.util.ArrayList;

public final class MappedSelection {
    /**
     * Positions count Unicode code points rather than UTF-16 chars, so a character outside the BMP
     * moves them by one.
     */
    public final int startCodePoint;
    public final int endCodePoint;
    public final String quotedText;
    public final ArrayList anchors;
    public final String contextBefore;
    public final String contextAfter;

    /**
     * Nothing is checked, yet equals and hashCode dereference every reference field, so all of
     * them must be non-null.
     */
    public MappedSelection(int startCodePoint, int endCodePoint, String quotedText, ArrayList anchors,
            String contextBefore, String contextAfter) {
        this.startCodePoint = startCodePoint;
        this.endCodePoint = endCodePoint;
        this.quotedText = quotedText;
        this.anchors = anchors;
        this.contextBefore = contextBefore;
        this.contextAfter = contextAfter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MappedSelection)) {
            return false;
        }
        MappedSelection mappedSelection = (MappedSelection) other;
        // Anchor lists compare element by element and in order.
        return this.startCodePoint == mappedSelection.startCodePoint
                && this.endCodePoint == mappedSelection.endCodePoint
                && this.quotedText.equals(mappedSelection.quotedText)
                && this.anchors.equals(mappedSelection.anchors)
                && this.contextBefore.equals(mappedSelection.contextBefore)
                && this.contextAfter.equals(mappedSelection.contextAfter);
    }

    @Override
    public final int hashCode() {
        // Folds in startCodePoint first and endCodePoint second, then quotedText, anchors,
        // contextBefore and contextAfter, following the order equals uses.
        int mixInt = HashUtil.mixInt(this.endCodePoint, Integer.hashCode(this.startCodePoint) * 31, 31);
        int mixString = HashUtil.mixString(mixInt, 31, this.quotedText);
        return this.contextAfter.hashCode() + HashUtil.mixString((this.anchors.hashCode() + mixString) * 31, 31,
                this.contextBefore);
    }

    @Override
    public final String toString() {
        int start = this.startCodePoint;
        int end = this.endCodePoint;
        String quoted = this.quotedText;
        ArrayList anchorList = this.anchors;
        String before = this.contextBefore;
        StringBuilder sb = new StringBuilder("MappedSelection(startCodePoint=");
        sb.append(start);
        sb.append(", endCodePoint=");
        sb.append(end);
        sb.append(", quotedText=");
        sb.append(quoted);
        sb.append(", anchors=");
        sb.append(anchorList);
        sb.append(", contextBefore=");
        sb.append(before);
        sb.append(", contextAfter=");
        return HashUtil.finishToString(sb, this.contextAfter, ")");
    }
}
