/*
 * Suspending edit block that stores one boolean under AppPreferences.SPREAD_MODE in a
 * MutablePreferences; create binds a fresh copy to the preferences object and invoke runs it
 * straight away.
 */
package app.reader;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $flag;
    public Object L$0;

    public SetFlagAction(boolean z, Continuation completion) {
        super(2, completion);
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets its own instance, so L$0 refers only to that edit's preferences.
        SetFlagAction setFlagAction = new SetFlagAction(this.$flag, completion);
        setFlagAction.L$0 = value;
        return setFlagAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetFlagAction) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before touching the preferences; the write then replaces
        // any earlier SPREAD_MODE value and Unit is returned.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.L$0).set(AppPreferences.SPREAD_MODE, Boolean.valueOf(this.$flag));
        return Unit.INSTANCE;
    }
}
