package app.fonts

import androidx.compose.ui.text.font.FontWeight

/** FontWeight under the name the screens use: strong is bold. */
class TextWeights(@JvmField val real: FontWeight) {
    companion object {
        @JvmField val strong: TextWeights = TextWeights(FontWeight.Bold)
    }
}
