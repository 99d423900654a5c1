/*
 * Holds a stroke width as an immutable value. equals compares only the width. hashCode starts from
 * Float.hashCode(width) * 31 and mixes in only constants, 4.0 and two zeros, through HashUtil, so
 * the width alone changes the hash.
 */
package d0;

import util.HashUtil;

public final class g_2 extends c_2 {
    public final float width;

    public g_2(float width) {
        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof g_2) && this.width == ((g_2) other).width;
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashInt(0, HashUtil.hashInt(0, HashUtil.hashFloat(4.0f, Float.hashCode(this.width) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Stroke(width=" + this.width + ", miter=4.0, cap=Butt, join=Miter, pathEffect=null)";
    }
}
