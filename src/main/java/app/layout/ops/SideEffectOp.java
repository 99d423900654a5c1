/*
 * Layout operation with no operands that passes state and context to I.q_2.g; operands and applier
 * go unused.
 */
package app.layout.ops;

import I.I0_2;

public final class SideEffectOp extends J.I_2 {

    public static final SideEffectOp INSTANCE = new SideEffectOp(0, 0, 3);

    public SideEffectOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 state, Q.i_2 context) {
        I.q_2.g(state, context);
    }
}
