/*
 * Getters that map the settings and progress cards' colour roles onto the provided TutorColors:
 * subtle text reads secondary, dim reads muted, and ok reads green.
 */
package app.tutor2;

/** The theme's colours by the roles the settings and progress cards name. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * Each getter call reads the current ReaderTheme.localColors, so the cards follow whichever
     * palette is provided.
     */
    private static TutorColors colors(I.p_2 composer) {
        return (TutorColors) composer.k(ReaderTheme.localColors);
    }

    public static long textColor(I.p_2 composer) {
        return colors(composer).text;
    }

    public static long subtleTextColor(I.p_2 composer) {
        return colors(composer).secondary;
    }

    public static long dimColor(I.p_2 composer) {
        return colors(composer).muted;
    }

    public static long accentColor(I.p_2 composer) {
        return colors(composer).blue;
    }

    public static long okColor(I.p_2 composer) {
        return colors(composer).green;
    }
}
