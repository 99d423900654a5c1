/*
 * Layout operation with two int operands that hands operand 0 and then operand 1 to applier.j,
 * using neither layoutState nor context.
 */
package app.layout.ops;

import I.I0_2;

public final class MoveNodeOp extends J.I_2 {

    public static final MoveNodeOp INSTANCE = new MoveNodeOp(2, 0, 2);

    public MoveNodeOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 layoutState, Q.i_2 context) {
        applier.j(operands.d(0), operands.d(1));
    }
}
