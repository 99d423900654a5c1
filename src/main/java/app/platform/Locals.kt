package app.platform

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/** The platform's composition locals under the names the screens use. */
object Locals {
    @JvmField val view: I.A_2 = I.A_2(LocalView)
    @JvmField val context: I.A_2 = I.A_2(LocalContext)
}
