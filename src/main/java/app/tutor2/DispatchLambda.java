/*
 * Shows one of five composables, chosen by kind, and feeds it the two captured objects and the
 * Composer passed to invoke. The types first and second must have depend on kind: two Sets for 0,
 * UI state and a callback for 1 and 2, the view model and a callback for 3, and shelf state and a
 * callback otherwise.
 */
package app.tutor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.reader.util.ReaderHelpers;
import app.reader3.ReaderUtils;
import java.util.Set;
import kotlin.Unit;

public final class DispatchLambda implements BinaryFunction {
    // selects which of the merged composables is shown
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // If the captured objects do not match the casts in their branch, the call fails with
        // ClassCastException when drawn; any kind other than 0 to 3 lands in NavigationBar.
        switch (this.kind) {
            case 0:
                ReaderHelpers.ReviewCalendar((Set) this.first, (Set) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ReaderHelpers.VocabularyScreen((TutorUiState) this.first, (UnaryFunction) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ReaderHelpers.SettingsScreen((TutorUiState) this.first, (NullaryFunction) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ReaderUtils.ImportPanel((TutorViewModel) this.first, (NullaryFunction) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReaderUtils.NavigationBar((ShelfState) this.first, (UnaryFunction) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is not stored, and the flags passed on are always derived from 1.
     */
    public DispatchLambda(int changed, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }
}
