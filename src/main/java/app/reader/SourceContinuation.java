package app.reader;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import providers.CurrentSource;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public final CurrentSource source;
    public int state;

    /**
     * Holds the suspended state of current on the given source.
     */
    public SourceContinuation(CurrentSource currentSource, Continuation completion) {
        super(completion);
        this.source = currentSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming when it is passed back to current.
        this.state |= Integer.MIN_VALUE;
        return this.source.current(this);
    }
}
