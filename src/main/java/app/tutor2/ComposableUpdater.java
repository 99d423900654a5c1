/*
 * Re-runs the addBookButton composable with the stored click handler when invoked with a Composer,
 * and returns Unit, so it can serve as the restart lambda for that call.
 */
package app.tutor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bookshelf.BookshelfUtilsKt;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import kotlin.Unit;

public final class ComposableUpdater implements BinaryFunction {
    public final int changed;
    public final NullaryFunction onClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the saved changed flags before they go through updateChangedFlags, so
        // addBookButton receives the caller's flags with that bit set.
        BookshelfUtilsKt.addBookButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public ComposableUpdater(int i, NullaryFunction nullaryFunction) {
        this.onClick = nullaryFunction;
        this.changed = i;
    }
}
