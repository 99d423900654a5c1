package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The Compose runtime's changed-flags helper under the name the lesson's restart lambdas call. */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
