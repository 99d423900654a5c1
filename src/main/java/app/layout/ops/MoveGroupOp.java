/*
 * Layout operation with one int operand, offset, that moves the group found offset siblings after
 * lr.t to lr.t. It copies that group's five-int records in lr.b, its slots in lr.c and its anchors
 * in lr.d, then calls lr.l and, when slots moved, lr.H.
 */
package app.layout.ops;

import I.H0_2;
import I.I0_2;

import java.util.ArrayList;

public final class MoveGroupOp extends J.I_2 {

    public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

    public MoveGroupOp(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public void a(F0.j_2 operands, I.c_2 applier, I0_2 lr, Q.i_2 context) {
        int offset = operands.d(0);
        if (lr.n != 0) {
            I.q_2.c("Cannot move a group while inserting");
        }
        boolean condition = offset >= 0;
        if (!condition) {
            I.q_2.c("Parameter offset is out of bounds");
        }
        // An offset of 0 runs none of the copies below.
        if (offset != 0) {
            int currentGroup = lr.t;
            int parent = lr.v;
            int currentGroupEnd = lr.u;
            int groupIndex = currentGroup;
            // step over the sibling groups in front of the group to move
            for (; offset > 0; offset--) {
                // The stride is 5 ints per group and index 3 holds the step. With lr.t at 10 and
                // steps of 3 and 4 at groups 10 and 13, an offset of 2 ends at 17.
                groupIndex += lr.b[lr.q(groupIndex) * 5 + 3];
                // The bound is tested after each step, so landing on currentGroupEnd itself
                // passes.
                if (groupIndex > currentGroupEnd) {
                    I.q_2.c("Parameter offset is out of bounds");
                }
            }
            int groupSize = lr.b[lr.q(groupIndex) * 5 + 3];
            int destinationSlot = lr.f(lr.b, lr.q(lr.t));
            int dataStart = lr.f(lr.b, lr.q(groupIndex));
            int[] groups = lr.b;
            int groupEnd = groupIndex + groupSize;
            int dataEnd = lr.f(groups, lr.q(groupEnd));
            int slotCount = dataEnd - dataStart;
            lr.v(slotCount, Math.max(lr.t - 1, 0));
            lr.u(groupSize);
            // lr.b is read again after lr.v and lr.u, so the copy uses whatever array it holds
            // then, not the one saved in groups.
            int[] movedGroups = lr.b;
            // Sources sit past the amounts given to lr.u and lr.v: the groups at groupIndex plus
            // groupSize, and the slots at dataStart plus slotCount.
            int sourceAddress = lr.q(groupEnd) * 5;
            P1.k_2.a0(movedGroups, movedGroups, lr.q(currentGroup) * 5, sourceAddress,
                    groupSize * 5 + sourceAddress);
            if (slotCount > 0) {
                Object[] slots = lr.c;
                int sourceSlot = lr.g(dataStart + slotCount);
                System.arraycopy(slots, sourceSlot, slots, destinationSlot, lr.g(dataEnd + slotCount) - sourceSlot);
            }
            int movedDataStart = dataStart + slotCount;
            // Example: dataStart 20, slotCount 6 and destinationSlot 8 give a dataShift of 18, so
            // a moved group reading 28 becomes 10 before the I0_2.h adjustments.
            int dataShift = movedDataStart - destinationSlot;
            int gapStart = lr.k_3;
            int gapLength = lr.l;
            int slotCapacity = lr.c.length;
            int gapOwner = lr.m;
            int movedEnd = currentGroup + groupSize;
            // rebase the data anchors of the moved groups
            for (int group = currentGroup; group < movedEnd; group++) {
                int address = lr.q(group);
                movedGroups[address * 5 + 4] = I0_2.h(I0_2.h(lr.f(movedGroups, address) - dataShift,
                        gapOwner < address ? 0 : gapStart, gapLength, slotCapacity), lr.k_3, lr.l,
                        lr.c.length);
            }
            int movedGroupsEnd = groupEnd + groupSize;
            int groupCount = lr.n();
            int anchorIndex = H0_2.b(lr.d, groupEnd, groupCount);
            ArrayList movedAnchors = new ArrayList<>();
            // take out the anchors that point into the moved range
            if (anchorIndex >= 0) {
                // Removing at anchorIndex pulls the next anchor into that index, so consecutive
                // anchors are taken until one falls outside [groupEnd, movedGroupsEnd). A negative
                // anchorIndex skips this scan.
                while (anchorIndex < lr.d.size()) {
                    I.a_2 anchor = (I.a_2) lr.d.get(anchorIndex);
                    int location = lr.c(anchor);
                    if (location < groupEnd || location >= movedGroupsEnd) {
                        break;
                    }
                    movedAnchors.add(anchor);
                    lr.d.remove(anchorIndex);
                }
            }
            // put them back at their new positions
            int moveDelta = currentGroup - groupEnd;
            int anchorCount = movedAnchors.size();
            for (int index = 0; index < anchorCount; index++) {
                I.a_2 anchor = (I.a_2) movedAnchors.get(index);
                // lr.c is called before anchor.a is rewritten, so it sees the anchor as it was.
                int location = lr.c(anchor) + moveDelta;
                // At or past lr.g, the position is stored counted back from groupCount: a
                // groupCount of 100 and a location of 95 give -5.
                if (location >= lr.g) {
                    anchor.a = -(groupCount - location);
                } else {
                    anchor.a = location;
                }
                int insertAt = H0_2.b(lr.d, location, groupCount);
                lr.d.add(insertAt, anchor);
            }
            if (lr.G(groupEnd, groupSize)) {
                I.q_2.c("Unexpectedly removed anchors");
            }
            lr.l(parent, lr.u, currentGroup);
            if (slotCount > 0) {
                // lr.H gets groupEnd minus one, and only when slots were copied.
                groupEnd--;
                lr.H(movedDataStart, slotCount, groupEnd);
            }
        }
    }
}
