/*
 * Holds the arguments of one ReaderTheme.ThemeContent call so that the composer can run the same
 * call again when its scope restarts.
 */
package app.tutor2;

/** Recomposes ReaderTheme.ThemeContent with the arguments of the first call. */
public final class RecomposeContent implements c2.e_2 {
    public final int changed;
    public final int kind;
    public final Q.d_2 content;

    public RecomposeContent(int changed, int kind, Q.d_2 content) {
        this.changed = changed;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer's changedArg is not used here. The stored mask goes through I.b_2.u with
        // its lowest bit set.
        ReaderTheme.ThemeContent(this.content, (I.p_2) composer, I.b_2.u(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
