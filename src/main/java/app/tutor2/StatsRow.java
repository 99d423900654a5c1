/*
 * Draws four labelled numbers in a flow row: the book, word and character counts given at
 * construction, and the number of observations in the given TutorUiState. Each value is turned
 * into a string and shown through ReaderHelpers.LabeledValue at a fixed width of 140, with a
 * Russian label.
 */
package app.tutor2;

import app.reader.util.ReaderHelpers;

public final class StatsRow implements c2.f {

    @Override
    public final Object c(Object a, Object b, Object c) {
        t.K_2 flowRow = (t.K_2) a;
        I.p_2 composer = (I.p_2) b;

        int changed = ((Number) c).intValue();
        d2.j_2.e(flowRow, "$this$FlowRow");

        String value;

        // Drawing is skipped, with only composer.O() called, when changed & 17 equals 16 and
        // composer.y() returns true; 16 can skip, but 17 or 0 always draw.
        if ((changed & 17) != 16 || !composer.y()) {
            value = String.valueOf(this.bookCount);
            float width = 140;

            ReaderHelpers.LabeledValue(
                    value,
                    "книги",
                    androidx.compose.foundation.layout.c_2.k(width),
                    composer,
                    0x1b0,
                    0
            );

            value = String.valueOf(this.wordCount);

            ReaderHelpers.LabeledValue(
                    value,
                    "слов",
                    androidx.compose.foundation.layout.c_2.k(width),
                    composer,
                    0x1b0,
                    0
            );

            value = String.valueOf(this.signCount);

            ReaderHelpers.LabeledValue(
                    value,
                    "знаков",
                    androidx.compose.foundation.layout.c_2.k(width),
                    composer,
                    0x1b0,
                    0
            );

            // The fourth value is read from progress.observations at invocation time, so it shows
            // that list's size when the row is drawn, not when the row was created.
            value = String.valueOf(this.progress.observations.size());

            ReaderHelpers.LabeledValue(
                    value,
                    "наблюдений",
                    androidx.compose.foundation.layout.c_2.k(width),
                    composer,
                    0x1b0,
                    0
            );
        } else {
            composer.O();
        }

        return kotlin.Unit.INSTANCE;
    }

    public StatsRow(int bookCount, int wordCount, int signCount, TutorUiState progress) {
        this.bookCount = bookCount;
        this.wordCount = wordCount;
        this.signCount = signCount;
        this.progress = progress;
    }

    public final int bookCount;
    public final int wordCount;
    public final int signCount;

    public final TutorUiState progress;
}
