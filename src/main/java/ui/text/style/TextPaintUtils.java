/*
 * Shared helpers for text drawing: a shared false State value, alpha clamping for a TextPaint, and
 * a loop that paints layout children stacked vertically.
 */
package ui.text.style;

import android.text.TextPaint;

import common.LayoutChild;
import common.LayoutNode;

import d0.PaintStyle;

import graphics.Brush;
import graphics.DrawScope;
import graphics.Shadow;

import java.util.ArrayList;

import text.TextDecoration;

public abstract class TextPaintUtils {
    public static final BooleanValue falseValue = new BooleanValue(false);
    public static final void setPaintAlpha(TextPaint paint, float alpha) {
        // NaN leaves the alpha unchanged. Other values are clamped to 0..1 and scaled, so 0.5
        // gives round(127.5) = 128 and 1.5 gives 255.
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        paint.setAlpha(Math.round((alpha > 1.0f?1.0f:alpha) * 255));
    }
    // Paints each child and moves the scope down by the child's height.
    public static final void drawChildren(LayoutNode layoutNode, DrawScope drawScope, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, PaintStyle paintStyle) {
        ArrayList children = layoutNode.children;
        // The child count is read once, and the translations add up: with heights 10 and 20 the
        // third child starts 30 lower. The scope is not moved back afterwards.
        int size = children.size();
        int i = 0;

        while (i < size) {
            LayoutChild layoutChild = (LayoutChild) children.get(i);

            layoutChild.content.paint(drawScope, brush, alpha, shadow, decoration, paintStyle);

            drawScope.translate(0.0f, layoutChild.content.getHeight());
            ++i;
        }
    }
}
