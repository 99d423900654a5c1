package app.activity;

import androidx.activity.ComponentActivity;

/**
 * ComponentActivity as the screens reach it: its view model store and creation extras, and its
 * activity result registry in the field resultRegistry.
 */
public abstract class HostActivity extends ComponentActivity implements androidx.lifecycle.V_2, androidx.lifecycle.j_2, app.registry.RegistryOwner {
    public final ResultRegistry resultRegistry = new ResultRegistry(getActivityResultRegistry());

    public app.extras.Extras creationExtras() {
        return new app.extras.Extras(getDefaultViewModelCreationExtras());
    }

    public app.store.ViewModelStore viewModelStore() {
        return new app.store.ViewModelStore(getViewModelStore());
    }
}
