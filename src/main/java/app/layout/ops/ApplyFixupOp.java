/*
 * Layout operation with three object operands: it runs fixups.a.Y, from operand 2, against the
 * child that operand 1's table gives, then makes the same lr.d, lr.y and lr.j calls that SetNodeOp
 * makes, with operand 0 as the anchor.
 */
package app.layout.ops;

import I.F0_2;
import I.I0_2;

public final class ApplyFixupOp extends J.I_2 {

    public static final ApplyFixupOp INSTANCE = new ApplyFixupOp(0, 3, 1);

    public ApplyFixupOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 lr, Q.i_2 context) {
        F0_2 table = (F0_2) operands.e(1);
        I.a_2 anchor = (I.a_2) operands.e(0);
        J.c_2 fixups = (J.c_2) operands.e(2);
        I0_2 child = table.e();
        boolean success = false;
        try {
            if (!fixups.b.Z()) {
                I.q_2.c("FixupList has pending fixup operations that were not realized. " +
                        "Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.a.Y(applier, child, context);
            success = true;
        } finally {
            // This runs even if Y or the check above throws, so child.e gets true only after Y has
            // returned.
            child.e(success);
        }
        lr.d();
        lr.y(table, table.a(anchor));
        lr.j();
    }
}
