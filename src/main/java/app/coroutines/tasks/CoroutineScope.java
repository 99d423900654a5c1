package app.coroutines.tasks;

/** kotlinx's CoroutineScope under the name the decompiled screens use. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
