/*
 * Builds one shared TextStyle at class load from P_2.d and a LineHeightStyle option; TextStyles
 * derives all fifteen of its styles from it.
 */
package app.theme;

import A0.P_2;

import L0.f;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;

public abstract class DefaultStyles {
    public static final TextStyle defaultTextStyle;

    static {
        LineHeightStyle styleOption = f.i_2(f.b, 0);
        defaultTextStyle = P_2.a(P_2.d, ((long) 0), null, null, ((long) 0), ((long) 0), styleOption, 15204351);
    }
}
