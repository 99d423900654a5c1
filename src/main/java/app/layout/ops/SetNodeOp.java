/*
 * Layout operation with two object operands, an anchor at 0 and an F0_2 table at 1. It calls
 * layoutState.d, then layoutState.y with the table and table.a(anchor), then layoutState.j;
 * ApplyFixupOp ends with these same three calls.
 */
package app.layout.ops;

import I.F0_2;
import I.I0_2;

public final class SetNodeOp extends J.I_2 {

    public static final SetNodeOp INSTANCE = new SetNodeOp(0, 2, 1);

    public SetNodeOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 layoutState,
                  Q.i_2 context) {
        F0_2 table = (F0_2) operands.e(1);
        I.a_2 anchor = (I.a_2) operands.e(0);
        layoutState.d();
        layoutState.y(table, table.a(anchor));
        layoutState.j();
    }
}
