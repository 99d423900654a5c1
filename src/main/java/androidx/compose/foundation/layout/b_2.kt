package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding modifiers under the decompiler's names (dp values): a all sides, b horizontal and
 * vertical, c the same with a mask of omitted arguments, e each side with a mask (bits 1, 2, 4, 8:
 * start, top, end, bottom omitted).
 */
object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, all: Float): U.p_2 = U.p_2.of(modifier.padding(all.dp))

    @JvmStatic
    fun b(modifier: Modifier, horizontal: Float, vertical: Float): U.p_2 =
        U.p_2.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    @JvmStatic
    fun c(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): U.p_2 = U.p_2.of(modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp))

    @JvmStatic
    fun e(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): U.p_2 = U.p_2.of(modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp))
}
