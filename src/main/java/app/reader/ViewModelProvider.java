package app.reader;

import androidx.lifecycle.ViewModel;

/** lifecycle's ViewModelProvider under the name the screens use (get takes the class, then the key). */
public final class ViewModelProvider {
    private final androidx.lifecycle.ViewModelProvider real;

    public ViewModelProvider(app.store.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, app.extras.Extras extras) {
        this.real = new androidx.lifecycle.ViewModelProvider(store.real, factory, extras.real);
    }

    @SuppressWarnings("unchecked")
    public ViewModel get(app.internal.ClassRef modelClass, String key) {
        return real.get(key, (Class<ViewModel>) kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass.real));
    }
}
