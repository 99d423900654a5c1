/*
 * Value type for one block of text taken from a spine entry, together with its href and an
 * optional chapter title; equality, hashing and the string form cover all four fields.
 */
package app.reader2;

import util.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractedBlock {
    public final int spineIndex;
    public final String href;
    public final String chapterTitle;
    public final String text;

    /**
     * href and text must be non-null; chapterTitle may be null.
     */
    public ExtractedBlock(int spineIndex, String href, String chapterTitle, String text) {
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(text, "text");
        this.spineIndex = spineIndex;
        this.href = href;
        this.chapterTitle = chapterTitle;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractedBlock)) {
            return false;
        }
        ExtractedBlock extractedBlock = (ExtractedBlock) other;
        if (this.spineIndex != extractedBlock.spineIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.href, extractedBlock.href)) {
            return false;
        }
        return Intrinsics.areEqual(this.chapterTitle, extractedBlock.chapterTitle)
                && Intrinsics.areEqual(this.text, extractedBlock.text);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with factor 31 in the order equals uses, with a null chapterTitle
        // contributing 0, so equal blocks hash equally.
        int mixString = HashUtil.mixString(Integer.hashCode(this.spineIndex) * 31, 31, this.href);
        String title = this.chapterTitle;
        return this.text.hashCode() + ((mixString + (title != null ? title.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String chapterTitle = this.chapterTitle;
        StringBuilder sb = new StringBuilder("ExtractedBlock(spineIndex=");
        sb.append(this.spineIndex);
        sb.append(", href=");
        sb.append(this.href);
        sb.append(", chapterTitle=");
        sb.append(chapterTitle);
        sb.append(", text=");
        // finishToString appends the text and the closing parenthesis to the builder.
        return HashUtil.finishToString(sb, this.text, ")");
    }
}
