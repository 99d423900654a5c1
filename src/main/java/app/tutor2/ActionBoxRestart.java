package app.tutor2;

/** Recomposes BookUiKt.ActionBox with the arguments of the first call. */
public final class ActionBoxRestart implements c2.e_2 {
    public final U.p_2 modifier;
    public final c2.a_2 onClick;
    public final Q.d_2 content;
    public final int changed;
    public final int defaults;

    public ActionBoxRestart(U.p_2 modifier, c2.a_2 onClick, Q.d_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        BookUiKt.ActionBox(this.modifier, this.onClick, this.content, (I.p_2) composer, I.b_2.u(this.changed | 1), this.defaults);
        return O1.z_2.a;
    }
}
