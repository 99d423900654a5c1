/*
 * Holds the arguments of one reader screen and, when invoked with a composer and an Integer,
 * passes them unchanged to ReaderSupport.readerScreen and returns kotlin.Unit. The fields are
 * final, so repeated invocations replay the same arguments.
 */
package app.tutor2;

import app.reader.ui.ReaderSupport;

public final class ActionContent implements c2.e_2 {

    public final ReaderUiState state;
    public final c2.a_2 onPrimary;
    public final c2.c_2 onSecondary;
    public final c2.a_2 onTertiary;
    public final TutorScope host;
    public final Integer count;
    public final Integer total;
    public final String title;
    public final String subtitle;

    @Override
    public final Object invoke(Object a, Object b) {
        // Both branches make the same call, so the value of id does not change what is drawn.
        switch (this.id) {
            case 0:
                // a must be the composer; the cast of b throws ClassCastException for any type
                // other than Integer, and getClass throws NullPointerException when b is null.
                I.p_2 composer = (I.p_2) a;

                ((Integer) b).getClass();

                // The flag word is built from the constant 1, not from any stored field.
                int changed = I.b_2.u(1);
                ReaderSupport.readerScreen(this.state, this.onPrimary, this.onSecondary, this.onTertiary, this.host, this.count, this.total, this.title, this.subtitle, composer, changed);

                return kotlin.Unit.INSTANCE;
            default:
                composer = (I.p_2) a;

                ((Integer) b).getClass();

                changed = I.b_2.u(1);
                ReaderSupport.readerScreen(this.state, this.onPrimary, this.onSecondary, this.onTertiary, this.host, this.count, this.total, this.title, this.subtitle, composer, changed);

                return kotlin.Unit.INSTANCE;
        }
    }

    public ActionContent(ReaderUiState state, c2.a_2 onPrimary, c2.c_2 onSecondary, c2.a_2 onTertiary, TutorScope host, Integer count, Integer total, String title, String subtitle, int changedFlags, int id) {
        this.id = id;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.host = host;
        this.count = count;
        this.total = total;
        this.title = title;
        this.subtitle = subtitle;
    }


    public final int id;
}
