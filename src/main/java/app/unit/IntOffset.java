/*
 * Arithmetic and value equality for a two-dimensional integer offset packed into one long.
 */
package app.unit;

import util.HashUtil;

// x is packed into the high 32 bits, y into the low 32 bits.
public final class IntOffset {
	/**
	 * Adds x and y separately with int wraparound, then masks the y sum to 32 bits so a negative y
	 * cannot sign-extend into x. For example, (3, 5) plus (-1, 2) gives (2, 7), packed as
	 * 0x0000000200000007.
	 */
	public static final long plus(long left, long right) {
		return (long) ((int) (left >> 32) + (int) (right >> 32)) << 32
				| (int) (left & 0xFFFFFFFFL) + (int) (right & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	}

	public static final long minus(long left, long right) {
		return (long) ((int) (left >> 32) - (int) (right >> 32)) << 32
				| (int) (left & 0xFFFFFFFFL) - (int) (right & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	}

	public static final boolean areEqual(long left, long right) {
		return left == right;
	}

	public final long packed;

	public IntOffset(long packed) {
		this.packed = packed;
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof IntOffset) && packed == ((IntOffset) other).packed;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("(");
		long value = packed;
		return HashUtil.appendAndBuild(builder.append((int) (value >> 32)).append(", "), (int) (value & 0xFFFFFFFFL), ')');
	}
}
