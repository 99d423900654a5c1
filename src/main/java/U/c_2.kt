package U

import androidx.compose.ui.Alignment

/** Alignment.Horizontal under the decompiler's name. */
class f(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal by real

/** Alignment.Vertical under the decompiler's name. */
class g_2(@JvmField val real: Alignment.Vertical) : Alignment.Vertical by real

/** Alignment's constants as the decompiled layouts read them. */
object c_2 {
    @JvmField val d: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.Center
    @JvmField val i: Alignment = Alignment.CenterEnd
    @JvmField val m: g_2 = g_2(Alignment.CenterVertically)
    @JvmField val n: g_2 = g_2(Alignment.CenterVertically)
    @JvmField val o: f = f(Alignment.Start)
    @JvmField val p: f = f(Alignment.CenterHorizontally)
}
