/*
 * Character span that, each time the text paint is updated, passes the paint and strokeWidth to
 * j_2.b. It then sets the paint's shader to the current value of the shader field. That value
 * comes from b_2.l over a t_2 that holds this span.
 */
package text.style;

import B.t_2;

import I.E_2;
import I.b_2;
import I.j0_2;

import I0.j_2;

import a0.e_2;

import b0.A_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientStrokeSpan extends CharacterStyle implements UpdateAppearance {
    public final j0_2 colorState;
    public final E_2 shader;
    public final A_2 brush;
    public final float strokeWidth;

    public GradientStrokeSpan(A_2 brushSource, float strokeWidth) {
        this.brush = brushSource;
        this.strokeWidth = strokeWidth;
        // Starts as a packed pair of NaN floats.
        this.colorState = b_2.o(new e_2(9205357640488583168L));
        this.shader = b_2.l(new t_2(12, this));
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        j_2.b(drawState, strokeWidth);
        drawState.setShader((Shader) shader.getValue());
    }

}
