package b0

import androidx.compose.ui.graphics.Color

/**
 * Color as the decompiled code boxes and reads it (a packed long): c white, f transparent,
 * a copies with an alpha, b compares, g formats, h is hashCode's seed for a colour.
 */
class l_2(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())

    override fun equals(other: Any?): Boolean = other is l_2 && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = color.toString()

    companion object {
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val h: Int = 0

        @JvmStatic fun a(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        @JvmStatic fun b(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
        @JvmStatic fun g(color: Long): String = Color(color.toULong()).toString()
    }
}

/** A vertical gradient over the given colours (b0.l_2 boxes or packed longs). */
class s_2(@JvmField val colors: List<*>) {
    fun brush(): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.Brush.verticalGradient(
        colors.map { if (it is l_2) it.color else Color((it as Long).toULong()) })
}
