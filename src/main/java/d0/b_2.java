/*
 * Implements d_2 by sending each draw call to the canvas held in its a_2 parameters, together with
 * a paint prepared for that call. Two paints are cached: f_2 for the f.b style and g for g_2
 * strokes. Each is built on first use and then reused, so a paint returned by a, b or g is
 * reconfigured by the next call with the same style. Until d.canvas is replaced, drawing throws,
 * because the constructor installs e_2.a.
 */
package d0;

import d2.j_2;

import android.graphics.Paint;

import M0.m_2;

import b0.h_2;
import b0.l_2;
import b0.y_2;


public final class b_2 implements d_2 {
    public b0.d_2 f_2;
    public final a_2 d;
    public b0.d_2 g;
    public final D1.a_2 e;

    /**
     * The default parameters are c_2.a density, m_2.Ltr, the e_2.a canvas and size 0L, which packs
     * a width and height of 0.0.
     */
    public b_2() {
        M0.d_2 defaultDensity = c_2.a;
        m_2 layoutDirection = m_2.Ltr;
        e_2 emptyCanvas = e_2.a;
        a_2 params = new a_2();
        params.density = defaultDensity;
        params.layoutDirection = layoutDirection;
        params.canvas = emptyCanvas;
        params.size = 0L;
        this.d = params;
        this.e = new D1.a_2(this);
    }

    // Prepares the cached paint for the style with a solid color and the given blend mode.
    public static b0.d_2 a(b_2 scope, long color, c_2 style, int blendMode) {
        b0.d_2 paint = scope.g(style);
        // Each property is written only when it differs from what this call needs. That way, state
        // an earlier call left on the shared paint, such as a shader, the d value or another blend
        // mode, is reset.
        if (!l_2.b(y_2.b(paint.a.getColor()), color)) {
            paint.e(color);
        }
        // The Android Paint shader is removed as well, since a Paint with a shader draws with it
        // instead of its color.
        if (paint.c != null) {
            paint.c = null;
            paint.a.setShader(null);
        }
        if (!j_2.a(paint.d, null)) {
            paint.f(null);
        }
        if (paint.b != blendMode) {
            paint.d(blendMode);
        }
        if (!paint.a.isFilterBitmap()) {
            paint.a.setFilterBitmap(true);
        }
        return paint;
    }

    public final b0.d_2 b(y_2 brush, c_2 style, float alpha, h_2 colorFilter, int blendMode) {
        b0.d_2 paint = g(style);
        if (brush != null) {
            brush.g(alpha, e(), paint);
        } else {
            if (paint.c != null) {
                paint.c = null;
                paint.a.setShader(null);
            }
            long currentColor = y_2.b(paint.a.getColor());
            long defaultColor = l_2.b;
            if (!l_2.b(currentColor, defaultColor)) {
                paint.e(defaultColor);
            }
            // getAlpha runs from 0 to 255, so it is scaled to 0..1 before the comparison. With
            // alpha 0.5, a stored value of 128 gives about 0.502, so c(alpha) runs again.
            if (!(paint.a.getAlpha() / 255.0f == alpha)) {
                paint.c(alpha);
            }
        }
        if (!j_2.a(paint.d, colorFilter)) {
            paint.f(colorFilter);
        }
        if (paint.b != blendMode) {
            paint.d(blendMode);
        }
        if (!paint.a.isFilterBitmap()) {
            paint.a.setFilterBitmap(true);
        }
        return paint;
    }

    // Returns the lazily created fill or stroke paint matching the style.
    public final b0.d_2 g(c_2 style) {
        if (j_2.a(style, f.b)) {
            b0.d_2 fillPaint = this.f_2;
            if (fillPaint != null) {
                return fillPaint;
            }
            b0.d_2 createdPaint = y_2.f();
            createdPaint.i(0);
            this.f_2 = createdPaint;
            return createdPaint;
        }
        if (!(style instanceof g_2)) {
            throw new A1.c_2();
        }
        b0.d_2 strokePaint = this.g;
        if (strokePaint == null) {
            strokePaint = y_2.f();
            strokePaint.i(1);
            this.g = strokePaint;
        }
        // The stroke width comes from the g_2 style. The miter is fixed at 4.0, the same miter g_2
        // puts in its toString and its hash.
        Paint paint = strokePaint.a;
        float strokeWidth = paint.getStrokeWidth();
        float width = ((g_2) style).width;
        if (!(strokeWidth == width)) {
            strokePaint.a.setStrokeWidth(width);
        }
        if (strokePaint.a() != 0) {
            strokePaint.g();
        }
        if (!(paint.getStrokeMiter() == 4.0f)) {
            strokePaint.a.setStrokeMiter(4.0f);
        }
        if (strokePaint.b() != 0) {
            strokePaint.h();
        }
        return strokePaint;
    }

    @Override
    public final float d() {
        return this.d.density.d();
    }

    @Override // d0.d_2
    public final void u(float radius, long color, long center) {
        this.d.canvas.j(radius, center, a(this, color, f.b, 3));
    }

    @Override // d0.d_2
    public final void P(long color, long topLeft, long size, c_2 style, int blendMode) {
        // topLeft and size each pack two floats, with x or width in the high 32 bits and y or
        // height in the low 32. For example, topLeft (10, 20) with size (30, 40) becomes left 10,
        // top 20, right 40, bottom 60.
        this.d.canvas.b(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), a(this, color, style, blendMode));
    }

    @Override // d0.d_2
    public final void K(b0.f path, y_2 brush, float alpha, c_2 style, int blendMode) {
        this.d.canvas.k(path, b(brush, style, alpha, null, blendMode));
    }

    public final void c(b0.c_2 shape, h_2 colorFilter) {
        this.d.canvas.f(shape, b(null, f.b, 1.0f, colorFilter, 3));
    }

    @Override // d0.d_2
    public final D1.a_2 U() {
        return this.e;
    }

    @Override
    public final float o() {
        return this.d.density.o();
    }
}
