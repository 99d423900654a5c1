package app.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3's Text under the name the screens use (the arguments of F.t_2.b, the weight as TextWeights). */
object TextKit {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: app.fonts.TextWeights?, letterSpacing: Long,
        textAlign: L0.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: I.p_2, changed: Int, changed1: Int, mask: Int,
    ) = F.t_2.b(text, modifier, color, fontSize, fontWeight?.let { E0.k_2(it.real) }, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
