package app.reader3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * Reader helpers. The text-unit ones (Java sees them as packed longs): sp from a double or an
 * int, and a value packed with a unit type.
 */
object ReaderUtils {
    @JvmStatic
    @JvmName("toSpUnit")
    fun toSpUnit(value: Double): TextUnit = value.sp

    @JvmStatic
    @JvmName("toSpUnitInt")
    fun toSpUnitInt(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("packTextUnit")
    fun packTextUnit(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)

    @JvmStatic
    @JvmName("packFloat")
    fun packFloat(unitType: TextUnitType, value: Float): TextUnit = TextUnit(value, unitType)
}
