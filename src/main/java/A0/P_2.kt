package A0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle as app.theme's styles name it: d is the default style, and a is its copy with the
 * arguments whose bit in mask is clear (the bits of TextStyle.copy's parameters: 1 fontSize,
 * 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight, 20 lineHeightStyle).
 */
object P_2 {
    @JvmField
    val d: TextStyle = TextStyle.Default

    @JvmStatic
    @JvmName("a")
    fun a(
        style: TextStyle,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = style.copy(
        fontSize = if (mask and (1 shl 1) == 0) fontSize else style.fontSize,
        fontWeight = if (mask and (1 shl 2) == 0) fontWeight else style.fontWeight,
        fontFamily = if (mask and (1 shl 5) == 0) fontFamily else style.fontFamily,
        letterSpacing = if (mask and (1 shl 7) == 0) letterSpacing else style.letterSpacing,
        lineHeight = if (mask and (1 shl 17) == 0) lineHeight else style.lineHeight,
        lineHeightStyle = if (mask and (1 shl 20) == 0) lineHeightStyle else style.lineHeightStyle,
    )
}
