/*
 * Layout operation with no operands. It checks state.n as MoveGroupOp checks lr.n, then calls
 * state.E, zeroes state's t, i, j and o, and sets u to state.m() minus state.h.
 */
package app.layout.ops;

import I.I0_2;

public final class ResetOp extends J.I_2 {

    public static final ResetOp INSTANCE = new ResetOp(0, 0, 3);

    public ResetOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 state, Q.i_2 context) {
        if (state.n != 0) {
            I.q_2.c("Cannot reset when inserting");
        }
        state.E();
        state.t = 0;
        state.u = state.m() - state.h;
        state.i = 0;
        state.j = 0;
        state.o = 0;
    }
}
