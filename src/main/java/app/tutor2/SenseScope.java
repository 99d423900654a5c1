/*
 * Getters that map colour roles onto the TutorColors provided through ReaderTheme.localColors.
 * Several roles share one palette entry: title and primary text both read text, and subtitle and
 * secondary text both read secondary.
 */
package app.tutor2;

/** The theme's colours by the roles the reader's and the request log's composables name. */
public final class SenseScope {
    private SenseScope() {
    }

    /**
     * The local is read again on each call, so every getter returns the palette currently
     * provided. The cast requires that palette to be a TutorColors.
     */
    private static TutorColors colors(I.p_2 composer) {
        return (TutorColors) composer.k(ReaderTheme.localColors);
    }

    public static long titleColor(I.p_2 composer) {
        return colors(composer).text;
    }

    public static long primaryTextColor(I.p_2 composer) {
        return colors(composer).text;
    }

    public static long subtitleColor(I.p_2 composer) {
        return colors(composer).secondary;
    }

    public static long secondaryTextColor(I.p_2 composer) {
        return colors(composer).secondary;
    }

    public static long accentColor(I.p_2 composer) {
        return colors(composer).blue;
    }

    public static long mutedColor(I.p_2 composer) {
        return colors(composer).muted;
    }

    /**
     * Highlights use the soft blue, not the blue that accentColor returns.
     */
    public static long highlightColor(I.p_2 composer) {
        return colors(composer).blueSoft;
    }

    /** The app's theme around the content (ReaderTheme.ThemeContent). */
    public static void ThemedContent(Q.d_2 content, I.p_2 composer, int changed) {
        ReaderTheme.ThemeContent(content, composer, changed);
    }
}
