package androidx.lifecycle;

/** HasDefaultViewModelProviderFactory under the decompiler's name (the activity is one). */
public interface j_2 extends HasDefaultViewModelProviderFactory {
}
