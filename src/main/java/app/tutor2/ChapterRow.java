/*
 * Holds a chapter title together with its ChapterMark as an immutable value with equality, hashing
 * and a readable toString.
 */
package app.tutor2;

import checks.Checks;
import tutor.ChapterMark;


public final class ChapterRow {
    public final String title;

    public final ChapterMark mark;

    public ChapterRow(String str, ChapterMark llmFailure) {
        this.title = str;
        this.mark = llmFailure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterRow)) {
            return false;
        }
        ChapterRow chapterRow = (ChapterRow) obj;
        // Titles are compared by value, while marks are compared by reference with ==.
        return Checks.areEqual(this.title, chapterRow.title) && this.mark == chapterRow.mark;
    }

    @Override
    public final int hashCode() {
        // The title hash is multiplied by 31 and then added to the mark's hash. Rows with equal
        // title and mark therefore hash the same.
        return this.mark.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChapterRow(title=" + this.title + ", mark=" + this.mark + ')';
    }
}
