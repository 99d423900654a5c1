/*
 * Holds the suspended state of AppPreferences.connection: on resumption invokeSuspend records the
 * result, sets the sign bit of state as the resume marker, and calls connection again with this
 * object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPreferencesContinuation extends ContinuationImpl {
    public Object result;
    public final AppPreferences repo;
    public int state;

    public LoadPreferencesContinuation(AppPreferences fragmentEntity, ContinuationImpl completion) {
        super(completion);
        this.repo = fragmentEntity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.connection(this);
    }
}
