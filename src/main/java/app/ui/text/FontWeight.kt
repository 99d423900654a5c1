package app.ui.text

/** FontWeight under the name the screens use: HEADING is semi-bold. */
class FontWeight(@JvmField val real: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField val HEADING: FontWeight = FontWeight(androidx.compose.ui.text.font.FontWeight.SemiBold)
    }
}
