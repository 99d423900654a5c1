package A0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

/**
 * A laid-out text (androidx's TextLayoutResult) under the decompiler's name: b its paragraphs,
 * whose g gives the character offset at a packed pointer position.
 */
class M_2(@JvmField val layout: TextLayoutResult) {
    @JvmField val b: Paragraphs = Paragraphs(layout)

    class Paragraphs(private val layout: TextLayoutResult) {
        fun g(position: Long): Int =
            layout.getOffsetForPosition(Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))
    }
}
