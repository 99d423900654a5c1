package app.reader;

import com.lanvitor.extensivereadingtutor.llm.ActiveLessonProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public final ActiveLessonProvider source;
    public int state;

    /**
     * Holds the suspended state of current on the given source.
     */
    public SourceContinuation(ActiveLessonProvider currentSource, Continuation completion) {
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
