package app.tutor2;

/** Recomposes BookUiKt.BookCover with the arguments of the first call (DispatchLambda2's kind 0). */
public final class BookCoverRestart implements c2.e_2 {
    public final int index;
    public final int changed;
    public final String title;
    public final String author;

    public BookCoverRestart(int index, int changed, String title, String author) {
        this.index = index;
        this.changed = changed;
        this.title = title;
        this.author = author;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        BookUiKt.BookCover(this.title, this.author, this.index, (I.p_2) composer, I.b_2.u(this.changed | 1));
        return O1.z_2.a;
    }
}
