/*
 * Writes four tutor settings into a MutablePreferences as a suspending two-argument function for a
 * DataStore edit. create copies the captured values into a fresh instance bound to the
 * preferences, invoke calls create and runs invokeSuspend at once, and invokeSuspend makes every
 * write without suspending.
 */
package app.reader;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveBookSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $epubPath;
    public final String $readerId;
    public final String $title;
    public final long $updatedTs;
    public Object L$0;

    /**
     * Constructor order decides where each value lands: str goes to BASE_URL, str2 to MODEL, str3
     * to EXTRA_BODY_JSON and j to TIMEOUT_SECONDS.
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
        // L$0 carries the preferences to invokeSuspend; a fresh instance per call gives each edit
        // its own L$0.
        saveBookSettingsAction.L$0 = value;
        return saveBookSettingsAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SaveBookSettingsAction) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; otherwise the four writes run in order, each
        // replacing any earlier value, and Unit ends the edit block.
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.L$0;
        prefs.set(AppPreferences.BASE_URL, this.$readerId);
        prefs.set(AppPreferences.MODEL, this.$epubPath);
        prefs.set(AppPreferences.EXTRA_BODY_JSON, this.$title);
        prefs.set(AppPreferences.TIMEOUT_SECONDS, Long.valueOf(this.$updatedTs));
        return Unit.INSTANCE;
    }
}
