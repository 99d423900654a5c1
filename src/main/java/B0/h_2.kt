package B0

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * The table lookup app.fontscale.converter.FontScaleConverter calls under this name: Compose's
 * FontScaleConverterTable interpolation of value from one table onto the other.
 */
object h_2 {
    @JvmStatic
    fun e(value: Float, fromValues: FloatArray, toValues: FloatArray): Float =
        FontScaleConverterTable(fromValues, toValues).convertSpToDp(value)
}
