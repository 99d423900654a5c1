package app.modifiers

import androidx.compose.ui.Alignment as ComposeAlignment

/** A two-dimensional Alignment under the name the screens use. */
class BoxAlignment(@JvmField val real: ComposeAlignment) : ComposeAlignment by real

/** Alignment.Horizontal under the name the screens use. */
class HorizontalAlignment(@JvmField val real: ComposeAlignment.Horizontal) : ComposeAlignment.Horizontal by real

/** Alignment's constants under the names the screens use. */
object Alignment {
    @JvmField val topStart: BoxAlignment = BoxAlignment(ComposeAlignment.TopStart)
    @JvmField val center: BoxAlignment = BoxAlignment(ComposeAlignment.Center)
    @JvmField val start: HorizontalAlignment = HorizontalAlignment(ComposeAlignment.Start)
}
