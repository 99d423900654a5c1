package app.reader;

import base.Unit;
import app.bookshelf.BookshelfUtilsKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import app.functional.BinaryFunction;
import intrinsics.CoroutineSingletons;
import preferences.EditablePreferences;

public final class SaveBookSettingsAction extends SuspendLambda implements BinaryFunction {
    public final String $epubPath;
    public final String $readerId;
    public final String $title;
    public final long $updatedTs;
    public Object L$0;

    /**
     * Argument order is readerId, epubPath, title, updatedTs. The call in create must keep this
     * order.
     */
    public SaveBookSettingsAction(String str, String str2, String str3, long j, Continuation completion) {
        super(2, completion);
        this.$readerId = str;
        this.$epubPath = str2;
        this.$title = str3;
        this.$updatedTs = j;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveBookSettingsAction saveBookSettingsAction = new SaveBookSettingsAction(this.$readerId, this.$epubPath, this.$title, this.$updatedTs, completion);
        saveBookSettingsAction.L$0 = value;
        return saveBookSettingsAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SaveBookSettingsAction) create((EditablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is written.
        BookshelfUtilsKt.throwIfFailure($result);
        EditablePreferences prefs = (EditablePreferences) this.L$0;
        // All four book entries are written in the same edit call. The timestamp is stored as a
        // boxed Long.
        prefs.set(FragmentEntity.READER_ID, this.$readerId);
        prefs.set(FragmentEntity.EPUB_PATH, this.$epubPath);
        prefs.set(FragmentEntity.TITLE, this.$title);
        prefs.set(FragmentEntity.UPDATED_TS, Long.valueOf(this.$updatedTs));
        return Unit.INSTANCE;
    }
}
