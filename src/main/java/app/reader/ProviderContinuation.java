/*
 * Holds the suspended state of LlmComponents.provider: invokeSuspend stores the result, sets the
 * sign bit of state, and calls provider with a null first argument and this object; value is not
 * set here.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProviderContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Object value;
    public final LlmComponents repo;

    public ProviderContinuation(LlmComponents repo, Continuation completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.provider(null, this);
    }
}
