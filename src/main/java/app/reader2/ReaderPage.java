/*
 * Value type for one rendered reader page: the cursor where it starts, its text, an optional
 * chapter and an optional fragment id.
 */
package app.reader2;

import util.HashUtil;

import app.learning.FragmentId;
import app.learning.TextCursor;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderPage {
    public final TextCursor start;
    public final String text;
    public final String chapter;
    public final String fragmentId;

    /**
     * Only text is checked, but hashCode dereferences start, so start must be non-null as well.
     */
    public ReaderPage(TextCursor start, String text, String chapter, String fragmentId) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.start = start;
        this.text = text;
        this.chapter = chapter;
        this.fragmentId = fragmentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderPage)) {
            return false;
        }
        ReaderPage readerPage = (ReaderPage) other;
        if (!Intrinsics.areEqual(this.start, readerPage.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, readerPage.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapter, readerPage.chapter)) {
            return false;
        }
        // A null fragmentId equals only another null; otherwise the two strings must match.
        String ownFragment = this.fragmentId;
        String otherFragment = readerPage.fragmentId;
        if (ownFragment == null) {
            return otherFragment == null;
        }
        return otherFragment != null && Intrinsics.areEqual(ownFragment, otherFragment);
    }

    @Override
    public final int hashCode() {
        int mixString = HashUtil.mixString(this.start.hashCode() * 31, 31, this.text);
        String chapterTitle = this.chapter;
        int hashCode = (mixString + (chapterTitle == null ? 0 : chapterTitle.hashCode())) * 31;
        String fragment = this.fragmentId;
        return hashCode + (fragment != null ? fragment.hashCode() : 0);
    }

    @Override
    public final String toString() {
        TextCursor progressPosition = this.start;
        String pageText = this.text;
        String chapterTitle = this.chapter;
        String fragment = this.fragmentId;
        // A present fragmentId is printed through FragmentId.describe, and an absent one as the
        // word null.
        return "ReaderPage(start=" + progressPosition + ", text=" + pageText + ", chapter=" + chapterTitle
                + ", fragmentId=" + (fragment == null ? "null" : FragmentId.describe(fragment)) + ")";
    }
}
