package E0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight under the decompiler's name: h semi-bold, i bold. */
class k_2(@JvmField val real: FontWeight) {
    companion object {
        @JvmField val h: k_2 = k_2(FontWeight.SemiBold)
        @JvmField val i: k_2 = k_2(FontWeight.Bold)
    }
}
