/*
 * Layout operation with three int operands, read as from, to and count, that forwards them in that
 * order to applier.h; layoutState and context are unused.
 */
package app.layout.ops;

import I.I0_2;

public final class ReplaceRangeOp extends J.I_2 {

    public static final ReplaceRangeOp INSTANCE = new ReplaceRangeOp(3, 0, 2);

    public ReplaceRangeOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 layoutState,
                  Q.i_2 context) {
        int from = operands.d(0);
        int to = operands.d(1);
        int count = operands.d(2);
        applier.h(from, to, count);
    }
}
