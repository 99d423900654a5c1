/*
 * Reads Compose's private text-style default constants by reflection, once, when the object is
 * first used. It then turns the packed longs it finds back into TextUnit and Color values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bookshelf

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's text style defaults (private in its SpanStyle.kt and ParagraphStyle.kt), read from the
 * library for resolveDefaults.
 */
internal object TextStyleDefaults {
    /**
     * Reads a static field by name, forcing access. A missing field throws while the object
     * initialises, so every default fails together.
     */
    private fun field(owner: String, name: String): Any? =
        Class.forName(owner).getDeclaredField(name).apply { isAccessible = true }.get(null)

    /**
     * The field holds a packed TextUnit long. a.a_2.unit decodes it, and an unrecognised unit type
     * gives TextUnit.Unspecified.
     */
    private fun unit(owner: String, name: String): TextUnit = a.a_2.unit(field(owner, name) as Long)

    val DefaultColorForegroundStyle: TextForegroundStyle =
        field("androidx.compose.ui.text.SpanStyleKt", "DefaultColorForegroundStyle") as TextForegroundStyle
    val DefaultFontSize: TextUnit = unit("androidx.compose.ui.text.SpanStyleKt", "DefaultFontSize")
    val DefaultLetterSpacing: TextUnit = unit("androidx.compose.ui.text.SpanStyleKt", "DefaultLetterSpacing")
    /**
     * The colour is stored as a raw long too and is rebuilt from its bits.
     */
    val DefaultBackgroundColor: Color = Color((field("androidx.compose.ui.text.SpanStyleKt", "DefaultBackgroundColor") as Long).toULong())
    val DefaultLineHeight: TextUnit = unit("androidx.compose.ui.text.ParagraphStyleKt", "DefaultLineHeight")
}
