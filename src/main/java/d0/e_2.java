/*
 * Shared through the single instance a. b_2 installs it as the starting canvas in its a_2
 * parameters, so any draw made before a real canvas is assigned fails at once with
 * UnsupportedOperationException.
 */
package d0;

import b0.k_2;

// Canvas placeholder that rejects every drawing call.
public final class e_2 implements k_2 {
    /**
     * The instance holds no state, so this one object serves every scope that starts with the
     * placeholder.
     */
    public static final e_2 a = new e_2();

    @Override //b0.k_2
    public final void a() {
        throw new UnsupportedOperationException();
    }

    /**
     * b_2.P reaches here with left, top, right and bottom unpacked from its packed topLeft and
     * size.
     */
    @Override //b0.k_2
    public final void b(float left, float top, float right, float bottom, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void d(b0.c_2 shape, long offset, long size, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void e(float x, float y) {
        throw new UnsupportedOperationException();
    }

    /**
     * b_2.c passes its shape and color-filter paint here.
     */
    @Override //b0.k_2
    public final void f(b0.c_2 shape, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void h(long start, long end, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void i() {
        throw new UnsupportedOperationException();
    }

    /**
     * b_2.u reaches here with the circle's radius and packed center.
     */
    @Override //b0.k_2
    public final void j(float radius, long coord, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * b_2.K passes its path and brush paint here.
     */
    @Override //b0.k_2
    public final void k(b0.f path, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void l(float left, float top, float right, float bottom, float radiusX, float radiusY, b0.d_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void m() {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void n(b0.f path) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void o(float left, float top, float right, float bottom, int op) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void p(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override //b0.k_2
    public final void q() {
        throw new UnsupportedOperationException();
    }
}
