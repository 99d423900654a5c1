/*
 * Suspending edit block that records one string for a book in a MutablePreferences, under a key
 * built from reader_stop_ and the book id. create makes a fresh instance that holds the
 * preferences in L$0, and invoke runs it at once.
 */
package app.reader;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class StopReaderAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $bookId;
    public final String $modelVersion;
    public Object L$0;

    /**
     * str is the book id that forms the key and str2 the string stored under it.
     */
    public StopReaderAction(String str, String str2, Continuation completion) {
        super(2, completion);
        this.$bookId = str;
        this.$modelVersion = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StopReaderAction stopReaderAction = new StopReaderAction(this.$bookId, this.$modelVersion, completion);
        stopReaderAction.L$0 = value;
        return stopReaderAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((StopReaderAction) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.L$0;
        Preferences.Key readerIdKey = AppPreferences.BASE_URL;
        // Example: book id abc writes to key reader_stop_abc, replacing any earlier value for that
        // book, so each book keeps one entry. A null book id makes concat throw
        // NullPointerException.
        prefs.set(PreferencesKeys.stringKey("reader_stop_".concat(this.$bookId)), this.$modelVersion);
        return Unit.INSTANCE;
    }
}
