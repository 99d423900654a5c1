/*
 * Wraps an inner composable in one layout node that uses the measure policy from t.n_2.d, draws a
 * hint while query's value is an empty string, and then invokes inner inside that node. query is
 * read on each call, so the hint shows or hides as its value changes.
 */
package app.tutor2;

public final class SearchScreen implements c2.f {

    public final I.b0_2 query;

    @Override
    public final Object c(Object a, Object b, Object c) {
        c2.e_2 inner = (c2.e_2) a;
        I.p_2 composer = (I.p_2) b;

        int changed = ((Number) c).intValue();
        d2.j_2.e(inner, "inner");

        // When bits 2 and 4 of changed are both clear, one of them is set from composer.i(inner):
        // 4 if it returns true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.i(inner) ? 4 : 2;
        }

        // Only the bits in 19 are tested: changed 18 with composer.y() true skips to composer.O(),
        // while 20 or 2 always draw.
        if ((changed & 19) != 18 || !composer.y()) {
            U.m_2 modifier = U.m_2.a;

            n0.F_2 measurePolicy = t.n_2.d(U.c_2.d, false);

            int compositeKeyHash = composer.P;
            I.n0_2 localMap = composer.m();

            U.p_2 materializedModifier = U.a_2.c(composer, modifier);
            p0.j_2.b.getClass();
            p0.h_2 nodeConstructor = p0.i_2.b;

            composer.W();

            // Create the layout node when inserting, otherwise reuse the existing one
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }

            I.b_2.s(composer, p0.i_2.f, measurePolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);

            p0.g_2 setCompositeKeyHash = p0.i_2.g;

            // The composite key hash is applied when inserting, or when the value from
            // composer.I() differs from it.
            if (composer.O || !d2.j_2.a(composer.I(), compositeKeyHash)) {
                A0.K_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }

            I.b_2.s(composer, p0.i_2.d, materializedModifier);

            composer.T(-1753623633);

            // Placeholder shown while the query is empty
            if (((String) this.query.getValue()).length() == 0) {
                F.t_2.b(
                        "Поиск по словам и выражениям",
                        null,
                        ReaderTheme.getHighlightColor(composer),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        131066
                );
            }

            composer.p(false);

            // inner receives only bits 2, 4 and 8 of changed, so for example 22 becomes 6.
            inner.invoke(composer, changed & 14);

            composer.p(true);
        } else {
            composer.O();
        }

        return kotlin.Unit.INSTANCE;
    }

    public SearchScreen(I.b0_2 query) {
        this.query = query;
    }
}
