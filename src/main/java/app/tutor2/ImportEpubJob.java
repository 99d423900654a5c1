/*
 * Coroutine body that reads every byte behind a content URI. When shouldImport is set and a stream
 * was opened, it starts a LoadBooksJob task on the view model with those bytes and the URI's
 * string form. create copies the captured values into a fresh instance bound to a new
 * continuation. invoke makes such a copy and runs invokeSuspend on it directly, so the work runs
 * to completion on the calling thread without suspending.
 */
package app.tutor2;

import android.content.Context;
import android.net.Uri;
import app.bookshelf.BookshelfUtilsKt;
import app.functional.BinaryFunction;
import app.reader.ui.ReaderSupport;
import app.reader.util.ExchangeCardFunctions;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ImportEpubJob extends SuspendLambda implements BinaryFunction {
    public final boolean shouldImport;
    public final Uri uri;
    public final Context context;
    public final TutorViewModel viewModel;

    public ImportEpubJob(boolean shouldImport, Uri uri, Context context, TutorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.shouldImport = shouldImport;
        this.uri = uri;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportEpubJob(this.shouldImport, this.uri, this.context, this.viewModel, continuation);
    }

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ImportEpubJob job = (ImportEpubJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result handed in as obj is thrown here, before any work is done.
            BookshelfUtilsKt.throwOnFailure(obj);
            if (this.shouldImport) {
                Uri uri = this.uri;
                if (uri != null) {
                    // openInputStream may return null, and then bytes stay null and no task is
                    // started; a URI that cannot be opened makes it throw FileNotFoundException
                    // instead.
                    InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
                    byte[] bytes;
                    if (inputStream != null) {
                        try {
                            bytes = ReaderSupport.readAllBytes(inputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                ExchangeCardFunctions.closeFinally(inputStream, th);
                            }
                        }
                        inputStream.close();
                    } else {
                        bytes = null;
                    }
                    if (bytes != null) {
                        // The URI's string form is what LoadBooksJob receives alongside the bytes.
                        String string = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                        TutorViewModel tutorViewModel = this.viewModel;
                        tutorViewModel.launchTask("Импортирую EPUB", new LoadBooksJob(tutorViewModel, bytes, string, null));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
