package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Foundation's background and clickable modifiers under the decompiler's names: a paints a brush,
 * b a packed colour in a shape, e is clickable (mask bit 1: enabled omitted), d clickable with an
 * interaction source and no indication.
 */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: b0.s_2): U.p_2 = U.p_2.of(modifier.background(brush.brush()))

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): U.p_2 = U.p_2.of(modifier.background(Color(color.toULong()), shape))

    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, label: String?, onClick: Any, mask: Int): U.p_2 =
        U.p_2.of(modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = label, onClick = app.functional.Functions.nullary(onClick)))

    @JvmStatic
    fun d(modifier: Modifier, interactionSource: MutableInteractionSource?, onClick: Any): U.p_2 =
        U.p_2.of(modifier.clickable(interactionSource = interactionSource, indication = null, onClick = app.functional.Functions.nullary(onClick)))
}
