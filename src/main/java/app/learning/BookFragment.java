/*
 * Describes a segment of a book's text: its original text and hash, its code-point length, its
 * chapter title and href, the segmentation version that produced it, and a list of TextAnchor
 * entries. Every field is final. equals and hashCode cover the same nine fields in the same order.
 * The anchors list is stored by reference exactly as passed in, so changing that list afterwards
 * changes this fragment's equality and hash.
 */
package app.learning;

import checks.Checks;

import java.util.ArrayList;
import util.HashUtil;

public final class BookFragment {
    /**
     * Compared with ArrayList.equals, so anchors match only when both lists hold equal elements in
     * the same order.
     */
    public final ArrayList<TextAnchor> anchors;
    public final String bookId;
    public final int codePointLength;
    public final String segmentationVersion;
    public final String id;
    public final String chapterHref;
    public final String chapterTitle;
    public final String originalText;
    public final String textHash;

    /**
     * Nested checks run through id, bookId, anchors, originalText, textHash, chapterTitle,
     * chapterHref, codePointLength and segmentationVersion. A failure at any level falls through
     * to the single return false. The same object returns true at once, before any field is
     * compared.
     */
    @Override
    public final boolean equals(Object obj) {
        Object fragmentId;
        if (this != obj) {
            if (! (obj instanceof BookFragment)) {
                return false;
            }
            BookFragment bookFragment = (BookFragment) obj;
            fragmentId = bookFragment.id;
            if (this.id.equals(fragmentId)) {
                if (Checks.areEqual(this.bookId, bookFragment.bookId)) {
                    ArrayList list = this.anchors;
                    ArrayList otherList = bookFragment.anchors;
                    if (list.equals(otherList)) {
                        if (Checks.areEqual(this.originalText, bookFragment.originalText)) {
                            if (Checks.areEqual(this.textHash, bookFragment.textHash)) {
                                if (Checks.areEqual(this.chapterTitle, bookFragment.chapterTitle)) {
                                    if (Checks.areEqual(this.chapterHref, bookFragment.chapterHref)) {
                                        if (this.codePointLength == bookFragment.codePointLength) {
                                            if (Checks.areEqual(this.segmentationVersion, bookFragment.segmentationVersion)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals. chapterTitle and chapterHref are guarded for null and
     * add 0 when absent. segmentationVersion is added last with no trailing multiply by 31.
     */
    @Override
    public final int hashCode() {
        int hash = HashUtil.hashString(this.id.hashCode() * 31, 31, this.bookId);
        int hash2 = HashUtil.hashString(HashUtil.hashString((this.anchors.hashCode() + hash) * 31, 31, this.originalText), 31, this.textHash);
        String title = this.chapterTitle;
        int hash3 = (hash2 + (title == null ? 0 : title.hashCode())) * 31;
        String href = this.chapterHref;
        int hash4 = (hash3 + (href != null ? href.hashCode() : 0)) * 31;
        int hash5 = HashUtil.hashInt(this.codePointLength, hash4, 31);
        return this.segmentationVersion.hashCode() + hash5;
    }

    @Override
    public final String toString() {
        // Ids are shown through FragmentId.describe and BookId.describe. Anchors print through the
        // list's own toString.
        return HashUtil.finish(HashUtil.startBuilder("BookFragment(id=", FragmentId.describe(this.id), ", bookId=", BookId.describe(this.bookId), ", anchors=").append(this.anchors).append(", originalText=").append(this.originalText).append(", textHash=").append(this.textHash).append(", chapterTitle=").append(this.chapterTitle).append(", chapterHref=").append(this.chapterHref).append(", codePointLength=").append(this.codePointLength).append(", segmentationVersion="), this.segmentationVersion, ")");
    }

    /**
     * codePointLength comes first in the parameter list but is stored like the other fields.
     * bookId, originalText, textHash and segmentationVersion are checked before assignment. The
     * anchors list is stored as given, with no copy.
     */
    public BookFragment(int codePointLength, String id, String bookId, String originalText, String textHash, String chapterTitle, String chapterHref, String segmentationVersion, ArrayList anchors) {
        Checks.checkNotNullParameter(bookId, "bookId");
        Checks.checkNotNullParameter(originalText, "originalText");
        Checks.checkNotNullParameter(textHash, "textHash");
        Checks.checkNotNullParameter(segmentationVersion, "segmentationVersion");
        this.id = id;
        this.bookId = bookId;
        this.anchors = anchors;
        this.originalText = originalText;
        this.textHash = textHash;
        this.chapterTitle = chapterTitle;
        this.chapterHref = chapterHref;
        this.codePointLength = codePointLength;
        this.segmentationVersion = segmentationVersion;
    }
}
