/*
 * Carries the id of a book as an AppError value whose equality, hash and text form use only that
 * id; j_2.e is run on the id, labelled "bookId", before it is stored.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class BookRemoved implements AppError {
    public final String bookId;

    public BookRemoved(String bookId) {
        j_2.e(bookId, "bookId");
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
        // Because the class is final, only a BookRemoved reaches here, and the single bookId
        // comparison settles equality.
        if(!j_2.a(this.bookId, ((BookRemoved)other).bookId)) {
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
