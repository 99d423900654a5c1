/*
 * Registers an activity-result launcher when the effect starts and unregisters it on dispose.
 * invoke registers contract under key with the wrapped registry and keeps the returned launcher in
 * holder. It then returns a DisposableEffectResult whose dispose unregisters through holder.
 */
package app.bridge;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

/**
 * rememberLauncherForActivityResult's effect: registers the contract under the key with the
 * registry, delivering results to the current callback, and unregisters when disposed.
 */
public final class LauncherRegistration implements app.functional.UnaryFunction {
    public final app.results.LauncherHolder holder;
    public final app.activity.ResultRegistry registry;
    public final String key;
    public final ActivityResultContract<Object, Object> contract;
    public final app.runtime.MutableState onResult;

    @SuppressWarnings("unchecked")
    public LauncherRegistration(app.results.LauncherHolder holder, app.activity.ResultRegistry registry, String key, Object contract, app.runtime.MutableState onResult, int kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        // Unchecked cast: an object that is no ActivityResultContract fails here with
        // ClassCastException.
        this.contract = (ActivityResultContract<Object, Object>) contract;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object scope) {
        // The callback reads onResult when a result arrives, not at registration. A newer callback
        // stored in the state therefore gets the result without registering again.
        ActivityResultCallback<Object> callback = result -> app.functional.Functions.unary(onResult.getValue()).invoke(result);
        holder.real.setLauncher(registry.real.register(key, contract, callback));
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                holder.real.unregister();
            }
        };
    }
}
