package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextUnit packed as a long (unit type in the high bits, the float in the low 32) under the
 * decompiler's names: C and B are sp, O packs a unit type and value; G tells a CJK ideograph.
 */
object a_2 {
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    @JvmStatic fun O(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun C(value: Int): Long = O(SP, value.toFloat())
    @JvmStatic fun B(value: Double): Long = O(SP, value.toFloat())

    /** The real TextUnit of a packed value. */
    @JvmStatic fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xff00000000L) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic fun G(codePoint: Int): Boolean = Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN
}
