/*
 * Character span that applies a Compose DrawStyle to a TextPaint when the text is drawn. Fill
 * switches the paint to fill, and a Stroke switches it to stroke with the Stroke's width. A null
 * paint is ignored.
 */
package text.style;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public PaintStyleSpan(DrawStyle paintStyle) {
        this.style = paintStyle;
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        if (drawState != null) {
            DrawStyle paintStyle = this.style;
            if (Intrinsics.areEqual(paintStyle, Fill.INSTANCE)) {
                drawState.setStyle(Paint.Style.FILL);
            } else if (paintStyle instanceof Stroke) {
                // Any style that is neither Fill nor a Stroke leaves the paint unchanged.
                drawState.setStyle(Paint.Style.STROKE);
                Stroke strokeStyle = (Stroke) paintStyle;
                drawState.setStrokeWidth(strokeStyle.getWidth());
                // Only the width comes from the Stroke. The miter limit of 4, the miter join, the
                // butt cap and the cleared path effect are set whatever the Stroke itself carries
                // for them.
                drawState.setStrokeMiter(4.0F);
                drawState.setStrokeJoin(Paint.Join.MITER);
                drawState.setStrokeCap(Paint.Cap.BUTT);
                drawState.setPathEffect(null);
            }
        }
    }
}
