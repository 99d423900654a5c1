package A0

import java.time.Instant

/** The current instant under the decompiler's name (SessionAction's d): the app's clock, app.time.Clocks. */
object I_2 {
    @JvmStatic
    fun d(): Instant = app.time.Clocks.now()
}
