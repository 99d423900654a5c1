/*
 * Turns the fifteen numbered TypographyTokens groups into TextStyle constants at class load. Each
 * constant comes from one P_2.a call that takes the shared base, then the group's line height,
 * weight, family, letter spacing and size, then null and the int 16645977. DefaultStyles built
 * that base with P_2.a too, but passed zeros and nulls in these slots, a LineHeightStyle where
 * null goes here, and a different int. The styles are built in order from style01 to style15 and
 * never reassigned.
 */
package app.theme;

import A0.P_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Fifteen TextStyle styles, each built from DefaultStyles.defaultTextStyle and the TypographyTokens
 * entries with the same number. Reading those fields here initializes both classes.
 */
public abstract class TextStyles {
    public static final TextStyle style01;
    public static final TextStyle style02;
    public static final TextStyle style03;
    public static final TextStyle style04;
    public static final TextStyle style05;
    public static final TextStyle style06;
    public static final TextStyle style07;
    public static final TextStyle style08;
    public static final TextStyle style09;
    public static final TextStyle style10;
    public static final TextStyle style11;
    public static final TextStyle style12;
    public static final TextStyle style13;
    public static final TextStyle style14;
    public static final TextStyle style15;

    static {
        // All fifteen calls share this one base, so any change to DefaultStyles.defaultTextStyle
        // reaches every style at once.
        TextStyle baseStyle = DefaultStyles.defaultTextStyle;
        // Only group 1 is read into locals first; the other fourteen calls read their tokens
        // inline in the same argument positions.
        FontFamily family = TypographyTokens.textStyle1Family;
        FontWeight weight = TypographyTokens.textStyle1Weight;
        long lineHeight = TypographyTokens.textStyle1LineHeight;
        long size = TypographyTokens.textStyle1Size;
        long letterSpacing = TypographyTokens.textStyle1LetterSpacing;
        // The arguments go as line height, weight, family, letter spacing, size, which is not the
        // order the locals are declared in above, so keep the positions when editing any of these
        // calls.
        style01 = P_2.a(baseStyle, lineHeight, weight, family, letterSpacing, size, null, 16645977);
        style02 = P_2.a(baseStyle, TypographyTokens.textStyle2LineHeight, TypographyTokens.textStyle2Weight, TypographyTokens.textStyle2Family, TypographyTokens.textStyle2LetterSpacing, TypographyTokens.textStyle2Size, null, 16645977);
        style03 = P_2.a(baseStyle, TypographyTokens.textStyle3LineHeight, TypographyTokens.textStyle3Weight, TypographyTokens.textStyle3Family, TypographyTokens.textStyle3LetterSpacing, TypographyTokens.textStyle3Size, null, 16645977);
        // style04 receives the only negated letter spacing, built by the sign flip in
        // TypographyTokens.
        style04 = P_2.a(baseStyle, TypographyTokens.textStyle4LineHeight, TypographyTokens.textStyle4Weight, TypographyTokens.textStyle4Family, TypographyTokens.textStyle4LetterSpacing, TypographyTokens.textStyle4Size, null, 16645977);
        style05 = P_2.a(baseStyle, TypographyTokens.textStyle5LineHeight, TypographyTokens.textStyle5Weight, TypographyTokens.textStyle5Family, TypographyTokens.textStyle5LetterSpacing, TypographyTokens.textStyle5Size, null, 16645977);
        style06 = P_2.a(baseStyle, TypographyTokens.textStyle6LineHeight, TypographyTokens.textStyle6Weight, TypographyTokens.textStyle6Family, TypographyTokens.textStyle6LetterSpacing, TypographyTokens.textStyle6Size, null, 16645977);
        style07 = P_2.a(baseStyle, TypographyTokens.textStyle7LineHeight, TypographyTokens.textStyle7Weight, TypographyTokens.textStyle7Family, TypographyTokens.textStyle7LetterSpacing, TypographyTokens.textStyle7Size, null, 16645977);
        style08 = P_2.a(baseStyle, TypographyTokens.textStyle8LineHeight, TypographyTokens.textStyle8Weight, TypographyTokens.textStyle8Family, TypographyTokens.textStyle8LetterSpacing, TypographyTokens.textStyle8Size, null, 16645977);
        style09 = P_2.a(baseStyle, TypographyTokens.textStyle9LineHeight, TypographyTokens.textStyle9Weight, TypographyTokens.textStyle9Family, TypographyTokens.textStyle9LetterSpacing, TypographyTokens.textStyle9Size, null, 16645977);
        // From group 10 on, the weight traced through TypographyTokens is ThemeColors.primary
        // rather than secondary.
        style10 = P_2.a(baseStyle, TypographyTokens.textStyle10LineHeight, TypographyTokens.textStyle10Weight, TypographyTokens.textStyle10Family, TypographyTokens.textStyle10LetterSpacing, TypographyTokens.textStyle10Size, null, 16645977);
        style11 = P_2.a(baseStyle, TypographyTokens.textStyle11LineHeight, TypographyTokens.textStyle11Weight, TypographyTokens.textStyle11Family, TypographyTokens.textStyle11LetterSpacing, TypographyTokens.textStyle11Size, null, 16645977);
        style12 = P_2.a(baseStyle, TypographyTokens.textStyle12LineHeight, TypographyTokens.textStyle12Weight, TypographyTokens.textStyle12Family, TypographyTokens.textStyle12LetterSpacing, TypographyTokens.textStyle12Size, null, 16645977);
        // style13's weight traces back through textStyle9Weight to ThemeColors.secondary, while
        // style10 to style12, style14 and style15 all carry ThemeColors.primary.
        style13 = P_2.a(baseStyle, TypographyTokens.textStyle13LineHeight, TypographyTokens.textStyle13Weight, TypographyTokens.textStyle13Family, TypographyTokens.textStyle13LetterSpacing, TypographyTokens.textStyle13Size, null, 16645977);
        style14 = P_2.a(baseStyle, TypographyTokens.textStyle14LineHeight, TypographyTokens.textStyle14Weight, TypographyTokens.textStyle14Family, TypographyTokens.textStyle14LetterSpacing, TypographyTokens.textStyle14Size, null, 16645977);
        // The tokens for groups 10 and 15 are equal in all five fields, so style10 and style15
        // come out alike.
        style15 = P_2.a(baseStyle, TypographyTokens.textStyle15LineHeight, TypographyTokens.textStyle15Weight, TypographyTokens.textStyle15Family, TypographyTokens.textStyle15LetterSpacing, TypographyTokens.textStyle15Size, null, 16645977);
    }
}
