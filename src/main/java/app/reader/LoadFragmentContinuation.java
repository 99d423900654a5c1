/*
 * Holds the suspended state of AppPreferences.spreadMode: on resumption invokeSuspend records the
 * result, sets the sign bit of state as the resume marker, and calls spreadMode again with this
 * object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFragmentContinuation extends ContinuationImpl {
    public Object result;
    public final AppPreferences repo;
    public int state;

    public LoadFragmentContinuation(AppPreferences fragmentEntity, ContinuationImpl completion) {
        super(completion);
        this.repo = fragmentEntity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repo.spreadMode(this);
    }
}
