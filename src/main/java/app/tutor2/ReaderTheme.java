package app.tutor2;

import android.content.res.Configuration;

/**
 * Holds the two palettes, the composition local that supplies one of them, and getters that each
 * read one palette field.
 */
public abstract class ReaderTheme {

    /**
     * Fifteen colors in TutorColors constructor order; darkPalette must keep the same order so
     * each slot keeps its role.
     */
    public static final TutorColors lightPalette = new TutorColors(
            b0.y_2.c(4294243832L),
            b0.l_2.c,
            b0.y_2.c(4280032286L),
            b0.y_2.c(4284703590L),
            b0.y_2.c(4287532691L),
            b0.y_2.c(4293388526L),
            b0.y_2.c(4281297919L),
            b0.y_2.c(4293587455L),
            b0.y_2.c(4280261975L),
            b0.y_2.c(4293457902L),
            b0.y_2.c(4291066368L),
            b0.y_2.c(4294964448L),
            b0.y_2.c(4293016394L),
            b0.y_2.c(4294831342L),
            b0.y_2.c(4293322990L)
    );

    public static final TutorColors darkPalette = new TutorColors(
            b0.y_2.c(4279374356L),
            b0.y_2.c(4280032286L),
            b0.y_2.c(4294111991L),
            b0.y_2.c(4289638066L),
            b0.y_2.c(4287532691L),
            b0.y_2.c(4281084974L),
            b0.y_2.c(4286227199L),
            b0.y_2.c(4279904068L),
            b0.y_2.c(4283225220L),
            b0.y_2.c(4279382818L),
            b0.y_2.c(4294947648L),
            b0.y_2.c(4282001936L),
            b0.y_2.c(4294929268L),
            b0.y_2.c(4281996827L),
            b0.y_2.c(4281084974L)
    );

    /**
     * The default comes from ReflectiveLookup(0), so readers outside ThemeContent get
     * lightPalette.
     */
    public static final I.S0 localColors =
            new I.S0(
                    new ReflectiveLookup(0)
            );

    /**
     * Picks the palette from the night flag, builds matching material colors, then provides the
     * palette through localColors around content.
     */
    public static final void ThemeContent(Q.d_2 content, I.p_2 composer, int i) {

        composer.U(-1565048590);
        if ((i & 3) != 2 || !composer.y()) {

            TutorColors colors;

            I.A_2 localConfiguration = q0.O_2.a;

            // Night mode: UI_MODE_NIGHT_MASK bits equal UI_MODE_NIGHT_YES
            if ((((Configuration) composer.k(localConfiguration)).uiMode & 0x30) == 32)
                colors = darkPalette;
            else colors = lightPalette;

            F.a_2 materialColors;

            // Must stay the same test as above so the material colors match the palette chosen
            // there.
            if ((((Configuration) composer.k(localConfiguration)).uiMode & 0x30) == 32) {
                I.S0 defaultColorsLocal = F.c_2.a_3;
                // In dark mode accent fills the first and twentieth slots and text fills two
                // slots; the rest come from H.a_2.
                materialColors = new F.a_2(
                        colors.blue,
                        b0.l_2.c,
                        H.a_2.p,
                        H.a_2.h,
                        H.a_2.d,
                        H.a_2.r,
                        H.a_2.i,
                        H.a_2.s,
                        H.a_2.j,
                        H.a_2.B,
                        H.a_2.l,
                        H.a_2.C,
                        H.a_2.m,
                        colors.bg,
                        colors.text,
                        colors.card,
                        colors.text,
                        H.a_2.A,
                        H.a_2.k,
                        colors.blue,
                        H.a_2.e,
                        H.a_2.c,
                        H.a_2.a,
                        H.a_2.f,
                        H.a_2.b,
                        H.a_2.g,
                        H.a_2.n,
                        H.a_2.o,
                        H.a_2.q,
                        H.a_2.t,
                        H.a_2.z,
                        H.a_2.u,
                        H.a_2.v,
                        H.a_2.w,
                        H.a_2.x,
                        H.a_2.y
                );
            } else {
                // Light mode passes the same accent, background, text and surface values to
                // F.c_2.a.
                materialColors = F.c_2.a(colors.blue, b0.l_2.c, colors.bg, colors.text, colors.card, colors.text, -122884);
            }

            Object composable = Q.j_2.d(
                    1919079858,
                    new ThemedContent(3, materialColors, content),
                    composer
            );

            I.b_2.a(
                    localColors.a(colors),
                    composable,
                    composer,
                    0x38
            );

        } else {
            composer.O();
        }

        I.t0_2 scope = composer.r();
        // The recompose callback is set only when composer.r() returns a scope.
        if (scope != null) {
            scope.d = new RecomposeContent(i, 2, content);
        }

    }

    /**
     * The field read decides the color, not the getter name; for example, getPrimaryColor returns
     * warning.
     */
    public static final long getPrimaryColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).amber;
    }

    public static final long getSecondaryColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).amberSoft;
    }

    public static final long getSurfaceColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).blue;
    }

    public static final long getBackgroundColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).card;
    }

    public static final long getOutlineColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).green;
    }

    public static final long getTextColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).line;
    }

    public static final long getHighlightColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).muted;
    }

    public static final long getErrorColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).red;
    }

    public static final long getSuccessColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).secondary;
    }

    public static final long getWarningColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).text;
    }

    public static final long getDividerColor(I.p_2 composer) {
        return ((TutorColors) composer.k(localColors)).track;
    }
}
