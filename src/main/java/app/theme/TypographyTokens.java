/*
 * Computes five typography values for each of fifteen numbered groups at class load: a font
 * family, a weight, and packed long text units for size, line height and letter spacing. Sizes and
 * spacings come from ReaderUtils.toSpUnit with a double, and line heights from
 * ReaderUtils.toSpUnitInt with an int. Weights enter from ThemeColors at two points, group 1 and
 * group 10, and pass from group to group through earlier fields. TextStyles reads every field, so
 * this block runs before any style is built there.
 */
package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnitType;

import M0.o_2;
import app.reader3.ReaderUtils;

public abstract class TypographyTokens {
    /**
     * Fields are declared with groups 10 to 15 before 1 to 9, but the static block assigns them
     * from 1 to 15, and the copy chain depends on that assignment order, not on the declaration
     * order.
     */
    public static final long textStyle10LetterSpacing;
    public static final long textStyle10LineHeight;
    public static final FontFamily textStyle10Family;
    public static final long textStyle10Size;
    public static final FontWeight textStyle10Weight;
    public static final long textStyle11LetterSpacing;
    public static final long textStyle11LineHeight;
    public static final FontFamily textStyle11Family;
    public static final long textStyle11Size;
    public static final FontWeight textStyle11Weight;
    public static final long textStyle12LetterSpacing;
    public static final long textStyle12LineHeight;
    public static final FontFamily textStyle12Family;
    public static final long textStyle12Size;
    public static final FontWeight textStyle12Weight;
    public static final long textStyle13LetterSpacing;
    public static final long textStyle13LineHeight;
    public static final FontFamily textStyle13Family;
    public static final long textStyle13Size;
    public static final FontWeight textStyle13Weight;
    public static final long textStyle14LetterSpacing;
    public static final long textStyle14LineHeight;
    public static final FontFamily textStyle14Family;
    public static final long textStyle14Size;
    public static final FontWeight textStyle14Weight;
    public static final long textStyle15LetterSpacing;
    public static final long textStyle15LineHeight;
    public static final FontFamily textStyle15Family;
    public static final long textStyle15Size;
    public static final FontWeight textStyle15Weight;
    public static final long textStyle1LetterSpacing;
    public static final long textStyle1LineHeight;
    public static final FontFamily textStyle1Family;
    public static final long textStyle1Size;
    public static final FontWeight textStyle1Weight;
    public static final long textStyle2LetterSpacing;
    public static final long textStyle2LineHeight;
    public static final FontFamily textStyle2Family;
    public static final long textStyle2Size;
    public static final FontWeight textStyle2Weight;
    public static final long textStyle3LetterSpacing;
    public static final long textStyle3LineHeight;
    public static final FontFamily textStyle3Family;
    public static final long textStyle3Size;
    public static final FontWeight textStyle3Weight;
    public static final long textStyle4LetterSpacing;
    public static final long textStyle4LineHeight;
    public static final FontFamily textStyle4Family;
    public static final long textStyle4Size;
    public static final FontWeight textStyle4Weight;
    public static final long textStyle5LetterSpacing;
    public static final long textStyle5LineHeight;
    public static final FontFamily textStyle5Family;
    public static final long textStyle5Size;
    public static final FontWeight textStyle5Weight;
    public static final long textStyle6LetterSpacing;
    public static final long textStyle6LineHeight;
    public static final FontFamily textStyle6Family;
    public static final long textStyle6Size;
    public static final FontWeight textStyle6Weight;
    public static final long textStyle7LetterSpacing;
    public static final long textStyle7LineHeight;
    public static final FontFamily textStyle7Family;
    public static final long textStyle7Size;
    public static final FontWeight textStyle7Weight;
    public static final long textStyle8LetterSpacing;
    public static final long textStyle8LineHeight;
    public static final FontFamily textStyle8Family;
    public static final long textStyle8Size;
    public static final FontWeight textStyle8Weight;
    public static final long textStyle9LetterSpacing;
    public static final long textStyle9LineHeight;
    public static final FontFamily textStyle9Family;
    public static final long textStyle9Size;
    public static final FontWeight textStyle9Weight;

