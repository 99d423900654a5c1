package L0

import androidx.compose.ui.text.style.LineHeightStyle

/**
 * The line-height style values app.theme.DefaultStyles names: b is the centre alignment, and
 * i_2 builds the style from an alignment and a trim.
 */
object f {
    @JvmField
    val b: Float = LineHeightStyle.Alignment.Center.topRatio

    @JvmStatic
    @JvmName("i_2")
    fun i_2(alignment: LineHeightStyle.Alignment, trim: LineHeightStyle.Trim): LineHeightStyle =
        LineHeightStyle(alignment, trim)
}
