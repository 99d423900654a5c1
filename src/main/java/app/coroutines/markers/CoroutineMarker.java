package app.coroutines.markers;

/**
 * Kotlin's CoroutineSingletons under the name the decompiled screens use. The code reads it as
 * its own type, so the constant is this enum's, not the marker kotlin's suspending calls return
 * (that one is IntrinsicsKt.getCOROUTINE_SUSPENDED()).
 */
public enum CoroutineMarker {
    COROUTINE_SUSPENDED
}
