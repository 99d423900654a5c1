package i1

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Scrolling under the decompiler's names: q remembers a scroll state, r scrolls (vertical or horizontal). */
object e_2 {
    @JvmStatic
    fun q(composer: I.p_2): ScrollState {
        var state: ScrollState? = null
        I.Composables.run(composer) { state = rememberScrollState() }
        return state!!
    }

    @JvmStatic
    fun r(modifier: Modifier, state: ScrollState, vertical: Boolean): U.p_2 =
        U.p_2.of(if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state))
}
