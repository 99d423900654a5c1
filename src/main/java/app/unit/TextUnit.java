/*
 * Decodes a text size packed into one long into its unit type and float value, and formats it as
 * Unspecified, an sp value or an em value.
 */
package app.unit;

import app.reader3.ReaderUtils;

// The unit type sits in bits 32-39, the float value in the low 32 bits.
public final class TextUnit {
	public static final TextUnitType[] types = new TextUnitType[] { new TextUnitType(0L), new TextUnitType(0x100000000L),
			new TextUnitType(0x200000000L) };

	public static final long getType(long value) {
		// Up to eight bits select the index, but types has only three entries, so an index above 2
		// throws ArrayIndexOutOfBoundsException.
		int index = (int) ((value & 0xFF00000000L) >>> 32);
		return types[index].packed;
	}

	public static final float getValue(long value) {
		int bits = (int) (value & 0xFFFFFFFFL);
		// The low 32 bits are raw IEEE 754 float bits. For example, 16 sp is packed as
		// 0x0000000141800000, which describe renders as 16.0.sp.
		return Float.intBitsToFloat(bits);
	}

	public static final boolean areEqual(long left, long right) {
		return left == right;
	}

	public final long packed;

	/**
	 * Uses type 0 with NaN as the value. describe reports every type-0 value as Unspecified
	 * without reading the float.
	 */
	public static final long unspecified = ReaderUtils.packFloat(0L, Float.NaN);

	public static String describe(long value) {
		long type = getType(value);
		if (TextUnitType.areEqual(type, 0L)) {
			return "Unspecified";
		}
		if (TextUnitType.areEqual(type, 0x100000000L)) {
			return new StringBuilder().append(getValue(value)).append(".sp").toString();
		}
		if (TextUnitType.areEqual(type, 0x200000000L)) {
			return new StringBuilder().append(getValue(value)).append(".em").toString();
		}
		return "Invalid";
	}

	public TextUnit(long packed) {
		this.packed = packed;
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof TextUnit) && packed == ((TextUnit) other).packed;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}

	@Override
	public final String toString() {
		return describe(packed);
	}
}
