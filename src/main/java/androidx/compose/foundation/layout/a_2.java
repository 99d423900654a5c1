package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

/** A box's scope under the decompiler's name: a() aligns a child to the bottom centre. */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public U.p_2 a() {
        return U.p_2.of(BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, Alignment.Companion.getBottomCenter()));
    }
}
