/*
 * Coroutine body that reports once whether progress has started. It reads the progress state and
 * calls the holder's onConfirm with true exactly when the progress is above zero.
 */
package app.tutor2;

import app.coroutines.Continuation;
import app.coroutines.lambdas.SuspendLambda;
import app.coroutines.markers.CoroutineMarker;
import app.coroutines.tasks.CoroutineScope;
import app.functional.BinaryFunction;
import app.kotlin.Unit;
import app.runtime.ProgressState;
import app.util.KotlinSupport;

public final class ProgressCollector extends SuspendLambda implements BinaryFunction {
    public final ScreenHolder flagSink;

    public final ProgressState progressState;

    public ProgressCollector(ScreenHolder screenHolder, ProgressState progressState, Continuation continuation) {
        super(2, continuation);
        this.flagSink = screenHolder;
        this.progressState = progressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same holder and progress state.
        return new ProgressCollector(this.flagSink, this.progressState, continuation);
    }

    @Override // app.functional.BinaryFunction
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh copy and runs its body once. It returns Unit without checking for
        // suspension, because invokeSuspend never suspends.
        ProgressCollector progressCollector = (ProgressCollector) create(scope, Continuation.of(continuation));
        kotlin.Unit unit = Unit.INSTANCE;
        progressCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker marker = CoroutineMarker.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before onConfirm is called.
        KotlinSupport.throwIfFailure(result);
        // Progress 0.0 sends false and 0.35 sends true. A negative value also sends false.
        this.flagSink.onConfirm.invoke(this.progressState.getProgress() > 0.0f);
        return Unit.INSTANCE;
    }
}
