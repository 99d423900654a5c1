package app.theme;

import androidx.compose.ui.text.font.FontWeight;

/**
 * primary and secondary are the FontWeight values TypographyTokens uses as text weights.
 */
public abstract class ThemeColors {
    public static final FontWeight primary;
    public static final FontWeight secondary;

    static {
        primary = FontWeight.Companion.getMedium();
        secondary = FontWeight.Companion.getNormal();
    }
}
