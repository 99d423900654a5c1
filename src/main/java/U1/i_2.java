/*
 * Lets subclasses implement create over S1.d_2. The library's create wraps its completion through
 * S1.d_2.of, then returns the subclass's result cast to the library's type.
 */
package U1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda under the decompiler's name; create takes and gives S1.d_2. */
public abstract class i_2 extends SuspendLambda implements S1.d_2 {
    public i_2(int arity, S1.d_2 completion) {
        super(arity, completion);
    }

    public abstract S1.d_2 create(Object value, S1.d_2 completion);

    /**
     * Final, so every call through the library's signature reaches the S1.d_2 overload.
     */
    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        Continuation<Object> given = (Continuation<Object>) completion;
        @SuppressWarnings("unchecked")
        Continuation<kotlin.Unit> created = (Continuation<kotlin.Unit>) (Object) create(value, S1.d_2.of(given));
        return created;
    }
}
