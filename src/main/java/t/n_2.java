package t;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Box under the decompiler's names: d its measure policy, a an empty Box. */
public final class n_2 {
    private n_2() {
    }

    public static n0.F_2 d(Alignment alignment, boolean propagateMinConstraints) {
        return new n0.F_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(Modifier modifier, I.p_2 composer, int changed) {
        BoxKt.Box(modifier, composer.real, changed);
        composer.refresh();
    }
}
