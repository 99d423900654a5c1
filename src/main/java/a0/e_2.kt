package a0

import androidx.compose.ui.geometry.Size

/**
 * The packed Size helpers d0.a_2 calls under this name (Size's own equals and toString),
 * which Java can't reach by their mangled names.
 */
object e_2 {
    @JvmStatic
    @JvmName("a")
    fun a(size: Size, other: Size): Boolean = size == other

    @JvmStatic
    @JvmName("d")
    fun d(size: Size): String = size.toString()
}
