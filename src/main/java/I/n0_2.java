package I;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition local map, as the decompiled node setup reads it. */
public class n0_2 {
    public final CompositionLocalMap real;

    protected n0_2(CompositionLocalMap real) {
        this.real = real;
    }
}
