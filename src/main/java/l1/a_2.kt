package l1

import androidx.lifecycle.compose.LocalLifecycleOwner

/** LocalLifecycleOwner under the decompiler's name. */
object a_2 {
    @JvmField val a: I.A_2 = I.A_2(LocalLifecycleOwner)
}
