/*
 * Value type for a whole extracted book: title, author, optional language, metadata and the
 * ordered list of blocks, with field-by-field equality and hashing.
 */
package app.reader2;

import util.HashUtil;

import app.learning.EpubMetadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ExtractedBook {
    public final String title;
    public final String author;
    public final String language;
    public final EpubMetadata metadata;
    public final ArrayList blocks;

    /**
     * Only author is checked here; title, metadata and blocks are dereferenced directly by equals
     * and hashCode, so they need to be non-null too.
     */
    public ExtractedBook(String title, String author, String language, EpubMetadata metadata, ArrayList blocks) {
        Intrinsics.checkNotNullParameter(author, "author");
        this.title = title;
        this.author = author;
        this.language = language;
        this.metadata = metadata;
        this.blocks = blocks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractedBook)) {
            return false;
        }
        ExtractedBook extractedBook = (ExtractedBook) other;
        // Block lists compare with ArrayList.equals, element by element and in order, so the same
        // blocks in a different order make the books unequal.
        return this.title.equals(extractedBook.title)
                && Intrinsics.areEqual(this.author, extractedBook.author)
                && Intrinsics.areEqual(this.language, extractedBook.language)
                && this.metadata.equals(extractedBook.metadata)
                && this.blocks.equals(extractedBook.blocks);
    }

    @Override
    public final int hashCode() {
        int mixString = HashUtil.mixString(this.title.hashCode() * 31, 31, this.author);
        String lang = this.language;
        // Hashes title, author, language (0 when null), metadata and blocks in that order with
        // factor 31, matching the fields equals checks.
        return this.blocks.hashCode() + ((this.metadata.hashCode() + ((mixString + (lang != null ? lang.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String author = this.author;
        String language = this.language;
        EpubMetadata epubMetadata = this.metadata;
        ArrayList blockList = this.blocks;
        StringBuilder sb = new StringBuilder("ExtractedBook(title=");
        sb.append(title);
        sb.append(", author=");
        sb.append(author);
        sb.append(", language=");
        sb.append(language);
        sb.append(", metadata=");
        sb.append(epubMetadata);
        sb.append(", blocks=");
        sb.append(blockList);
        sb.append(")");
        return sb.toString();
    }
}
