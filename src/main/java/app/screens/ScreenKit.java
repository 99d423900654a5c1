package app.screens;

import app.bookshelf.BookshelfUtilsKt;
import app.functional.NullaryFunction;
import app.functional.UnaryFunction;
import app.tutor2.ShelfBook;
import app.tutor2.TutorUiState;

/**
 * The shelf tab (BookshelfUtilsKt.shelfScreen, whose callbacks get the book; the view model's take
 * its id) and the saveable key the result launcher is registered under.
 */
public final class ScreenKit {
    private ScreenKit() {
    }

    public static void shelfScreen(TutorUiState state, UnaryFunction onOpenBook, NullaryFunction onImport, UnaryFunction onAskRemove,
                                   NullaryFunction onCancelRemove, UnaryFunction onRemove, app.runtime.Composer composer, int changed) {
        BookshelfUtilsKt.shelfScreen(state,
                book -> unit(onOpenBook.invoke(((ShelfBook) book).id)),
                () -> unit(onImport.invoke()),
                book -> unit(onAskRemove.invoke(((ShelfBook) book).id)),
                () -> unit(onCancelRemove.invoke()),
                book -> unit(onRemove.invoke(((ShelfBook) book).id)),
                composer.real, changed);
        composer.refresh();
    }

    private static kotlin.Unit unit(Object ignored) {
        return kotlin.Unit.INSTANCE;
    }

    /** rememberSaveable with the given inputs and initial value (the saver null: the default one). */
    public static Object rememberSaved(Object[] inputs, Object saver, NullaryFunction init, app.runtime.Composer composer, int changed, int defaults) {
        Object value = SavedValues.remember(inputs, init, composer.real);
        composer.refresh();
        return value;
    }
}
