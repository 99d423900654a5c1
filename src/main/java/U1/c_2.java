package U1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (a suspending function's frame) under the decompiler's name. */
public abstract class c_2 extends ContinuationImpl implements S1.d_2 {
    public c_2(S1.d_2 completion) {
        super(completion);
    }
}
