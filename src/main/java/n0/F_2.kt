package n0

import androidx.compose.ui.layout.MeasurePolicy

/** A box's measure policy under the decompiler's name. */
class F_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real
