package M0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * The packed TextUnit helpers app.theme.TypographyTokens calls under this name: the unit types
 * in the order of their type bits, and the unit's value.
 */
object o_2 {
    @JvmField
    val b: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic
    @JvmName("c")
    fun c(unit: TextUnit): Float = unit.value
}
