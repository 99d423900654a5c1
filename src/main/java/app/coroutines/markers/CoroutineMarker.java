package app.coroutines.markers;

/** Kotlin's CoroutineSingletons under the name the decompiled screens use (its suspension marker). */
public enum CoroutineMarker {
    COROUTINE_SUSPENDED
}
