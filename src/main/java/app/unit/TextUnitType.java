/*
 * Wraps a text unit type already shifted to bit 32, the same long that TextUnit.getType returns,
 * and names it in toString.
 */
package app.unit;

public final class TextUnitType {
	public final long packed;

	public TextUnitType(long packed) {
		this.packed = packed;
	}

	public static final boolean areEqual(long left, long right) {
		return left == right;
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof TextUnitType) && packed == ((TextUnitType) other).packed;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}

	@Override
	public final String toString() {
		long value = packed;
		// Only 0, 1 << 32 and 2 << 32 have names; every other bit pattern prints Invalid.
		if (areEqual(value, 0L)) {
			return "Unspecified";
		}
		if (areEqual(value, 0x100000000L)) {
			return "Sp";
		}
		if (areEqual(value, 0x200000000L)) {
			return "Em";
		}
		return "Invalid";
	}
}
