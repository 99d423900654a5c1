/*
 * Draws the shelf screen: invoking it with a Composer passes the captured UI state and the five
 * captured callbacks to shelfScreen, in the order they are declared, and returns Unit.
 */
package app.tutor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bookshelf.BookshelfUtilsKt;
import app.functional.BinaryFunction;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import kotlin.Unit;

public final class ContentLambda implements BinaryFunction {
    public final UnaryFunction onOpenBook;
    public final NullaryFunction onAddBook;
    public final UnaryFunction onRemoveBook;
    public final NullaryFunction onOpenSettings;
    public final UnaryFunction onSelectBook;
    public final TutorUiState uiState;

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // The changed flags are always built from the constant 1, independent of the constructor's
        // last argument.
        BookshelfUtilsKt.shelfScreen(this.uiState, this.onOpenBook, this.onAddBook, this.onRemoveBook, this.onOpenSettings, this.onSelectBook, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public ContentLambda(TutorUiState tutorUiState, UnaryFunction unaryFunction, NullaryFunction nullaryFunction, UnaryFunction unaryFunction2, NullaryFunction nullaryFunction2, UnaryFunction unaryFunction3, int changed) {
        this.uiState = tutorUiState;
        this.onOpenBook = unaryFunction;
        this.onAddBook = nullaryFunction;
        this.onRemoveBook = unaryFunction2;
        this.onOpenSettings = nullaryFunction2;
        this.onSelectBook = unaryFunction3;
    }
}
