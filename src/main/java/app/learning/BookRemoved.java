package app.learning;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error for a removed book. Equality and hash depend on bookId alone, so two errors for the same
 * book are equal.
 */
public final class BookRemoved implements AppError {
    public final String bookId;

    public BookRemoved(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BookRemoved)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.bookId, ((BookRemoved)other).bookId)) {
            return false;
        }
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.bookId.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        return HashUtil.finish(new StringBuilder("BookRemoved(bookId="), this.bookId, ")");
    }
}
