/*
 * Builds small reusable interface pieces for the app: cover art, labels, a button, headings, a
 * progress bar, a header row, a card and two single-choice selectors. Each function follows one
 * shape. It opens a group on the passed composer with a fixed integer key, folds per-argument
 * comparison results into a $dirty bit mask, and either takes the short composer.O() branch or
 * emits nested layout nodes. It closes every group it opened, then stores an object holding its
 * arguments on whatever composer.r() returns. Colours come from the static coverPalettes list or
 * from AppColors getters that take the composer.
 */
package app.tutor2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

public abstract class BookUiKt {
    /**
     * Four fixed palettes, each built from three packed colour values; BookCover reads a palette's
     * top and bottom fields as the two gradient stops and its ink field for all text, so every
     * entry must supply all three.
     */
    public static final List coverPalettes = P1.m_2.U(new CoverPalette[]{new CoverPalette(b0.y_2.c(4285155882L), b0.y_2.c(4280555535L), b0.y_2.c(4294172080L)), new CoverPalette(b0.y_2.c(4280565862L), b0.y_2.c(4278982182L), b0.y_2.c(4292339446L)), new CoverPalette(b0.y_2.c(4282667596L), b0.y_2.c(4279968801L), b0.y_2.c(4294241500L)), new CoverPalette(b0.y_2.c(4287248952L), b0.y_2.c(4282324759L), b0.y_2.c(4294437068L))});