    static {
        // The primary weight is read into a local here and first used for group 10; group 1
        // instead takes ThemeColors.secondary.
        FontWeight primaryWeight = ThemeColors.primary;
        textStyle1Family = FontFamily.Companion.getSansSerif();
        textStyle1Size = ReaderUtils.toSpUnit(24.0);
        // toSpUnitInt is used only for line heights, with int inputs; every size and spacing goes
        // through the double variant toSpUnit.
        textStyle1LineHeight = ReaderUtils.toSpUnitInt(16);
        textStyle1LetterSpacing = ReaderUtils.toSpUnit(0.5);
        // Groups 2 to 9 inherit this secondary weight through the chain, and group 13 picks it up
        // again by reading group 9.
        textStyle1Weight = ThemeColors.secondary;
        // Each family and weight is copied from the previous style, so every family equals SansSerif.
        // These lines read fields by qualified name, so moving one above its source compiles but
        // reads an unassigned null or 0.
        textStyle2Family = TypographyTokens.textStyle1Family;
        // Group 2 shares size 20.0 and line height 14 with groups 10 and 15, but differs in
        // spacing (0.2 against 0.1) and in weight (secondary against primary).
        textStyle2Size = ReaderUtils.toSpUnit(20.0);
        textStyle2LineHeight = ReaderUtils.toSpUnitInt(14);
        textStyle2LetterSpacing = ReaderUtils.toSpUnit(0.2);
        textStyle2Weight = TypographyTokens.textStyle1Weight;
        textStyle3Family = TypographyTokens.textStyle2Family;
        textStyle3Size = ReaderUtils.toSpUnit(16.0);
        textStyle3LineHeight = ReaderUtils.toSpUnitInt(12);
        textStyle3LetterSpacing = ReaderUtils.toSpUnit(0.4);
        textStyle3Weight = TypographyTokens.textStyle2Weight;
        textStyle4Family = TypographyTokens.textStyle3Family;
        // Group 4 has the largest inputs of all groups: 64.0 for size and 57 for line height.
        textStyle4Size = ReaderUtils.toSpUnit(64.0);
        textStyle4LineHeight = ReaderUtils.toSpUnitInt(57);
        // Negated letter spacing; the unit type must be specified
        long positiveSpacing = ReaderUtils.toSpUnit(0.2);
        TextUnitType[] unitTypes = o_2.b;
        // The mask keeps only bits 32 to 39 of the packed value and drops the low 32 bits, so any
        // value whose type bits are nonzero gives a nonzero unitType and passes the check below.
        long unitType = positiveSpacing & 0xff00000000L;
        // A zero unit type means unspecified, and negation is not allowed for it. In that case
        // throwIllegalArgumentException is called with the message.
        if (unitType == 0L) {
            InlineClassHelperKt.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // packTextUnit gets the same type bits and the negated result of o_2.c(positiveSpacing),
        // so group 4 differs from toSpUnit(0.2) only in the sign of that second part.
        textStyle4LetterSpacing = ReaderUtils.packTextUnit(unitType, -o_2.c(positiveSpacing));
        textStyle4Weight = TypographyTokens.textStyle3Weight;
        textStyle5Family = TypographyTokens.textStyle4Family;
        textStyle5Size = ReaderUtils.toSpUnit(52.0);
        textStyle5LineHeight = ReaderUtils.toSpUnitInt(45);
        // Groups 5 to 9 and group 13 all pass 0.0 for letter spacing.
        textStyle5LetterSpacing = ReaderUtils.toSpUnit(0.0);
        textStyle5Weight = TypographyTokens.textStyle4Weight;
        textStyle6Family = TypographyTokens.textStyle5Family;
        textStyle6Size = ReaderUtils.toSpUnit(44.0);
        textStyle6LineHeight = ReaderUtils.toSpUnitInt(36);
        textStyle6LetterSpacing = ReaderUtils.toSpUnit(0.0);
        textStyle6Weight = TypographyTokens.textStyle5Weight;
        textStyle7Family = TypographyTokens.textStyle6Family;
        textStyle7Size = ReaderUtils.toSpUnit(40.0);
        textStyle7LineHeight = ReaderUtils.toSpUnitInt(32);
        textStyle7LetterSpacing = ReaderUtils.toSpUnit(0.0);
        textStyle7Weight = TypographyTokens.textStyle6Weight;
        textStyle8Family = TypographyTokens.textStyle7Family;
        textStyle8Size = ReaderUtils.toSpUnit(36.0);
        textStyle8LineHeight = ReaderUtils.toSpUnitInt(28);
        textStyle8LetterSpacing = ReaderUtils.toSpUnit(0.0);
        textStyle8Weight = TypographyTokens.textStyle7Weight;
        textStyle9Family = TypographyTokens.textStyle8Family;
        textStyle9Size = ReaderUtils.toSpUnit(32.0);
        textStyle9LineHeight = ReaderUtils.toSpUnitInt(24);
        textStyle9LetterSpacing = ReaderUtils.toSpUnit(0.0);
        textStyle9Weight = TypographyTokens.textStyle8Weight;
        textStyle10Family = TypographyTokens.textStyle9Family;
        textStyle10Size = ReaderUtils.toSpUnit(20.0);
        textStyle10LineHeight = ReaderUtils.toSpUnitInt(14);
        textStyle10LetterSpacing = ReaderUtils.toSpUnit(0.1);
        // Group 10 breaks the weight chain by taking primaryWeight, so groups 11, 12, 14 and 15
        // inherit ThemeColors.primary instead of secondary.
        textStyle10Weight = primaryWeight;
        textStyle11Family = TypographyTokens.textStyle10Family;
        textStyle11Size = ReaderUtils.toSpUnit(16.0);
        textStyle11LineHeight = ReaderUtils.toSpUnitInt(12);
        textStyle11LetterSpacing = ReaderUtils.toSpUnit(0.5);
        textStyle11Weight = TypographyTokens.textStyle10Weight;
        textStyle12Family = TypographyTokens.textStyle11Family;
        textStyle12Size = ReaderUtils.toSpUnit(16.0);
        // Group 12 matches group 11 in size 16.0 and spacing 0.5 but uses line height 11 instead
        // of 12.
        textStyle12LineHeight = ReaderUtils.toSpUnitInt(11);
        textStyle12LetterSpacing = ReaderUtils.toSpUnit(0.5);
        textStyle12Weight = TypographyTokens.textStyle11Weight;
        textStyle13Family = TypographyTokens.textStyle12Family;
        textStyle13Size = ReaderUtils.toSpUnit(28.0);
        textStyle13LineHeight = ReaderUtils.toSpUnitInt(22);
        textStyle13LetterSpacing = ReaderUtils.toSpUnit(0.0);
        // Group 13 reads textStyle9Weight, not textStyle12Weight, so it carries
        // ThemeColors.secondary while the groups on either side carry primary.
        textStyle13Weight = TypographyTokens.textStyle9Weight;
        textStyle14Family = TypographyTokens.textStyle13Family;
        textStyle14Size = ReaderUtils.toSpUnit(24.0);
        textStyle14LineHeight = ReaderUtils.toSpUnitInt(16);
        textStyle14LetterSpacing = ReaderUtils.toSpUnit(0.2);
        // Group 14 skips group 13 and reads textStyle12Weight, going back to ThemeColors.primary;
        // group 15 then copies it.
        textStyle14Weight = TypographyTokens.textStyle12Weight;
        textStyle15Family = TypographyTokens.textStyle14Family;
        // With size 20.0, line height 14, spacing 0.1, the primary weight and the shared family,
        // group 15 ends up equal to group 10 in all five fields.
        textStyle15Size = ReaderUtils.toSpUnit(20.0);
        textStyle15LineHeight = ReaderUtils.toSpUnitInt(14);
        textStyle15LetterSpacing = ReaderUtils.toSpUnit(0.1);
        textStyle15Weight = TypographyTokens.textStyle14Weight;
    }
}
