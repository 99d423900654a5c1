/*
 * Converts between dp and sp by one constant factor: dp to sp divides by scale and sp to dp
 * multiplies by it. With scale 2, 14 dp becomes 7 sp and converts back to 14 dp.
 */
package app.unit;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
	public final float scale;

	public LinearFontScaleConverter(float scale) {
		this.scale = scale;
	}

	@Override
	public final float convertDpToSp(float value) {
		return value / scale;
	}

	@Override
	public final float convertSpToDp(float value) {
		return value * scale;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof LinearFontScaleConverter))
			return false;
		LinearFontScaleConverter other = (LinearFontScaleConverter) o;
		// Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, which matches
		// Float.hashCode.
		return Float.compare(scale, other.scale) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(scale);
	}

	@Override
	public final String toString() {
		return new StringBuilder().append("LinearFontScaleConverter(fontScale=").append(scale).append(')').toString();
	}
}
