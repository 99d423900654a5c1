package app.owners

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** LocalViewModelStoreOwner under the name the screens use (read through the composer's consume). */
object OwnerLocals {
    @JvmField
    val viewModelStoreOwner: I.p_2.LocalRead = I.p_2.LocalRead { composer ->
        I.Composables.value(composer) { LocalViewModelStoreOwner.current }
    }
}
