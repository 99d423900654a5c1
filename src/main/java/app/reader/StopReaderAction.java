package app.reader;

import base.Unit;
import app.bookshelf.BookshelfUtilsKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import app.functional.BinaryFunction;
import intrinsics.CoroutineSingletons;
import preferences.EditablePreferences;
import preferences.PreferenceKey;
import app.reader.ui.ReaderSupport;

public final class StopReaderAction extends SuspendLambda implements BinaryFunction {
    public final String $bookId;
    public final String $modelVersion;
    public Object L$0;

    public StopReaderAction(String str, String str2, Continuation completion) {
        super(2, completion);
        this.$bookId = str;
        this.$modelVersion = str2;
    }

    /**
     * Each run gets a fresh instance with the preferences bound to L$0, so runs share no mutable
     * state.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        StopReaderAction stopReaderAction = new StopReaderAction(this.$bookId, this.$modelVersion, completion);
        stopReaderAction.L$0 = value;
        return stopReaderAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((StopReaderAction) create((EditablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any preference is written.
        BookshelfUtilsKt.throwIfFailure($result);
        EditablePreferences prefs = (EditablePreferences) this.L$0;
        PreferenceKey readerIdKey = FragmentEntity.READER_ID;
        // Stores the model version under "reader_stop_<bookId>", so each book keeps its own entry.
        prefs.set(ReaderSupport.createNamed("reader_stop_".concat(this.$bookId)), this.$modelVersion);
        return Unit.INSTANCE;
    }
}
