package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size modifiers under the decompiler's names (dp values): b the fillMaxSize modifier and
 * fillMaxWidth(fraction), c height, e heightIn (mask bits 1, 2: min, max omitted), h and a size,
 * j width, k a square size.
 */
object c_2 {
    @JvmField
    val b: U.p_2 = U.p_2.of(Modifier.fillMaxSize())

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): U.p_2 = U.p_2.of(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun c(modifier: Modifier, height: Float): U.p_2 = U.p_2.of(modifier.height(height.dp))

    @JvmStatic
    fun e(modifier: Modifier, min: Float, max: Float, mask: Int): U.p_2 = U.p_2.of(modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else min.dp,
        max = if (mask and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic
    fun h(modifier: Modifier, width: Float, height: Float): U.p_2 = U.p_2.of(modifier.size(width.dp, height.dp))

    @JvmStatic
    fun a(width: Float, height: Float): U.p_2 = U.p_2.of(Modifier.size(width.dp, height.dp))

    @JvmStatic
    fun j(width: Float): U.p_2 = U.p_2.of(Modifier.width(width.dp))

    @JvmStatic
    fun k(size: Float): U.p_2 = U.p_2.of(Modifier.size(size.dp))
}
