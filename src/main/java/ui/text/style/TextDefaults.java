/*
 * Builds the default TextStyle from 12 and false, and resolves it only when Platform.isSupported()
 * is true; otherwise resolved stays null.
 */
package ui.text.style;

import platform.Platform;

import styles.TextStyle;

public final class TextDefaults {
    public static final TextStyle defaultTextStyle;


    static {
        TextStyle txt = new TextStyle(12, false);
        txt.resolved = Platform.isSupported() ? txt.resolve() : null;

        defaultTextStyle = txt;
    }
}
