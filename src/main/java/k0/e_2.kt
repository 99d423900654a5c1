package k0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier.border under the decompiler's name (width in dp, packed colour, shape). */
object e_2 {
    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): U.p_2 =
        U.p_2.of(modifier.border(width.dp, Color(color.toULong()), shape))
}
