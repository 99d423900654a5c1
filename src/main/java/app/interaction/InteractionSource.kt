package app.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A MutableInteractionSource under the name the screens use. */
class InteractionSource : MutableInteractionSource by MutableInteractionSource()
