/*
 * Carries a suspended SuspendOwner call across resumptions; each resume stores the result and
 * re-enters owner.continueWith with this same object.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int index;
    public final SuspendOwner owner;
    public int label;
    public Object result;
    public SuspendOwner caller;

    public SuspendContinuation(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
