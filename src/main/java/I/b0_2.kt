package I

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the decompiler's name (a wrapper handing every member on). */
class b0_2(@JvmField val real: MutableState<Any?>) : MutableState<Any?> by real
