package app.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** weight(1f) in a row or column, under the name the screens use. */
public final class FlexModifiers {
    private FlexModifiers() {
    }

    public static app.modifiers.Modifier weighted() {
        return U.p_2.of(new LayoutWeightElement(1.0f, true));
    }
}
