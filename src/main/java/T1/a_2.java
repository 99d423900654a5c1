package T1;

/** Kotlin's CoroutineSingletons under the decompiler's name: the marker a suspending call returns. */
public final class a_2 {
    private a_2() {
    }

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
