package app.runtime;

/** The current composition local map under the name the screens use. */
public final class CompositionLocalMap extends I.n0_2 {
    CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
