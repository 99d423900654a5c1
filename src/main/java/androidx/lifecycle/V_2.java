package androidx.lifecycle;

/** ViewModelStoreOwner under the decompiler's name (the activity is one). */
public interface V_2 extends ViewModelStoreOwner {
}
