package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** A column's measure policy under the decompiler's name. */
class s_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real

/** A row's measure policy under the decompiler's name. */
class Y_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real

/** Arrangement.HorizontalOrVertical under the decompiler's name. */
class f(@JvmField val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real

/** Arrangement's values as the decompiled layouts read them; g is spacedBy (dp). */
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.Horizontal = Arrangement.SpaceBetween
    @JvmField val d: Arrangement.Vertical = Arrangement.Center

    @JvmStatic fun g(space: Float): f = f(Arrangement.spacedBy(space.dp))
}
