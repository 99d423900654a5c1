package b0

import androidx.compose.ui.graphics.Color

/** Color's helpers: c packs an ARGB value as a colour, a is the rectangle shape. */
object y_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    @JvmField
    val a: androidx.room.O_2 = androidx.room.O_2(0)
}
