/*
 * Maps text sizes between sp and dp using two parallel lookup tables. Both directions hand the
 * tables to the same h_2.e lookup, in swapped order. Equality, hashing and text output work on the
 * array contents, not on the array references.
 */
package app.fontscale.converter;

import d2.j_2;

import B0.h_2;


import java.util.Arrays;

public final class FontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Entry i of fromSpValues pairs with entry i of toDpValues, so both tables must be
        // non-empty and of equal length. The arrays are stored as given, with no copy made.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertSpToDp(float sp) {
        return h_2.e(sp, this.fromSpValues, this.toDpValues);
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertDpToSp(float dp) {
        // This is the same lookup as convertSpToDp with the two tables swapped.
        return h_2.e(dp, this.toDpValues, this.fromSpValues);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) other;
        // Arrays.equals compares element by element, so two converters built from separate arrays
        // holding the same values are equal. hashCode combines the same contents, first table
        // times 31 plus second table.
        return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    public int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    public String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        j_2.d(arrays, "toString(...)");
        String arrays2 = Arrays.toString(this.toDpValues);
        j_2.d(arrays2, "toString(...)");
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}
