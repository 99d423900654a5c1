/*
 * Adapts any kotlin Continuation to this interface. of returns null, or an existing instance,
 * unchanged. Any other continuation it wraps in a forwarder whose context and resumeWith call
 * through to the original.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation under the name the decompiled screens use; of() hands a real one on. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @SuppressWarnings("unchecked")
    static Continuation of(Object continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        // An object that is no kotlin Continuation fails this cast with ClassCastException.
        kotlin.coroutines.Continuation<Object> real = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
