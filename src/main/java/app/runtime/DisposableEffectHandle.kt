package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

/**
 * The remembered object behind DisposableEffect (the runtime's own is private): the effect runs
 * when it is remembered, and its result is disposed when it is forgotten.
 */
class DisposableEffectHandle(private val effect: app.functional.UnaryFunction) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {
    }
}
