/*
 * Looks up a view's ViewModelStoreOwner and returns it only when it is a V_2, else null.
 */
package androidx.lifecycle;

import android.view.View;

/** ViewTreeViewModelStoreOwner.get under the decompiler's name. */
public final class L_2 {
    private L_2() {
    }

    public static V_2 e(View view) {
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(view);
        return owner instanceof V_2 ? (V_2) owner : null;
    }
}
