package app.results

import androidx.activity.compose.LocalActivityResultRegistryOwner

/** LocalActivityResultRegistryOwner under the name the screens use. */
object ResultLocals {
    @JvmField
    val registryOwner: I.p_2.LocalRead = I.p_2.LocalRead { composer ->
        I.Composables.value(composer) { LocalActivityResultRegistryOwner.current }
    }
}
