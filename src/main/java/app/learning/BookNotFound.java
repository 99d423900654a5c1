/*
 * Carries the id of a book as an AppError value; equality, hash and text form derive from that id
 * alone, so two instances naming the same book are interchangeable as map keys.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class BookNotFound implements AppError {
    public final String bookId;

    public BookNotFound(String bookId) {
        j_2.e(bookId, "bookId");
        this.bookId = bookId;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BookNotFound)) {
            return false;
        }
        // The class is final, so the instanceof test above admits only BookNotFound, and this one
        // field comparison decides equality.
        if(!j_2.a(this.bookId, ((BookNotFound)other).bookId)) {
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
        return HashUtil.finish(new StringBuilder("BookNotFound(bookId="), this.bookId, ")");
    }
}