    /**
     * Draws a small cover from a title, an author and an index. The index chooses the palette. Up
     * to four code points of the title are stacked one per line inside a column, with the author
     * text below them, and both text sizes shrink as the scale read from the composer grows. The
     * U(356253148) call at the start is balanced by composer.r() at the end, and the two W() node
     * openings are balanced by the two p(true) calls.
     */
    public static final void BookCover(String title, String author, int index, I.p_2 composer, int $changed) {
        d2.j_2.e(title, "title");
        d2.j_2.e(author, "author");
        composer.U(356253148);
        // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 requires bits 1, 4, 7 and 10 set with bit 0
        // clear. For example, if all three composer checks return false they add 2|16|128 = 146,
        // and a $changed carrying 1024 makes 1170, so only the O() branch runs.
        if ((($changed | (composer.g(title) ? 4 : 2) | (composer.g(author) ? 32 : 16) | (composer.e(index) ? 256 : 128)) & 0x493) == 1170 && composer.y()) {
            composer.O();
        } else {
            List palettes = coverPalettes;
            // Math.abs keeps negative indices in range: -5 gives 5 % 4 = 1, the second palette.
            // Integer.MIN_VALUE stays negative under abs, but it is divisible by 4, so the
            // remainder is 0 and the first palette is used.
            CoverPalette palette = (CoverPalette) palettes.get(Math.abs(index) % palettes.size());
            // Up to four code points of the title, one per line
            ArrayList<String> chars = new ArrayList<>();
            int offset = 0;
            // Steps by Character.charCount rather than by one char, so a supplementary character
            // stored as two UTF-16 units becomes one entry. The size check caps the list at four
            // entries; for example, a ten-letter title yields only its first four letters.
            while (offset < title.length() && chars.size() < 4) {
                int codePoint = title.codePointAt(offset);
                char[] units = Character.toChars(codePoint);
                d2.j_2.d(units, "toChars(...)");
                chars.add(new String(units));
                offset += Character.charCount(codePoint);
            }
            // An empty title produces no entries, so a single fixed one-character string is used
            // instead and the cover never has an empty column.
            Iterable lines = P1.l_2.s0(4, chars.isEmpty() ? kotlin.collections.CollectionsKt.listOf("\u4e66") : chars);
            // The value is floored at 1, so a scale below 1 changes nothing while a larger one
            // divides the sizes. At 1.3 the title is 13 / 1.3 = 10 sp with line height 15 / 1.3 ≈
            // 11.5 sp; at 0.85 they stay 13 and 15.
            float textScale = Math.max(((M0.c_2) composer.k(q0.j0_2.h)).o(), 1.0f);
            float titleSp = 13.0f / textScale;
            float lineHeightSp = 15.0f / textScale;
            U.m_2 companion = U.m_2.a;
            U.p_2 sized = androidx.compose.foundation.layout.c_2.h(companion, 54, 78);
            float cornerRadius = 8;
            U.p_2 clipped = N2.k_2.G(sized, y.e_2.a(cornerRadius));
            b0.l_2[] gradientColors = new b0.l_2[2];
            gradientColors[0] = new b0.l_2(palette.top);
            gradientColors[1] = new b0.l_2(palette.bottom);
            List gradient = P1.m_2.U(gradientColors);
            // The same cornerRadius is passed to both y.e_2.a calls, so the clip shape and the
            // shape given to k0.e_2.g always match; change the variable rather than one literal.
            U.p_2 coverModifier = androidx.compose.foundation.layout.b_2.b(k0.e_2.g(androidx.compose.foundation.a_2.a(clipped,
                    new b0.s_2(gradient)), 1, b0.l_2.a(b0.l_2.c, 0.22F), y.e_2.a(cornerRadius)), 3, 6);
            U.f centerHorizontally = U.c_2.p;
            // Node emission order is fixed: read composer.P and composer.m() first, materialize
            // the modifier, open with W(), then either create via l(constructor) when composer.O
            // is true or call g0(). After that, write the measure policy, the local map, the key
            // hash and the modifier in that order.
            t.s_2 outerPolicy = t.r_2.a(t.j_2.d, centerHorizontally, composer, 54);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, coverModifier);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            p0.g_2 setMeasurePolicy = p0.i_2.f;
            I.b_2.s(composer, setMeasurePolicy, outerPolicy);
            p0.g_2 setLocalMap = p0.i_2.e;
            I.b_2.s(composer, setLocalMap, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            // The key hash is written only when composer.O is true or the value read by
            // composer.I() differs from keyHash, so an unchanged value is not written again.
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            p0.g_2 setModifier = p0.i_2.d;
            I.b_2.s(composer, setModifier, materialized);
            // A second column nested inside the first holds the title lines, and the author text
            // is emitted after it closes, so the author sits below the lines inside the outer
            // column.
            t.s_2 innerPolicy = t.r_2.a(t.j_2.b, centerHorizontally, composer, 48);
            int keyHash2 = composer.P;
            I.n0_2 localMap2 = composer.m();
            U.p_2 materialized2 = U.a_2.c(composer, companion);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, setMeasurePolicy, innerPolicy);
            I.b_2.s(composer, setLocalMap, localMap2);
            if (composer.O || !d2.j_2.a(composer.I(), keyHash2)) {
                A0.K_2.u(keyHash2, composer, keyHash2, setCompositeKeyHash);
            }
            I.b_2.s(composer, setModifier, materialized2);
            composer.T(-1693645269);
            // Each entry is drawn with the same palette ink, the same weight and the scaled size
            // and line height, so all lines of one cover look alike.
            for (String line : (Iterable<String>) lines) {
                E0.k_2 weight = E0.k_2.i;
                // 4294967296L is the packed sp unit type
                long fontSize = a.a_2.O(4294967296L, titleSp);
                long lineHeight = a.a_2.O(4294967296L, lineHeightSp);
                F.t_2.b(line, null, palette.ink, fontSize, weight, 0L, null, lineHeight, 0, false, 1, 0, null, composer, 196608, 3456, 117714);
            }
            composer.p(false);
            composer.p(true);
            // The author size follows the same rule as the title: 8 sp divided by the floored
            // scale, e.g. 8 / 2 = 4 sp at scale 2.
            F.t_2.b(l2.o_2.W(author, 10), null, b0.l_2.a(palette.ink, 0.8F), a.a_2.O(4294967296L, 8.0F / textScale), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3504, 116722);
            composer.p(true);
        }
        // Runs on both branches, after all groups are closed; the stored object receives the
        // caller's $changed, not the computed mask.
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.d = new DispatchLambda2(index, $changed, title, author);
        }
    }

    /**
     * Draws one text label with the given text and background colours at 12 sp. The short branch
     * needs bits 1, 4 and 7 set and bit 0 clear (0x93 masked to 146), which happens when all three
     * composer checks return false.
     */
    public static final void TagLabel(String title, long textColor, long background, I.p_2 composer, int $changed) {
        composer.U(1578987161);
        int $dirty = $changed | (composer.g(title) ? 4 : 2) | (composer.f(textColor) ? 32 : 16) | (composer.f(background) ? 256 : 128);
        if (($dirty & 0x93) == 146 && composer.y()) {
            composer.O();
        } else {
            long fontSize = a.a_2.C(12);
            E0.k_2 weight = E0.k_2.h;
            // The caller bits for title pass through unchanged (& 0xe), and those for textColor
            // move from bits 4–6 to bits 7–9 (<< 3 & 0x380). For example, $dirty = 0x12 becomes
            // 0x30c00 | 0x2 | 0x80 = 0x30c82.
            F.t_2.b(title, androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a_2.b(N2.k_2.G(U.m_2.a, y.e_2.a(99)), background, b0.y_2.a), 8, 3), textColor, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, $dirty & 0xe | 0x30c00 | $dirty << 3 & 0x380, 0, 131024);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.d = new LongRangeSlot(title, textColor, background, $changed);
        }
    }

    /**
     * Draws a full-width button with the text centred. enabled chooses both the background (accent
     * or surfaceVariant) and the text colour, and it is also passed together with onClick to the
     * a_2.e wrapper. Bit 2 of $default marks enabled as omitted by the caller.
     */
    public static final void PrimaryButton(String text, boolean enabled, c2.a_2 onClick, I.p_2 composer, int $changed, int $default) {
        d2.j_2.e(onClick, "onClick");
        composer.U(-1217037580);
        int $dirty;
        // The text is compared only when the caller left bits 1–2 of $changed clear; otherwise the
        // caller's bits are reused as they are.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.g(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // When enabled is defaulted, 0x30 is forced into the mask so the passed value is never
        // compared, and the body later replaces it with true.
        int enabledDefault = $default & 2;
        if (enabledDefault != 0) {
            $dirty |= 0x30;
        } else {
            $dirty |= composer.h(enabled) ? 32 : 16;
        }
        $dirty |= composer.i(onClick) ? 256 : 128;
        if (($dirty & 0x93) == 146 && composer.y()) {
            composer.O();
        } else {
            if (enabledDefault != 0) {
                enabled = true;
            }
            U.p_2 shaped = N2.k_2.G(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.b(U.m_2.a, 1.0F), 52, 0.0F, 2), y.e_2.a(16));
            long background;
            // Each branch opens its own keyed group and both are closed by the single p(false)
            // below, so the two colour reads are kept apart.
            if (enabled) {
                composer.T(-1342001443);
                background = AppColors.accent(composer);
            } else {
                composer.T(-1342000962);
                background = AppColors.surfaceVariant(composer);
            }
            composer.p(false);
            U.p_2 buttonModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(shaped, background, b0.y_2.a), enabled, null, onClick, 6);
            n0.F_2 boxPolicy = t.n_2.d(U.c_2.h, false);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, buttonModifier);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, p0.i_2.f, boxPolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            I.b_2.s(composer, p0.i_2.d, materialized);
            composer.T(-933495274);
            // Enabled buttons use the fixed b0.l_2.c colour; only the disabled path reads a colour
            // through the composer, inside the surrounding T/p group.
            long textColor = enabled ? b0.l_2.c : AppColors.textSecondary(composer);
            composer.p(false);
            E0.k_2 weight = E0.k_2.h;
            F.t_2.b(text, null, textColor, a.a_2.C(16), weight, 0L, new L0.k_2(3), 0L, 0, false, 0, 0, null, composer, $dirty & 0xe | 0x30c00, 0, 130514);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // The enabled value stored here is the resolved one (true when defaulted), and the
            // caller's $default travels with it.
            scopeEndRestartGroup.d = new ReviewSectionLambda(text, enabled, onClick, $changed, $default);
        }
    }

    /**
     * Draws a section heading at 13 sp in textSecondary, with spacing values above and below
     * passed to b_2.e. The title is never compared here: the short branch depends only on bits 0–1
     * of the caller's $changed equalling 2.
     */
    public static final void SectionTitle(String title, I.p_2 composer, int $changed) {
        composer.U(-154006251);
        if (($changed & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            long textColor = AppColors.textSecondary(composer);
            long fontSize = a.a_2.C(13);
            E0.k_2 weight = E0.k_2.h;
            F.t_2.b(title, androidx.compose.foundation.layout.b_2.e(U.m_2.a, 0.0F, 16, 0.0F, 8, 5), textColor, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199734, 0, 131024);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // The middle argument 0 is a fixed value passed with the caller's $changed and the
            // title.
            scopeEndRestartGroup.d = new TitleRestart($changed, 0, title);
        }
    }

    /**
     * Draws a track of height 5 in surfaceVariant, with an accent-coloured filled part inside it
     * whose width follows value.
     */
    public static final void ProgressBar(int value, I.p_2 composer, int $changed) {
        composer.U(729602040);
        // Only value is compared; the short branch needs bits 0–1 of the combined mask to equal 2.
        if ((((composer.e(value) ? 4 : 2) | $changed) & 3) == 2 && composer.y()) {
            composer.O();
        } else {
            U.m_2 modifier = U.m_2.a;
            U.p_2 modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            // barHeight sets both the track and the filled part. The filled width is value clamped
            // to 0..100 and then divided by 100: 37 gives 0.37, 150 gives 1.0 and -5 gives 0, so
            // out-of-range input never overflows the track.
            float barHeight = 5;
            U.p_2 track = N2.k_2.G(androidx.compose.foundation.layout.c_2.c(modifierFillMaxWidth, barHeight), y.e_2.a(99));
            long trackColor = AppColors.surfaceVariant(composer);
            androidx.room.O_2 rectangle = b0.y_2.a;
            U.p_2 modifierSolid = androidx.compose.foundation.a_2.b(track, trackColor, rectangle);
            n0.F_2 boxPolicy = t.n_2.d(U.c_2.d, false);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, modifierSolid);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, p0.i_2.f, boxPolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            I.b_2.s(composer, p0.i_2.d, materialized);
            // Filled part, width clamped to 0..100 percent
            t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier,
                    kotlin.ranges.RangesKt.coerceIn(value, 0, 100) / 100.0F), barHeight), AppColors.accent(composer), rectangle), composer, 0);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.d = new IntSlot(value, $changed);
        }
    }

    /**
     * Draws a header column. An optional row comes first, with a clickable 36-sized cell or a
     * same-sized t.c_2.c placeholder, the leading text taking the remaining width, and a 36-sized
     * box running trailing. An optional large subtitle follows. Bits 1, 2, 4 and 8 of $default
     * mark leading, subtitle, onClick and trailing as omitted.
     */
    public static final void ListItem(String leading, String subtitle, c2.a_2 onClick, Q.d_2 trailing, I.p_2 composer, int $changed, int $default) {
        composer.U(862564047);
        // Each defaulted argument forces its slot bits (6, 0x30, 0x180) so it is not compared, and
        // the body later replaces it with null or the default trailing content.
        int leadingDefault = $default & 1;
        String leading2 = leading;
        int $dirty;
        if (leadingDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.g(leading) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int subtitleDefault = $default & 2;
        String subtitle2 = subtitle;
        if (subtitleDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.g(subtitle) ? 32 : 16;
        }
        int onClickDefault = $default & 4;
        c2.a_2 onClick2 = onClick;
        if (onClickDefault != 0) {
            $dirty |= 0x180;
        } else {
            $dirty |= composer.i(onClick) ? 256 : 128;
        }
        // Bits 10–11 are always set, so trailing is never compared and bit 10 of the 1170 test is
        // always satisfied.
        $dirty |= 0xc00;
        Q.d_2 trailing2;
        if (($dirty & 0x493) == 1170 && composer.y()) {
            composer.O();
            trailing2 = trailing;
        } else {
            if (leadingDefault != 0) {
                leading2 = null;
            }
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            if (onClickDefault != 0) {
                onClick2 = null;
            }
            // Only the trailing default needs a concrete object, ListItemDefaults.trailing; the
            // other defaults become null.
            trailing2 = ($default & 8) != 0 ? ListItemDefaults.trailing : trailing;
            U.m_2 companion = U.m_2.a;
            U.p_2 padded = androidx.compose.foundation.layout.b_2.b(companion, 16, 8);
            t.s_2 columnPolicy = t.r_2.a(t.j_2.b, U.c_2.o, composer, 0);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, padded);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            p0.g_2 setMeasurePolicy = p0.i_2.f;
            I.b_2.s(composer, setMeasurePolicy, columnPolicy);
            p0.g_2 setLocalMap = p0.i_2.e;
            I.b_2.s(composer, setLocalMap, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            p0.g_2 setModifier = p0.i_2.d;
            I.b_2.s(composer, setModifier, materialized);
            composer.T(-1965980425);
            // The whole row is omitted when both onClick and leading are null, so a subtitle-only
            // header has no top row.
            if (onClick2 != null || leading2 != null) {
                U.g_2 centerVertically = U.c_2.n;
                U.p_2 barModifier = androidx.compose.foundation.layout.c_2.e(companion, 40, 0.0F, 2);
                t.Y_2 rowPolicy = t.X_2.a(t.j_2.a, centerVertically, composer, 48);
                int keyHash2 = composer.P;
                I.n0_2 localMap2 = composer.m();
                U.p_2 materialized2 = U.a_2.c(composer, barModifier);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                I.b_2.s(composer, setMeasurePolicy, rowPolicy);
                I.b_2.s(composer, setLocalMap, localMap2);
                if (composer.O || !d2.j_2.a(composer.I(), keyHash2)) {
                    A0.K_2.u(keyHash2, composer, keyHash2, setCompositeKeyHash);
                }
                I.b_2.s(composer, setModifier, materialized2);
                // With onClick present, the cell wraps onClick and shows a fixed one-character
                // glyph at 28 sp. Its keyed group is closed by p(false) only after p(true) closes
                // its node.
                if (onClick2 != null) {
                    composer.T(220680349);
                    float iconSize = 36;
                    U.p_2 backModifier = androidx.compose.foundation.a_2.e(N2.k_2.G(androidx.compose.foundation.layout.c_2.a(iconSize,
                            iconSize), y.e_2.a), false, null, onClick2, 7);
                    n0.F_2 backPolicy = t.n_2.d(U.c_2.h, false);
                    int keyHash3 = composer.P;
                    I.n0_2 localMap3 = composer.m();
                    U.p_2 materialized3 = U.a_2.c(composer, backModifier);
                    composer.W();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    I.b_2.s(composer, setMeasurePolicy, backPolicy);
                    I.b_2.s(composer, setLocalMap, localMap3);
                    if (composer.O || !d2.j_2.a(composer.I(), keyHash3)) {
                        A0.K_2.u(keyHash3, composer, keyHash3, setCompositeKeyHash);
                    }
                    I.b_2.s(composer, setModifier, materialized3);
                    long backSize = a.a_2.C(28);
                    F.t_2.b("\u2039", null, AppColors.textPrimary(composer), backSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                    composer.p(true);
                    composer.p(false);
                } else {
                    // Without onClick, t.c_2.c receives the same 36 used by the clickable cell, so
                    // the leading text keeps the same start offset in both cases.
                    composer.T(221006531);
                    t.c_2.c(composer, androidx.compose.foundation.layout.c_2.j(36));
                    composer.p(false);
                }
                // A null leading is drawn as empty text, so the weighted slot still exists and the
                // trailing box stays at the end.
                String leading3 = leading2 == null ? "" : leading2;
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill true gives the leading text all the width left after the
                // two 36-sized boxes.
                LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
                E0.k_2 weight = E0.k_2.h;
                long fontSize = a.a_2.C(16);
                F.t_2.b(leading3, weightModifier, AppColors.textPrimary(composer), fontSize, weight, 0L, new L0.k_2(3), 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120272);
                U.p_2 trailingModifier = androidx.compose.foundation.layout.c_2.k(36);
                n0.F_2 trailingPolicy = t.n_2.d(U.c_2.i, false);
                int keyHash4 = composer.P;
                I.n0_2 localMap4 = composer.m();
                U.p_2 materialized4 = U.a_2.c(composer, trailingModifier);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                I.b_2.s(composer, setMeasurePolicy, trailingPolicy);
                I.b_2.s(composer, setLocalMap, localMap4);
                if (composer.O || !d2.j_2.a(composer.I(), keyHash4)) {
                    A0.K_2.u(keyHash4, composer, keyHash4, setCompositeKeyHash);
                }
                I.b_2.s(composer, setModifier, materialized4);
                // Trailing content is invoked with a constant 6 rather than bits from $dirty,
                // which matches trailing never being compared.
                trailing2.invoke(composer, 6);
                composer.p(true);
                composer.p(true);
            }
            composer.p(false);
            composer.T(-1965945331);
            // The subtitle is drawn at 32 sp in textPrimary only when non-null, inside its own
            // keyed group that is closed even when nothing is drawn.
            if (subtitle2 != null) {
                long headingSize = a.a_2.C(32);
                E0.k_2 weight = E0.k_2.i;
                // The subtitle's bits move from 4–6 down to 1–3: for example, 0x20 becomes 0x4
                // before the constant 0x30c00 is added.
                F.t_2.b(subtitle2, null, AppColors.textPrimary(composer), headingSize, weight, a.a_2.B(-0.6), null, 0L, 0, false, 0, 0, null, composer,
                        $dirty >> 3 & 0xe | 0x30c00, 0, 130898);
            }
            composer.p(false);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // The stored values are the resolved ones (nulls and the default trailing), together
            // with the caller's $changed and $default.
            scopeEndRestartGroup.d = new InlineTextSlot(leading2, subtitle2, onClick2, trailing2, $changed, $default);
        }
    }

    /**
     * Draws a full-width card from the given modifier and places content in a column inside it.
     * Bit 1 of $default replaces the modifier with the plain companion, and bit 2 replaces onClick
     * with null.
     */
    public static final void ActionBox(U.p_2 modifier, c2.a_2 onClick, Q.d_2 content, I.p_2 composer, int $changed, int $default) {
        composer.U(1363433396);
        int modifierDefault = $default & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer.g(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int onClickDefault = $default & 2;
        if (onClickDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.i(onClick) ? 32 : 16;
        }
        // content is compared only when the caller left bits 7–8 of $changed clear; it has no
        // default, so it is always required.
        if (($changed & 0x180) == 0) {
            $dirty |= composer.i(content) ? 256 : 128;
        }
        if (($dirty & 0x93) == 146 && composer.y()) {
            composer.O();
        } else {
            U.p_2 companion = U.m_2.a;
            if (modifierDefault != 0) {
                modifier = companion;
            }
            if (onClickDefault != 0) {
                onClick = null;
            }
            // The card uses corner 18 for both the clip and the outline shape. When onClick is
            // non-null, the .d call appends the a_2.e wrapper around it; otherwise it appends the
            // bare companion, so a card without onClick gets no wrapper.
            U.p_2 modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            float cornerRadius = 18;
            U.p_2 cardModifier = androidx.compose.foundation.layout.b_2.a(k0.e_2.g(androidx.compose.foundation.a_2.b(N2.k_2.G(modifierFillMaxWidth,
                    y.e_2.a(cornerRadius)), AppColors.surface(composer), b0.y_2.a), 1, AppColors.outline(composer), y.e_2.a(cornerRadius))
                    .d(onClick != null ? androidx.compose.foundation.a_2.e(companion, false, null, onClick, 7) : companion), 14);
            t.s_2 columnPolicy = t.r_2.a(t.j_2.b, U.c_2.o, composer, 0);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, cardModifier);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, p0.i_2.f, columnPolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            I.b_2.s(composer, p0.i_2.d, materialized);
            // Content's bits move from 7–9 down to 1–3: 256 (0x100) >> 6 gives 4.
            content.invoke(composer, $dirty >> 6 & 0xe);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // The modifier and onClick stored here are the resolved ones, so a defaulted modifier
            // is stored as the companion.
            scopeEndRestartGroup.d = new ComposeSlot(modifier, onClick, content, $changed, $default);
        }
    }

    /**
     * Draws a segmented selector in a rounded surfaceVariant strip. Each O1.i_2 option supplies a
     * value (field d) and a label (field e), and the cell whose value equals value is highlighted.
     * Tapping a cell hands onChange that cell's value through a remembered StringCallbackAction.
     */
    public static final void ChoiceRow(List options, String value, c2.c_2 onChange, I.p_2 composer, int $changed) {
        d2.j_2.e(value, "value");
        d2.j_2.e(onChange, "onChange");
        composer.U(-1028426047);
        int $dirty = (($changed & 6) == 0 ? $changed | (composer.i(options) ? 4 : 2) : $changed) | (composer.g(value) ? 32 : 16)
                | (composer.i(onChange) ? 256 : 128);
        if (($dirty & 0x93) == 146 && composer.y()) {
            composer.O();
        } else {
            float textScale = Math.max(((M0.c_2) composer.k(q0.j0_2.h)).o(), 1.0f);
            // Above a scale of 1.5 the layout switches to the twoRows mode: t.j_2.c replaces
            // t.j_2.a, cells lose their equal weight, and different text-line arguments are
            // passed.
            boolean twoRows = textScale > 1.5f;
            // The label size is 13 × scale. At textScale 2, scale is 1.5 / 2 = 0.75 and the label
            // is 9.75 sp; at 1.5 or below it stays 13 sp.
            float scale = twoRows ? 1.5f / textScale : 1.0f;
            U.m_2 companion = U.m_2.a;
            U.p_2 clipped = N2.k_2.G(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), y.e_2.a(12));
            long background = AppColors.surfaceVariant(composer);
            androidx.room.O_2 rectangle = b0.y_2.a;
            U.p_2 rowModifier = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.a_2.b(clipped, background, rectangle), 3);
            t.Y_2 rowPolicy = t.X_2.a(twoRows ? t.j_2.c : t.j_2.a, U.c_2.m, composer, 0);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, rowModifier);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, p0.i_2.f, rowPolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            I.b_2.s(composer, p0.i_2.d, materialized);
            composer.T(1869439688);
            // The value match is checked per option, so options sharing one value are all
            // highlighted together and all report that same value.
            for (O1.i_2 option : (List<O1.i_2>) options) {
                String optionValue = (String) option.d;
                String label = (String) option.e;
                boolean selected = d2.j_2.a(optionValue, value);
                U.p_2 cellBase;
                // In single-row mode every cell gets weight 1 with fill, so cells share the width
                // equally whatever their label length.
                if (twoRows) {
                    cellBase = companion;
                } else {
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    cellBase = U.p_2.of(new LayoutWeightElement(1.0F, true));
                }
                U.p_2 cellClipped = N2.k_2.G(cellBase, y.e_2.a(10));
                composer.T(1869447283);
                // An unselected cell uses the fixed b0.l_2.f colour, and only the selected one
                // reads surface through the composer.
                long cellBackground = selected ? AppColors.surface(composer) : b0.l_2.f;
                composer.p(false);
                U.p_2 cellFilled = androidx.compose.foundation.a_2.b(cellClipped, cellBackground, rectangle);
                composer.T(-1633490746);
                // The callback is rebuilt when onChange's bits equal 256, when optionValue
                // changed, or when nothing is stored yet (I.k_2.a). The non-short-circuit | runs
                // composer.g(optionValue) on every pass, so the sequence of composer calls stays
                // the same each time.
                boolean invalid = ($dirty & 0x380) == 256 | composer.g(optionValue);
                Object remembered = composer.I();
                if (invalid || remembered == I.k_2.a) {
                    remembered = new StringCallbackAction(onChange, optionValue, 1);
                    composer.d0(remembered);
                }
                c2.a_2 onClick = (c2.a_2) remembered;
                composer.p(false);
                U.p_2 cellModifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a_2.e(cellFilled, false, null,
                        onClick, 7), 4, 8);
                n0.F_2 cellPolicy = t.n_2.d(U.c_2.h, false);
                int cellKeyHash = composer.P;
                I.n0_2 cellLocalMap = composer.m();
                U.p_2 cellMaterialized = U.a_2.c(composer, cellModifier);
                p0.j_2.b.getClass();
                p0.h_2 cellConstructor = p0.i_2.b;
                composer.W();
                if (composer.O) {
                    composer.l(cellConstructor);
                } else {
                    composer.g0();
                }
                I.b_2.s(composer, p0.i_2.f, cellPolicy);
                I.b_2.s(composer, p0.i_2.e, cellLocalMap);
                p0.g_2 setCompositeKeyHash2 = p0.i_2.g;
                if (composer.O || !d2.j_2.a(composer.I(), cellKeyHash)) {
                    A0.K_2.u(cellKeyHash, composer, cellKeyHash, setCompositeKeyHash2);
                }
                I.b_2.s(composer, p0.i_2.d, cellMaterialized);
                long fontSize = a.a_2.O(4294967296L, 13.0F * scale);
                E0.k_2 weight = E0.k_2.h;
                long textColor;
                if (selected) {
                    composer.T(149755425);
                    textColor = AppColors.textPrimary(composer);
                } else {
                    composer.T(149755910);
                    textColor = AppColors.textMuted(composer);
                }
                composer.p(false);
                // Both twoRows and the boolean !twoRows are passed to the text call, so the two
                // modes also differ in their text arguments, not only in layout.
                F.t_2.b(label, null, textColor, fontSize, weight, 0L, null, 0L, twoRows ? 3 : 2, !twoRows, 1, 0, null, composer, 196608, 3072, 116690);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // ListSlot is also used by OptionList; the final 1 here versus 0 there is the only
            // difference in what the two store.
            scopeEndRestartGroup.d = new ListSlot(options, value, onChange, $changed, 1);
        }
    }

    /**
     * Draws a horizontal row of pill-shaped options over the full width, passing the row's
     * modifier through i1.e_2.r. A selected pill uses accent for its background and border with
     * fixed b0.l_2.c text; the others use surface, outline and textPrimary. Tapping a pill sends
     * its value to onSelect.
     */
    public static final void OptionList(List options, String selected, c2.c_2 onSelect, I.p_2 composer, int $changed) {
        d2.j_2.e(selected, "selected");
        d2.j_2.e(onSelect, "onSelect");
        composer.U(1714439349);
        int $dirty = (($changed & 6) == 0 ? $changed | (composer.i(options) ? 4 : 2) : $changed) | (composer.g(selected) ? 32 : 16)
                | (composer.i(onSelect) ? 256 : 128);
        if (($dirty & 0x93) == 146 && composer.y()) {
            composer.O();
        } else {
            float spacing = 8;
            // spacing is used both for the row arrangement and as the second size in each pill's
            // b_2.b call, so changing it changes both.
            t.f arrangement = t.j_2.g(spacing);
            U.m_2 companion = U.m_2.a;
            U.p_2 scrollModifier = i1.e_2.r(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), i1.e_2.q(composer), false);
            t.Y_2 rowPolicy = t.X_2.a(arrangement, U.c_2.m, composer, 6);
            int keyHash = composer.P;
            I.n0_2 localMap = composer.m();
            U.p_2 materialized = U.a_2.c(composer, scrollModifier);
            p0.j_2.b.getClass();
            p0.h_2 constructor = p0.i_2.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            I.b_2.s(composer, p0.i_2.f, rowPolicy);
            I.b_2.s(composer, p0.i_2.e, localMap);
            p0.g_2 setCompositeKeyHash = p0.i_2.g;
            if (composer.O || !d2.j_2.a(composer.I(), keyHash)) {
                A0.K_2.u(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            I.b_2.s(composer, p0.i_2.d, materialized);
            composer.T(705919379);
            for (O1.i_2 option : (List<O1.i_2>) options) {
                String value = (String) option.d;
                String label = (String) option.e;
                // Selection is plain string equality against selected, so an empty or unmatched
                // selected string leaves every pill unselected.
                boolean selected2 = d2.j_2.a(value, selected);
                composer.T(705922811);
                long textColor = selected2 ? b0.l_2.c : AppColors.textPrimary(composer);
                composer.p(false);
                long fontSize = a.a_2.C(14);
                E0.k_2 weight = E0.k_2.h;
                float pillRadius = 99;
                U.p_2 clipped = N2.k_2.G(companion, y.e_2.a(pillRadius));
                long background;
                if (selected2) {
                    composer.T(-639182629);
                    background = AppColors.accent(composer);
                } else {
                    composer.T(-639182149);
                    background = AppColors.surface(composer);
                }
                composer.p(false);
                U.p_2 filled = androidx.compose.foundation.a_2.b(clipped, background, b0.y_2.a);
                float borderWidth = 1;
                long borderColor;
                if (selected2) {
                    composer.T(-639180453);
                    borderColor = AppColors.accent(composer);
                } else {
                    composer.T(-639179973);
                    borderColor = AppColors.outline(composer);
                }
                composer.p(false);
                U.p_2 bordered = k0.e_2.g(filled, borderWidth, borderColor, y.e_2.a(pillRadius));
                composer.T(-1633490746);
                // The first check tests only onSelect's slot; composer.g(value) is still called on
                // every pass because | does not short-circuit, so the recorded composer calls keep
                // the same order.
                boolean onSelectChanged = ($dirty & 0x380) == 256;
                boolean invalid = composer.g(value) | onSelectChanged;
                Object remembered = composer.I();
                if (invalid || remembered == I.k_2.a) {
                    // The trailing 0 separates this action from ChoiceRow's, which passes 1 with
                    // the same callback-and-value pair.
                    remembered = new StringCallbackAction(onSelect, value, 0);
                    composer.d0(remembered);
                }
                c2.a_2 onClick = (c2.a_2) remembered;
                composer.p(false);
                // The pill wrapper, the border and the clip all use pillRadius, and the click
                // wrapper sits inside the b_2.b call with sizes 12 and spacing.
                F.t_2.b(label,
                        androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a_2.e(bordered, false, null, onClick,
                        7), 12, spacing), textColor, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024);
            }
            composer.p(false);
            composer.p(true);
        }
        I.t0_2 scopeEndRestartGroup = composer.r();
        if (scopeEndRestartGroup != null) {
            // The stored options, selected and onSelect are the unchanged arguments, together with
            // the caller's $changed.
            scopeEndRestartGroup.d = new ListSlot(options, selected, onSelect, $changed, 0);
        }
    }
}
