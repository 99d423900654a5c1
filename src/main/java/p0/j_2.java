package p0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under the decompiler's name. */
public final class j_2 {
    private j_2() {
    }

    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
