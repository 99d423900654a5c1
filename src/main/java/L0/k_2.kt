package L0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign by its value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
class k_2(@JvmField val value: Int) {
    val real: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            6 -> TextAlign.End
            else -> TextAlign.Start
        }
}
