/*
 * Pairs a Preferences value named fontFamily with a TextStyle value named fontWeight. The
 * constructor sets both once and checks neither for null.
 */
package ui.text.style;

import state.Preferences;

import styles.TextStyle;

public final class FontSelection {
    public FontSelection(Preferences fontFamily, TextStyle fontWeight) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
    }

    public final Preferences fontFamily;
    public final TextStyle fontWeight;
}
