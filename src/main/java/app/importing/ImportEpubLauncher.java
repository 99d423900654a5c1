package app.importing;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;

/**
 * The document picker's result (kind 1, as ReaderBlock's kind 1): the chosen EPUB's bytes read
 * through the content resolver and imported by the view model's LoadBooksJob, with the Uri as the
 * book's source.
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
        Uri uri = (Uri) result;
        if (uri != null) {
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input != null) {
                    byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(input);
                    viewModel.launchTask("Импортирую EPUB", new app.tutor2.LoadBooksJob(viewModel, bytes, uri.toString(), null));
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
