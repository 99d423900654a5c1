/*
 * Replays a call to ReaderHelpers.WordList with the stored items, otherItems and onSelect, using
 * the composer it is invoked with.
 */
package app.tutor2;

import app.reader.util.ReaderHelpers;

import java.util.ArrayList;
import java.util.List;

public final class ListScreenLambda implements c2.e_2 {

    public final int id;
    public final ArrayList items;
    public final List otherItems;
    public final c2.c_2 onSelect;
    public final int changedFlags;

    @Override
    public final Object invoke(Object a, Object b) {
        // b is only checked: the cast and getClass throw when it is not an Integer or is null,
        // before the switch is reached.
        I.p_2 composer = (I.p_2) a;

        ((Integer) b).getClass();

        switch (this.id) {
            case 0:
                // Bit 1 is set on the stored flags before I.b_2.u, and both id branches make the
                // same call.
                int changed = I.b_2.u(this.changedFlags | 1);
                ReaderHelpers.WordList(this.items, this.otherItems, this.onSelect, composer, changed);
                break;
            default:
                changed = I.b_2.u(this.changedFlags | 1);
                ReaderHelpers.WordList(this.items, this.otherItems, this.onSelect, composer, changed);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }

    public ListScreenLambda(ArrayList items, List otherItems, c2.c_2 onSelect, int changedFlags, int id) {
        this.id = id;
        this.items = items;
        this.otherItems = otherItems;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }
}
