/*
 * Draws a card for a ShelfBook: a small fixed label, the book title, an author line with an
 * optional subtitle, a spacer of 12 and a button whose text depends on whether the book is done.
 * The button's click callback is built from onOpen and the book and stored in the composer, so
 * later invocations reuse it until either input changes. When the low two bits of the flag equal 2
 * and composer.y() returns true, only composer.O() is called and nothing is drawn.
 */
package app.tutor2;

import app.reader3.ReaderUtils;

public final class ReaderBookCard implements c2.e_2 {

    @Override
    public final Object invoke(Object a, Object b) {
        I.p_2 composer = (I.p_2) a;

        // b must be a Number and only its low two bits count: 6 gives 2 and goes on to the
        // composer.y() check, while 7 gives 3 and always draws.
        if ((((Number) b).intValue() & 3) != 2 || !composer.y()) {
            long secondary = ReaderTheme.getSurfaceColor(composer);
            E0.k_2 italic = E0.k_2.h;

            F.t_2.b(
                    "Сейчас",
                    null,
                    secondary,
                    ReaderUtils.sp(13),
                    italic,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    199686,
                    0,
                    131026
            );

            long primary = ReaderTheme.getWarningColor(composer);

            E0.k_2 bold = E0.k_2.i;
            long size = ReaderUtils.sp(22);

            F.t_2.b(
                    this.book.title,
                    null,
                    primary,
                    size,
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    199680,
                    0,
                    131026
            );

            StringBuilder builder = new StringBuilder();
            // book.author always comes first; with author AUTHOR and subtitle "p. 5" the line
            // reads "AUTHOR · p. 5", and a null subtitle leaves only the author.
            builder.append(this.book.author);

            String subtitle = this.subtitle;

            if (subtitle != null) {
                builder.append(" · ".concat(subtitle));
            }

            F.t_2.b(
                    builder.toString(),
                    null,
                    ReaderTheme.getHighlightColor(composer),
                    ReaderUtils.sp(13),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    3072,
                    0,
                    131058
            );

            t.c_2.c(
                    composer,
                    androidx.compose.foundation.layout.c_2.c(U.m_2.a, 12)
            );

            // A finished book gets the label meaning "open the book", and an unfinished one gets
            // the label meaning "read".
            String label =
                    book.done
                            ? "Открыть книгу"
                            : "Читать";

            composer.T(-1633490746);

            c2.c_2 onOpen = this.onOpen;

            // On booleans, |= does not short-circuit, so composer.i(book) is called even when
            // composer.g(onOpen) has already returned true.
            boolean changed = composer.g(onOpen);
            changed |= composer.i(book);

            Object next = composer.I();

            // Remember the click callback until the callback or the book changes
            if (changed || next == I.k_2.a) {
                next = new BookIdCallback(
                        onOpen::invoke,
                        book,
                        4
                );
                composer.d0(next);
            }

            // Whether it was just built or returned by composer.I(), the stored object is cast to
            // c2.a_2 and becomes the button's click handler.
            c2.a_2 onClick = (c2.a_2) next;

            composer.p(false);

            BookUiKt.PrimaryButton(
                    label,
                    false,
                    onClick,
                    composer,
                    0,
                    2
            );

        } else {
            composer.O();
        }

        return kotlin.Unit.INSTANCE;
    }

    public ReaderBookCard(ShelfBook book, c2.c_2 onOpen, String subtitle) {
        this.book = book;
        this.onOpen = onOpen;
        this.subtitle = subtitle;
    }

    public final ShelfBook book;
    public final c2.c_2 onOpen;
    public final String subtitle;
}
