package app.ui;

/** Compose's Modifier under the name the screens use (the facades' U.p_2 modifiers are ones). */
public interface UiModifier extends androidx.compose.ui.Modifier {
}
