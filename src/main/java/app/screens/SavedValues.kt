package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable for ScreenKit.rememberSaved, read with the real composer. */
internal object SavedValues {
    @JvmStatic
    fun remember(inputs: Array<Any?>, init: () -> Any?, composer: Composer): Any? =
        I.Composables.value(composer) { rememberSaveable(*inputs) { init() ?: "" } }
}
