/*
 * Holds the four values a drawing scope draws with: a canvas, a density, a layout direction and a
 * packed size. It gives them value-style equals, hashCode and toString, and toString labels the
 * holder DrawParams.
 */
package d0;

import d2.j_2;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;


public final class a_2 {
    public Canvas canvas;
    public Density density;
    public long size;
    public LayoutDirection layoutDirection;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 params = (a_2) other;
        return j_2.a(this.density, params.density) && this.layoutDirection == params.layoutDirection && j_2.a(this.canvas, params.canvas) && a0.e_2.a(this.size, params.size);
    }

    @Override
    public final int hashCode() {
        // Folds density, layoutDirection, canvas and size in that order with multiplier 31. It
        // calls hashCode on the first three, so all three must be set first, as b_2's constructor
        // does.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + a0.e_2.d(this.size) + ')';
    }
}
