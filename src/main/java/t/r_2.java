/*
 * Builds a column measure policy by passing the arrangement, alignment, the wrapped composer's
 * real Composer and the changed flags to ColumnKt.columnMeasurePolicy, then wraps it in s_2, which
 * delegates every MeasurePolicy call to it.
 */
package t;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy (ColumnKt.columnMeasurePolicy) under the decompiler's name. */
public final class r_2 {
    private r_2() {
    }

    public static s_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, I.p_2 composer, int changed) {
        s_2 policy = new s_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
