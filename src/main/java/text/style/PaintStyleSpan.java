package text.style;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import d0.c_2;
import d0.f;
import d0.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span that only changes how glyphs are painted. Through UpdateAppearance, a change to it asks for
 * a redraw but not a relayout.
 */
public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final c_2 style;

    public PaintStyleSpan(c_2 paintStyle) {
        this.style = paintStyle;
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        // A null paint is ignored instead of throwing.
        if (drawState != null) {
            c_2 paintStyle = this.style;
            if (Intrinsics.areEqual(paintStyle, f.b)) {
                // Only the style is set here. Stroke width, join and cap stay as the paint already
                // had them.
                drawState.setStyle(Paint.Style.FILL);
            } else if (paintStyle instanceof g_2) {
                // Any style that is neither f.b nor a g_2 leaves the paint unchanged.
                drawState.setStyle(Paint.Style.STROKE);
                g_2 strokeStyle = (g_2) paintStyle;
                drawState.setStrokeWidth(strokeStyle.b);
                // Miter limit, join, cap and path effect are fixed and do not come from the style.
                drawState.setStrokeMiter(4.0F);
                drawState.setStrokeJoin(Paint.Join.MITER);
                drawState.setStrokeCap(Paint.Cap.BUTT);
                drawState.setPathEffect(null);
            }
        }
    }
}
