/*
 * Keeps the state of a suspended SuspendOwner call, including a done flag and a KnowledgeStatus
 * cursor. Each resume stores the result and re-enters the static SuspendOwner.runSuspend, passing
 * false.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationFlagged extends ContinuationImpl {
    public boolean done;
    public KnowledgeStatus cursor;
    public final SuspendOwner owner;
    public int label;
    public Object result;
    public SuspendOwner caller;

    public SuspendContinuationFlagged(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.runSuspend(this.owner, false, this);
    }
}
