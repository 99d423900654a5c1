package app.tutor2;

/**
 * The theme colours the shared composables (BookUiKt) read by role, each one field of the palette
 * that ReaderTheme.localColors provides.
 */
public final class AppColors {
    private AppColors() {
    }

    private static TutorColors colors(I.p_2 composer) {
        return (TutorColors) composer.k(ReaderTheme.localColors);
    }

    public static long accent(I.p_2 composer) {
        return colors(composer).blue;
    }

    public static long surface(I.p_2 composer) {
        return colors(composer).card;
    }

    public static long surfaceVariant(I.p_2 composer) {
        return colors(composer).track;
    }

    public static long outline(I.p_2 composer) {
        return colors(composer).line;
    }

    public static long textPrimary(I.p_2 composer) {
        return colors(composer).text;
    }

    public static long textSecondary(I.p_2 composer) {
        return colors(composer).secondary;
    }

    public static long textMuted(I.p_2 composer) {
        return colors(composer).muted;
    }
}
