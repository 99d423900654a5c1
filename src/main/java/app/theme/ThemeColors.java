package app.theme;

import E0.k_2;

/**
 * primary and secondary are the k_2 values TypographyTokens uses as text weights.
 */
public abstract class ThemeColors {
    public static final k_2 primary;
    public static final k_2 secondary;

    static {
        primary = k_2.g;
        secondary = k_2.f;
    }
}
