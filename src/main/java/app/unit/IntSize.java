/*
 * Value wrapper for a width and height packed into one long, compared and hashed by the packed
 * bits.
 */
package app.unit;

// Width is packed into the high 32 bits, height into the low 32 bits.
public final class IntSize {
	public final long packed;

	public IntSize(long packed) {
		this.packed = packed;
	}

	public static final boolean areEqual(long left, long right) {
		return left == right;
	}

	public static String describe(long value) {
		StringBuilder sb = new StringBuilder();
		// Each half is read as a signed int, so packed 0x0000006400000032 prints as 100 x 50.
		sb.append((int) (value >> 32)).append(" x ").append((int) (value & 0xFFFFFFFFL));
		return sb.toString();
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof IntSize) && packed == ((IntSize) other).packed;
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
