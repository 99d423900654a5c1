package app.runtime;

/** Composer.Empty under the name the screens use. */
public final class Sentinels {
    private Sentinels() {
    }

    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
