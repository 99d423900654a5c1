/*
 * Remembers a composable lambda by key through the real composer, wraps it as d_2, then refreshes
 * the wrapper's cached composer state.
 */
package Q;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda under the decompiler's name. */
public final class j_2 {
    private j_2() {
    }

    public static d_2 d(int key, Object block, I.p_2 composer) {
        d_2 lambda = d_2.wrap(ComposableLambdaKt.rememberComposableLambda(key, true, d_2.adapt(block), composer.real, 0));
        composer.refresh();
        return lambda;
    }
}
