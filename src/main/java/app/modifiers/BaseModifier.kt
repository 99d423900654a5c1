package app.modifiers

/** The empty Modifier (its companion) under the name the screens use. */
class BaseModifier private constructor() : U.p_2(androidx.compose.ui.Modifier) {
    companion object {
        @JvmField val instance: BaseModifier = BaseModifier()
    }
}
