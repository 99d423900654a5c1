package app.graphics

import androidx.compose.ui.graphics.Color

/** Colour helpers for packed colours under the names the screens use. */
object ColorMath {
    @JvmField val black: Long = Color.Black.value.toLong()

    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = b0.l_2.a(color, alpha)
}

/** The rectangle shape under the name the screens use. */
object ShapeHolder {
    @JvmField val rectangle: androidx.room.O_2 = b0.y_2.a
}
