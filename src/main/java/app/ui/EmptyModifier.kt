package app.ui

/** The empty Modifier (its companion) under the name the screens use. */
class EmptyModifier private constructor() : U.p_2(androidx.compose.ui.Modifier) {
    companion object {
        @JvmField val INSTANCE: EmptyModifier = EmptyModifier()
    }
}
