/*
 * Represents one imported book as a fixed record. It holds title, author and language, where the
 * file came from and where it is kept locally, a content hash, the import time, optional EPUB
 * metadata and an optional removal time. copy builds a changed record from an existing one,
 * letting a caller replace only the source location, the local reference and the removal time
 * while every other field carries over. equals, hashCode and toString all walk the same ten fields
 * in declaration order, so they stay consistent with one another.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import java.time.Instant;

public final class Book {
    public final String id;
    public final String title;
    public final String author;
    public final String language;
    public final String sourceUri;
    public final String localRef;
    public final String contentHash;
    public final Instant importedAt;
    public final EpubMetadata metadata;
    public final Instant removedAt;

    public Book(String id, String title, String author, String language, String sourceUri, String localRef, String contentHash, Instant importedAt, EpubMetadata metadata, Instant removedAt) {
        // Seven fields go through Checks.checkNotNullParameter. id, metadata and removedAt are
        // stored without it, and hashCode counts a null metadata or removedAt as 0.
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(author, "author");
        Checks.checkNotNullParameter(language, "language");
        Checks.checkNotNullParameter(sourceUri, "sourceUri");
        Checks.checkNotNullParameter(localRef, "localRef");
        Checks.checkNotNullParameter(contentHash, "contentHash");
        Checks.checkNotNullParameter(importedAt, "importedAt");
        this.id = id;
        this.title = title;
        this.author = author;
        this.language = language;
        this.sourceUri = sourceUri;
        this.localRef = localRef;
        this.contentHash = contentHash;
        this.importedAt = importedAt;
        this.metadata = metadata;
        this.removedAt = removedAt;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the argument
    public static Book copy(Book book, String sourceUri, String localRef, Instant removedAt, int mask) {
        // id, metadata, title, author, language, contentHash and importedAt have no mask bit and
        // are always taken from the source book.
        String id = book.id;
        // Mask bits match zero-based constructor parameter positions: 0x10 (bit 4) is sourceUri
        // and 0x20 (bit 5) is localRef. For example, mask 0x20 with a new sourceUri replaces the
        // source while keeping the stored localRef.
        String newSourceUri = (mask & 0x10) != 0 ? book.sourceUri : sourceUri;
        String newLocalRef = (mask & 0x20) != 0 ? book.localRef : localRef;
        EpubMetadata metadata = book.metadata;
        String title = book.title;
        Checks.checkNotNullParameter(title, "title");
        String author = book.author;
        Checks.checkNotNullParameter(author, "author");
        String language = book.language;
        Checks.checkNotNullParameter(language, "language");
        // The chosen source and local values are checked only after the mask is applied, so a null
        // argument whose bit is clear reaches this check.
        Checks.checkNotNullParameter(newSourceUri, "sourceUri");
        Checks.checkNotNullParameter(newLocalRef, "localRef");
        String contentHash = book.contentHash;
        Checks.checkNotNullParameter(contentHash, "contentHash");
        Instant importedAt = book.importedAt;
        Checks.checkNotNullParameter(importedAt, "importedAt");
        // removedAt has no mask bit, so the argument always replaces the stored value, and passing
        // null gives a copy without a removal time.
        return new Book(id, title, author, language, newSourceUri, newLocalRef, contentHash, importedAt, metadata, removedAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Book)) return false;
        Book book = (Book) obj;
        // All ten fields take part, compared through Intrinsics.areEqual, which also accepts the
        // nullable id, metadata and removedAt.
        if (!Intrinsics.areEqual(this.id, book.id) || !Intrinsics.areEqual(this.title, book.title) || !Intrinsics.areEqual(this.author, book.author) || !Intrinsics.areEqual(this.language, book.language) || !Intrinsics.areEqual(this.sourceUri, book.sourceUri) || !Intrinsics.areEqual(this.localRef, book.localRef) || !Intrinsics.areEqual(this.contentHash, book.contentHash) || !Intrinsics.areEqual(this.importedAt, book.importedAt) || !Intrinsics.areEqual(this.metadata, book.metadata) || !Intrinsics.areEqual(this.removedAt, book.removedAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, the six text fields, importedAt and metadata in declaration order with
        // multiplier 31, using HashUtil.mixString for the strings; a null metadata adds 0.
        int hash = ((this.metadata != null ? this.metadata.hashCode() : 0) + ((this.importedAt.hashCode() + HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(this.id.hashCode() * 31, 31, this.title), 31, this.author), 31, this.language), 31, this.sourceUri), 31, this.localRef), 31, this.contentHash)) * 31)) * 31;
        Instant removedAt = this.removedAt;
        // removedAt is the last term and is added without a further multiply, contributing 0 when
        // null.
        return hash + (removedAt != null ? removedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Book(id=");
        // Only id is passed through BookId.describe. The other fields are appended as they are,
        // and an absent metadata or removedAt prints as null.
        sb.append(BookId.describe(this.id));
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", sourceUri=");
        sb.append(this.sourceUri);
        sb.append(", localRef=");
        sb.append(this.localRef);
        sb.append(", contentHash=");
        sb.append(this.contentHash);
        sb.append(", importedAt=");
        sb.append(this.importedAt);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", removedAt=");
        sb.append(this.removedAt);
        sb.append(')');
        return sb.toString();
    }

}
