package I

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a real composable from a facade that the decompiled Java calls with its composer: the
 * composable block is invoked as the runtime invokes it (composer and changed flags).
 */
object Composables {
    @JvmStatic
    fun run(composer: p_2, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as Function2<Composer, Int, Unit>).invoke(composer.real, 0)
        composer.refresh()
    }

    /** The value a composable expression gives, read with the real composer. */
    @JvmStatic
    fun value(composer: Composer, read: @Composable () -> Any?): Any? {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        return (read as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}
