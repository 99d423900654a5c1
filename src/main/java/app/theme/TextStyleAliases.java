/*
 * Exposes 35 long aliases copied from ColorTokens at class load, so reading any alias first
 * initializes ColorTokens. Most slots take the ColorTokens entry with the same number. styleRef14
 * repeats styleRef07, and styleRef25 and styleRef26 both repeat styleRef01, so those slots always
 * hold the same value as their source and no ColorTokens entry is read for them. The fields are
 * final and set only in the static block, so each alias keeps the value ColorTokens had when this
 * class was initialized.
 */
package app.theme;

public abstract class TextStyleAliases {
    public static final long styleRef01;
    public static final long styleRef02;
    public static final long styleRef03;
    public static final long styleRef04;
    public static final long styleRef05;
    public static final long styleRef06;
    public static final long styleRef07;
    public static final long styleRef08;
    public static final long styleRef09;
    public static final long styleRef10;
    public static final long styleRef11;
    public static final long styleRef12;
    public static final long styleRef13;
    public static final long styleRef14;
    public static final long styleRef15;
    public static final long styleRef16;
    public static final long styleRef17;
    public static final long styleRef18;
    public static final long styleRef19;
    public static final long styleRef20;

    public static final long styleRef21;

    public static final long styleRef22;

    public static final long styleRef23;

    public static final long styleRef24;

    public static final long styleRef25;
    public static final long styleRef26;
    public static final long styleRef27;
    public static final long styleRef28;
    public static final long styleRef29;
    public static final long styleRef30;
    public static final long styleRef31;
    public static final long styleRef32;
    public static final long styleRef33;
    public static final long styleRef34;
    public static final long styleRef35;

    static {
        styleRef01 = ColorTokens.colorRef01;
        styleRef02 = ColorTokens.colorRef02;
        styleRef03 = ColorTokens.colorRef03;
        styleRef04 = ColorTokens.colorRef04;
        styleRef05 = ColorTokens.colorRef05;
        styleRef06 = ColorTokens.colorRef06;
        styleRef07 = ColorTokens.colorRef07;
        styleRef08 = ColorTokens.colorRef08;
        styleRef09 = ColorTokens.colorRef09;
        styleRef10 = ColorTokens.colorRef10;
        styleRef11 = ColorTokens.colorRef11;
        styleRef12 = ColorTokens.colorRef12;
        styleRef13 = ColorTokens.colorRef13;
        // Reads styleRef07 by simple name, so moving this line above that assignment fails to
        // compile rather than quietly reading 0.
        styleRef14 = styleRef07;
        styleRef15 = ColorTokens.colorRef15;
        styleRef16 = ColorTokens.colorRef16;
        styleRef17 = ColorTokens.colorRef17;
        styleRef18 = ColorTokens.colorRef18;
        styleRef19 = ColorTokens.colorRef19;
        styleRef20 = ColorTokens.colorRef20;
        styleRef21 = ColorTokens.colorRef21;
        styleRef22 = ColorTokens.colorRef22;
        styleRef23 = ColorTokens.colorRef23;
        styleRef24 = ColorTokens.colorRef24;
        // Starts a two-step copy: styleRef25 takes styleRef01, and the next line copies
        // styleRef25, so both end up equal to styleRef01 and the order of these lines must stay.
        styleRef25 = styleRef01;
        // Reads styleRef25, assigned just above, so this line must stay below it.
        styleRef26 = styleRef25;
        styleRef27 = ColorTokens.colorRef27;
        styleRef28 = ColorTokens.colorRef28;
        styleRef29 = ColorTokens.colorRef29;
        styleRef30 = ColorTokens.colorRef30;
        styleRef31 = ColorTokens.colorRef31;
        styleRef32 = ColorTokens.colorRef32;
        styleRef33 = ColorTokens.colorRef33;
        styleRef34 = ColorTokens.colorRef34;
        styleRef35 = ColorTokens.colorRef35;
    }
}
