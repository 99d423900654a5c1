/*
 * Lets the screens read a StateFlow as app.runtime.MutableState, and forwards scroll state
 * creation and the scroll modifier to i1.e_2.
 */
package app.state

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/** collectAsState and scrolling under the names the screens use. */
object StateCollector {
    /**
     * The collected State is wrapped in MutableState inside I.Composables.value, and
     * composer.refresh runs only after that value has been produced.
     */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: I.p_2): app.runtime.MutableState =
        I.Composables.value(composer.real) { app.runtime.MutableState(flow.collectAsState()) }.also { composer.refresh() }
            as app.runtime.MutableState

    @JvmStatic
    fun rememberScroll(composer: I.p_2): ScrollState = i1.e_2.q(composer)

    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState, vertical: Boolean): U.p_2 = i1.e_2.r(modifier, state, vertical)
}
