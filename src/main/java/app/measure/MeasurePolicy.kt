package app.measure

/** A layout's MeasurePolicy under the name the screens use. */
open class MeasurePolicy(@JvmField val real: androidx.compose.ui.layout.MeasurePolicy) : androidx.compose.ui.layout.MeasurePolicy by real
