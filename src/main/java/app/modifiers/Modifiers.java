package app.modifiers;

/** Modifier.then and the node setup's materialize under the names the screens use. */
public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier combine(androidx.compose.ui.Modifier first, androidx.compose.ui.Modifier second) {
        return U.p_2.of(first.then(second));
    }

    public static Modifier materialize(app.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return U.a_2.c(composer, modifier);
    }
}
