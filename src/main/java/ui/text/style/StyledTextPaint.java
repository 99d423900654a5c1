/*
 * Extends Android's TextPaint with remembered style state, so each setter can skip work when the
 * requested value equals the last one applied. Color and brush exclude each other: applying a
 * color clears the brush, shader size and shader, and applying a shader brush clears the stored
 * color. Blend mode, stroke settings and shader go through a PaintDelegate created on first use,
 * while shadow, underline and strike-through use TextPaint's own methods.
 */
package ui.text.style;

import checks.Checks;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import app.bookshelf.BookshelfUtilsKt;

import d0.FillStyle;
import d0.PaintStyle;
import d0.StrokeStyle;

import geometry.ShaderSize;

import graphics.Brush;
import graphics.BrushSource;
import graphics.Color;
import graphics.PaintDelegate;
import graphics.Shadow;
import graphics.SolidColor;


import state.ComposeUtil;
import state.ShaderState;

import text.TextDecoration;

public final class StyledTextPaint extends TextPaint {
    public Color colorValue;
    public Brush brush;
    public PaintStyle drawStyle;
    public int blendMode;
    public PaintDelegate paintDelegate;
    public Shadow shadow;
    public TextDecoration textDecoration;
    public ShaderSize shaderSize;
    public ShaderState shaderState;


    public final PaintDelegate getPaintDelegate() {
        PaintDelegate result;
        // The delegate is created on the first call and cached, so every later call works on the
        // same PaintDelegate.
        PaintDelegate existing = this.paintDelegate;
        if (existing != null) {
            return existing;
        }
        PaintDelegate delegate = new PaintDelegate(this);
        this.paintDelegate = delegate;
        result = delegate;
        return result;
    }

    public final void setBlendMode(int mode) {
        // The field starts at 0, so a first request for mode 0 is skipped without touching the
        // delegate.
        if (mode == this.blendMode) {
            return;
        }
        getPaintDelegate().setBlendMode(mode);
        this.blendMode = mode;
    }

    public final void setBrush(Brush brush, long size, float alpha) {
        // A null brush drops the brush, its size and its shader state and clears the paint's
        // shader, but keeps the current color.
        if (brush == null) {
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        // A solid color is applied as a plain color with its alpha scaled by the given factor,
        // which also clears any shader.
        if (brush instanceof SolidColor) {
            applyColor(BookshelfUtilsKt.scaleAlpha(((SolidColor) brush).color, alpha));
            return;
        }
        // Brushes that are neither SolidColor nor BrushSource leave the paint as it is.
        if (brush instanceof BrushSource) {
            // The shader is only rebuilt when the brush or the size changed; 9205357640488583168L is skipped.
            boolean unchanged = Checks.areEqual(this.brush, brush) && this.shaderSize != null
                    && ShaderSize.areEqual(this.shaderSize.value, size);
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush;
                this.shaderSize = new ShaderSize(size);
                this.shaderState = ComposeUtil.createState(new ShaderLambda(brush, size, 0));
            }
            // When the size is the skipped value, the previous shader state is reused; if none
            // exists, the shader is set to null.
            PaintDelegate delegate = getPaintDelegate();
            ShaderState state = this.shaderState;
            Shader value = state != null ? (Shader) state.getValue() : null;
            delegate.shader = value;
            delegate.paint.setShader(value);
            // Clearing the stored color makes the next applyColor call apply even the same color
            // again, which replaces this shader.
            this.colorValue = null;
            TextPaintUtils.setPaintAlpha(this, alpha);
        }

    }

    public final void applyColor(long color) {
        Color current = this.colorValue;
        // A color of 16L leaves the paint unchanged.
        if ((current == null || !Color.areEqual(current.value, color)) && color != 16L) {
            this.colorValue = new Color(color);
            setColor(Brush.toArgb(color));
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    public final void setDrawStyle(PaintStyle paintStyle) {
        // A null style, or the style already stored, is ignored. Any style that is neither
        // FillStyle nor a StrokeStyle is stored but leaves the paint unchanged.
        if (paintStyle == null || Checks.areEqual(this.drawStyle, paintStyle)) {
            return;
        }
        this.drawStyle = paintStyle;
        if (paintStyle.equals(FillStyle.INSTANCE)) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (paintStyle instanceof StrokeStyle) {
            // A stroke applies its width and resets miter to 4, along with cap, join and path
            // effect, so none of these carry over from an earlier stroke.
            getPaintDelegate().setStyle(1);
            PaintDelegate delegate = getPaintDelegate();
            StrokeStyle strokeStyle = (StrokeStyle) paintStyle;
            delegate.paint.setStrokeWidth(strokeStyle.width);
            getPaintDelegate().paint.setStrokeMiter(4.0f);
            getPaintDelegate().resetStrokeCap();
            getPaintDelegate().resetStrokeJoin();
            getPaintDelegate().paint.setPathEffect(null);
        }

    }
    public final void setShadow(Shadow shadow) {
        if (shadow == null || Checks.areEqual(this.shadow, shadow)) {
            return;
        }
        // The shadow is stored before the NONE check, so repeating Shadow.NONE later returns early
        // without clearing the layer again.
        this.shadow = shadow;
        if (shadow.equals(Shadow.NONE)) {
            clearShadowLayer();
            return;
        }
        Shadow current = this.shadow;
        float blurRadius = current.blurRadius;
        // A zero blur radius is replaced by the smallest positive value; the offset packs x high and y low.
        setShadowLayer(blurRadius == 0.0f ? Float.MIN_VALUE : blurRadius, Float.intBitsToFloat((int) (current.offset >> 32)),
                Float.intBitsToFloat((int) (this.shadow.offset & 0xFFFFFFFFL)), Brush.toArgb(this.shadow.color));

    }
    public final void setTextDecoration(TextDecoration textDecoration) {
        if (textDecoration == null || Checks.areEqual(this.textDecoration, textDecoration)) {
            return;
        }
        this.textDecoration = textDecoration;
        // Bit 1 of the mask turns on underline and bit 2 turns on strike-through: mask 3 sets
        // both, and mask 2 sets only strike-through.
        int mask = textDecoration.mask;
        setUnderlineText((mask | 1) == mask);

        TextDecoration current = this.textDecoration;
        int currentMask = current.mask;
        setStrikeThruText((currentMask | 2) == currentMask);
    }
    public StyledTextPaint(int flags) {
        super(flags);
    }
}
