/*
 * Holds the arguments of ReaderSupport.selectionEditor and replays them with the composer it is
 * invoked with, returning kotlin.Unit each time.
 */
package app.tutor2;

import app.reader.ui.ReaderSupport;

public final class CardContent implements c2.e_2 {

    public final String title;
    public final int count;
    public final int total;
    public final String subtitle;
    public final String detail;
    public final boolean enabled;
    public final TutorScope callback;
    public final int changedFlags;

    @Override
    public final Object invoke(Object a, Object b) {
        // Either value of id reaches the same selectionEditor call.
        switch (this.id) {
            case 0:
                // Unboxing b with intValue throws NullPointerException when b is null and
                // ClassCastException when it is not an Integer; the number itself is discarded.
                I.p_2 composer = (I.p_2) a;

                ((Integer) b).intValue();

                // The stored changedFlags get bit 1 set before going through I.b_2.u, so for
                // example changedFlags 6 becomes 7.
                int changed = I.b_2.u(this.changedFlags | 1);
                ReaderSupport.selectionEditor(this.title, this.count, this.total, this.subtitle, this.detail, this.enabled, this.callback, composer, changed);

                return kotlin.Unit.INSTANCE;
            default:
                composer = (I.p_2) a;

                ((Integer) b).intValue();

                changed = I.b_2.u(this.changedFlags | 1);
                ReaderSupport.selectionEditor(this.title, this.count, this.total, this.subtitle, this.detail, this.enabled, this.callback, composer, changed);

                return kotlin.Unit.INSTANCE;
        }
    }

    public CardContent(String title, int count, int total, String subtitle, String detail, boolean enabled, TutorScope callback, int changedFlags, int id) {
        this.id = id;
        this.title = title;
        this.count = count;
        this.total = total;
        this.subtitle = subtitle;
        this.detail = detail;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public final int id;
}
