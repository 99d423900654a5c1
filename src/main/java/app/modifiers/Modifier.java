package app.modifiers;

/** Compose's Modifier under the name the screens use (the facades' U.p_2 modifiers are ones). */
public interface Modifier extends androidx.compose.ui.Modifier {
}
