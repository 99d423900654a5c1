package U

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** materializeModifier under the decompiler's name: c resolves composed modifiers for a node. */
object a_2 {
    @JvmStatic
    fun c(composer: I.p_2, modifier: Modifier): p_2 {
        val result = p_2.of(composer.real.materialize(modifier))
        composer.refresh()
        return result
    }
}
