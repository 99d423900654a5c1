package app.runtime

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Compose runtime calls under the names the screens use: remember is rememberUpdatedState,
 * LaunchedEffect runs a suspending block keyed on one value, set is the node setup's Updater.set.
 */
object ComposeUtil {
    @JvmStatic
    fun remember(value: Any?, composer: Composer): MutableState {
        var state: MutableState? = null
        I.Composables.run(composer) { state = MutableState(rememberUpdatedState(value)) }
        return state!!
    }

    @JvmStatic
    fun LaunchedEffect(composer: Composer, block: app.functional.BinaryFunction, key: Any?) {
        I.Composables.run(composer) {
            LaunchedEffect(key) {
                val scope: CoroutineScope = this
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
            }
        }
    }

    @JvmStatic
    fun set(composer: Composer, setter: Any, value: Any?) = I.b_2.s(composer, setter, value)
}
