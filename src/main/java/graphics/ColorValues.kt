package graphics

import androidx.compose.ui.graphics.Color

/** Color's equals, toString and hash seed for colours held as packed longs. */
object ColorValues {
    @JvmField val initMarker: Int = 0

    @JvmStatic fun valuesEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
    @JvmStatic fun format(color: Long): String = Color(color.toULong()).toString()
}
