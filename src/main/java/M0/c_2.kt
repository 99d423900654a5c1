package M0

import androidx.compose.ui.unit.Density

/** Density under the decompiler's name: o is the font scale. */
class c_2(@JvmField val real: Density) : Density by real {
    fun o(): Float = real.fontScale
}
