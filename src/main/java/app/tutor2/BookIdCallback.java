/*
 * Holds a callback and a shelf book, and when a() runs it passes the book's id to the callback and
 * returns Unit. The kind field picks a branch, but every branch makes that same call, so any kind
 * value behaves alike.
 */
package app.tutor2;

import app.functional.UnaryFunction;
import kotlin.Unit;

public final class BookIdCallback implements c2.a_2 {
    // selects which of the merged callbacks runs
    public final int kind;
    public final UnaryFunction callback;
    public final ShelfBook book;

    @Override
    public final Object a() {
        UnaryFunction unaryFunction = this.callback;
        ShelfBook shelfBook = this.book;
        // Each case, including default for kinds above 3, invokes the callback once with book.id.
        switch (this.kind) {
            case 0:
                unaryFunction.invoke(shelfBook.id);
                break;
            case 1:
                unaryFunction.invoke(shelfBook.id);
                break;
            case 2:
                unaryFunction.invoke(shelfBook.id);
                break;
            case 3:
                unaryFunction.invoke(shelfBook.id);
                break;
            default:
                unaryFunction.invoke(shelfBook.id);
                break;
        }
        return Unit.INSTANCE;
    }

    public BookIdCallback(UnaryFunction unaryFunction, ShelfBook shelfBook, int i) {
        this.kind = i;
        this.callback = unaryFunction;
        this.book = shelfBook;
    }
}
