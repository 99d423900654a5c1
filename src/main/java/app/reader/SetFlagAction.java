package app.reader;

import base.Unit;
import app.bookshelf.BookshelfUtilsKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import app.functional.BinaryFunction;
import intrinsics.CoroutineSingletons;
import preferences.EditablePreferences;

public final class SetFlagAction extends SuspendLambda implements BinaryFunction {
    public final boolean $flag;
    public Object L$0;

    public SetFlagAction(boolean z, Continuation completion) {
        super(2, completion);
        this.$flag = z;
    }

    /**
     * Builds a fresh instance per edit and binds the preferences to L$0.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetFlagAction setFlagAction = new SetFlagAction(this.$flag, completion);
        setFlagAction.L$0 = value;
        return setFlagAction;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // Runs at once with Unit as the result. No suspension point exists.
        return ((SetFlagAction) create((EditablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        BookshelfUtilsKt.throwIfFailure($result);
        ((EditablePreferences) this.L$0).set(FragmentEntity.FLAG, Boolean.valueOf(this.$flag));
        return Unit.INSTANCE;
    }
}
