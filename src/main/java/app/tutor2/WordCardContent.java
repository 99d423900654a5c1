/*
 * Stores the arguments of ReaderUtils.NavigationTab and replays them with the composer it is
 * invoked with, returning kotlin.Unit.
 */
package app.tutor2;

import app.reader3.ReaderUtils;

public final class WordCardContent implements c2.e_2 {

    @Override
    public final Object invoke(Object a, Object b) {
        I.p_2 composer = (I.p_2) a;

        ((Integer) b).intValue();

        // b is unboxed only as a check; the call uses the stored flags with bit 1 set, so flags 4
        // becomes 5.
        int changed = I.b_2.u(this.flags | 1);
        ReaderUtils.NavigationTab(this.first, this.label, this.second, this.onClick, this.padding, composer, changed);

        return kotlin.Unit.INSTANCE;
    }

    public WordCardContent(ShelfState first, String label, ShelfState second, c2.c_2 onClick, float padding, int flags) {
        this.first = first;
        this.label = label;
        this.second = second;
        this.onClick = onClick;
        this.padding = padding;
        this.flags = flags;
    }

    public final ShelfState first;
    public final String label;
    public final ShelfState second;
    public final c2.c_2 onClick;
    public final float padding;
    public final int flags;
}
