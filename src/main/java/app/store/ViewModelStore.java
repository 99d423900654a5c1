package app.store;

/** An owner's ViewModelStore under the name the screens use. */
public final class ViewModelStore {
    public final androidx.lifecycle.ViewModelStore real;

    public ViewModelStore(androidx.lifecycle.ViewModelStore real) {
        this.real = real;
    }
}
