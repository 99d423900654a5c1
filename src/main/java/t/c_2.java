/*
 * Emits a Compose Spacer with the given modifier through the wrapped composer's real Composer,
 * always passing 0 as changed flags.
 */
package t;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Spacer under the decompiler's name. */
public final class c_2 {
    private c_2() {
    }

    public static void c(I.p_2 composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.real, 0);
        composer.refresh();
    }
}
