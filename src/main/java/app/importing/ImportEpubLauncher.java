package app.importing;

import android.content.Context;

/**
 * The document picker's result under the name ReaderScreen gives it: ReaderBlock kind 1 (the chosen
 * EPUB's bytes read through the content resolver and imported by the view model's LoadBooksJob,
 * with the Uri as the book's source).
 */
public final class ImportEpubLauncher implements app.functional.UnaryFunction {
    public final int kind;
    public final Context context;
    public final app.tutor2.TutorViewModel viewModel;

    public ImportEpubLauncher(int kind, Context context, app.tutor2.TutorViewModel viewModel) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        return new app.tutor.ReaderBlock(kind, context, viewModel).invoke(result);
    }
}
