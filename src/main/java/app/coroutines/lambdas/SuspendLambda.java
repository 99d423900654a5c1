/*
 * Lets subclasses implement create over app.coroutines.Continuation. The library's create converts
 * its completion with Continuation.of and returns the subclass's result cast to the library's
 * type.
 */
package app.coroutines.lambdas;

import app.coroutines.Continuation;

/** Kotlin's SuspendLambda under the name the decompiled screens use; create takes and gives app.coroutines.Continuation. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Casts through Object because Continuation<Object> doesn't convert to Continuation<Unit>
        // directly.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(value, Continuation.of(completion));
    }
}
