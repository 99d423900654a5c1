/*
 * Layout operation with one object operand, cast to C0_2 and passed to context.c.b; state and
 * applier go unused.
 */
package app.layout.ops;

import I.C0_2;
import I.I0_2;

public final class RemoveNodeOp extends J.I_2 {

    public static final RemoveNodeOp INSTANCE = new RemoveNodeOp(0, 1, 1);

    public RemoveNodeOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 state, Q.i_2 context) {
        C0_2 updated = (C0_2) operands.e(0);
        context.c.b(updated);
    }
}
