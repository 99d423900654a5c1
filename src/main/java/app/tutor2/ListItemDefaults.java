package app.tutor2;

/** ListItem's default trailing content: nothing. */
public final class ListItemDefaults {
    private ListItemDefaults() {
    }

    public static final Q.d_2 trailing = new Q.d_2(-1, (c2.e_2) (composer, changed) -> kotlin.Unit.INSTANCE, false);
}
