/*
 * Redraws InfoLine with the captured time and text when invoked with a Composer, and returns Unit.
 */
package app.tutor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functional.BinaryFunction;
import app.reader.util.ReaderHelpers;
import kotlin.Unit;

public final class TimedSessionAction implements BinaryFunction {
    public final long time;
    public final String text;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the saved changed flags before updateChangedFlags, so InfoLine
        // receives the caller's flags with that bit set.
        ReaderHelpers.InfoLine(this.time, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public TimedSessionAction(int i, long j, String str) {
        this.time = j;
        this.text = str;
        this.changed = i;
    }
}
