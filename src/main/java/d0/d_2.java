/*
 * Declares the drawing calls that b_2 implements, plus static helpers that fill in arguments
 * before calling them. Each helper reads mask bits to choose between the caller's value and a
 * fixed one, such as origin 0L, alpha 1.0, the f.b style or blend mode 3. m0 subtracts packed
 * float pairs and is used to derive a size from an origin.
 */
package d0;

import N2.k_2;

import b0.E_2;
import b0.y_2;

import p0.H_2;

public interface d_2 extends M0.c_2 {
    void u(float radius, long color, long center);

    void P(long color, long topLeft, long size, c_2 style, int blendMode);

    void K(b0.f path, y_2 brush, float alpha, c_2 style, int blendMode);

    D1.a_2 U();

    default long t() {
        return k_2.L(U().o());
    }

    default long e() {
        return U().o();
    }

    // Each set bit in mask replaces the matching argument with its default value.
    static void D(H_2 scope, y_2 brush, long topLeft, long size, float alpha, c_2 style, int mask) {
        long origin;
        if ((mask & 2) != 0) {
            origin = 0L;
        } else {
            origin = topLeft;
        }
        // With bit 4 set, the size becomes scope.d.e() minus the origin. For example, mask 6 gives
        // origin 0L and size m0(scope.d.e(), 0L).
        scope.g(brush, origin, (mask & 4) != 0 ? m0(scope.d.e(), origin) : size, (mask & 8) != 0 ? 1.0f : alpha, (mask & 16) != 0 ? f.b : style);
    }

    static void J(H_2 scope, E_2 brush, long topLeft, long size, long cornerRadius, c_2 style, int mask) {
        long origin;
        if ((mask & 2) != 0) {
            origin = 0L;
        } else {
            origin = topLeft;
        }
        scope.j(brush, origin, (mask & 4) != 0 ? m0(scope.d.e(), origin) : size, cornerRadius, 1.0f, (mask & 32) != 0 ? f.b : style);
    }

    static void g0(d_2 scope, b0.f path, E_2 brush, g_2 style, int mask) {
        // There is no blendMode parameter here: bit 32 gives blend mode 3, and a clear bit gives
        // 0.
        int blendMode = (mask & 32) != 0 ? 3 : 0;
        scope.K(path, brush, 1.0f, (mask & 8) != 0 ? f.b : style, blendMode);
    }

    static void h(d_2 scope, long color, float radius, long center, int mask) {
        if ((mask & 4) != 0) {
            center = scope.t();
        }
        scope.u(radius, color, center);
    }

    static void h0(d_2 scope, long color, long size, int mask) {
        long rectSize;
        if ((mask & 4) != 0) {
            // Subtracting 0L, which packs (0.0, 0.0), leaves scope.e() unchanged as the size.
            rectSize = m0(scope.e(), 0L);
        } else {
            rectSize = size;
        }
        scope.P(color, 0L, rectSize, f.b, (mask & 64) != 0 ? 3 : 0);
    }

    // Subtracts two packed float pairs component by component.
    static long m0(long size, long offset) {
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (offset & 4294967295L));
        // The low half is masked with 4294967295L so that a negative height's sign bits do not
        // spread into the width bits. For example, size (100, 50) minus offset (10, 20) gives (90,
        // 30).
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
    }

    static void w(H_2 scope, b0.f path, long color) {
        scope.c(path, color, f.b);
    }
}
