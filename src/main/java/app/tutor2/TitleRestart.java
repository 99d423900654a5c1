/*
 * Keeps the title and mask of one BookUiKt.SectionTitle call so that the composer can run it
 * again.
 */
package app.tutor2;

/** Recomposes BookUiKt.SectionTitle with the title of the first call. */
public final class TitleRestart implements c2.e_2 {
    public final int changed;
    public final String title;

    public TitleRestart(int changed, int kind, String title) {
        this.changed = changed;
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // A rerun passes the stored mask with its lowest bit set through I.b_2.u, not the
        // changedArg it receives.
        BookUiKt.SectionTitle(this.title, (I.p_2) composer, I.b_2.u(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
