/*
 * Holds the suspended state of AppPreferences.lastPosition: invokeSuspend stores the result, sets
 * the sign bit of state, and calls lastPosition with a null first argument and this object; key is
 * not set here.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadKeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final AppPreferences repo;
    public int state;

    public LoadKeyContinuation(AppPreferences fragmentEntity, ContinuationImpl completion) {
        super(completion);
        this.repo = fragmentEntity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.lastPosition(null, this);
    }
}
