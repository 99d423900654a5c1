package q0

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

/** LocalConfiguration under the decompiler's name. */
object O_2 {
    @JvmField val a: I.A_2 = I.A_2(LocalConfiguration)
}

/** LocalDensity under the decompiler's name; its value is read as M0.c_2. */
object j0_2 {
    @JvmField val h: I.A_2 = object : I.A_2(LocalDensity) {
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        override fun read(composer: androidx.compose.runtime.Composer): Any? = M0.c_2(composer.consume(LocalDensity))
    }
}
