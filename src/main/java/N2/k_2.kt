package N2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under the decompiler's name. */
object k_2 {
    @JvmStatic
    fun G(modifier: Modifier, shape: Shape): U.p_2 = U.p_2.of(modifier.clip(shape))
}
