package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A column's measure policy under the name the screens use. */
class ColumnPolicy(real: androidx.compose.ui.layout.MeasurePolicy) : app.measure.MeasurePolicy(real)

/** Arrangement.Vertical under the name the screens use. */
class VerticalArrangement(@JvmField val real: Arrangement.Vertical) : Arrangement.Vertical by real

/** Arrangement's values under the names the screens use. */
object Arrangements {
    @JvmField val top: VerticalArrangement = VerticalArrangement(Arrangement.Top)
}

/** Padding for the window's insets: kind 3 the safe drawing area. */
class InsetSpec(kind: Int, mask: Int) : U.p_2(Modifier.safeDrawingPadding())

/** Window insets padding under the name the screens use. */
object Insets {
    @JvmStatic
    fun systemBars(modifier: Modifier): U.p_2 = U.p_2.of(modifier.systemBarsPadding())
}
