package app.layout;

/** Box's measure policy under the name the screens use. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static app.measure.MeasurePolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new app.measure.MeasurePolicy(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
