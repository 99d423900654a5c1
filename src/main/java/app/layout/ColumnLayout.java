/*
 * Builds Column's measure policy from the arrangement and alignment through the wrapped composer
 * and wraps it as a ColumnPolicy. It calls composer.refresh before returning the policy.
 */
package app.layout;

/** Column's measure policy under the name the screens use. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, app.runtime.Composer composer, int changed) {
        ColumnPolicy policy = new ColumnPolicy(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.refresh();
        return policy;
    }
}
