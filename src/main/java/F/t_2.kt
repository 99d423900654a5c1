/*
 * Forwards a call that carries packed arguments and a default mask to material3's Text inside the
 * composer. For each argument whose mask bit is set, it passes Text's own default instead.
 */
package F

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * material3's Text as the decompiled composables call it: packed colour and text units, and the
 * default mask in Text's own parameter order (bit 1 modifier, 2 color, 3 fontSize, 5 fontWeight,
 * 7 letterSpacing, 9 textAlign, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines,
 * 14 minLines, 16 style).
 */
object t_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: E0.k_2?, letterSpacing: Long,
        textAlign: L0.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: I.p_2, changed: Int, changed1: Int, mask: Int,
    ) {
        // True when the bit is clear, that is, when the caller supplied the argument. Mask 8 (bit
        // 3) leaves fontSize Unspecified whatever the fontSize long holds.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Runs Text with the real composer, then refreshes the wrapper's cached inserting flag and
        // key hash.
        I.Composables.run(composer) {
            // A supplied argument still falls back when it cannot be used: a null modifier or
            // style, or a maxLines or minLines of zero or less. Overflow codes other than 2 and 3
            // give Clip, and a missing style is read from LocalTextStyle in this composition.
            Text(
                text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) a.a_2.unit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
                fontWeight = if (given(5)) fontWeight?.real else null,
                letterSpacing = if (given(7)) a.a_2.unit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
                textAlign = if (given(9) && textAlign != null) textAlign.real else null,
                lineHeight = if (given(10)) a.a_2.unit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
                overflow = if (given(11)) when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip } else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (given(14) && minLines > 0) minLines else 1,
                style = if (given(16) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }
}
