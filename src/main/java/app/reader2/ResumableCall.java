/*
 * Continuation that resumes MultiHolder.parseEpub: on each resume it stores the incoming result,
 * sets the high bit of stateFlags and calls parseEpub again with null arguments and itself. The
 * String and byte[] fields hold values that must survive between suspensions.
 */
package app.reader2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import reader.epub.MultiHolder;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final MultiHolder owner;

    public String label;

    public String key;

    public String query;

    public byte[] bytes;

    public ResumableCall(MultiHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Sets the sign bit without touching the other bits, so the state recorded in the lower
        // bits is kept across the resume.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.parseEpub(null, null, null, this);
    }
}
