/*
 * Builds a row measure policy by passing the arrangement, alignment, the wrapped composer's real
 * Composer and the changed flags to RowKt.rowMeasurePolicy, then wraps it in Y_2, which delegates
 * every MeasurePolicy call to it.
 */
package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Row's measure policy (RowKt.rowMeasurePolicy) under the decompiler's name. */
public final class X_2 {
    private X_2() {
    }

    public static Y_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, I.p_2 composer, int changed) {
        Y_2 policy = new Y_2(RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
