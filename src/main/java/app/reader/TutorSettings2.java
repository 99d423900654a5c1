/*
 * Declares one process-wide preferences DataStore named tutor_settings through the DataStore
 * property delegate, with no migrations and its work on the IO dispatcher under a supervisor job.
 * The static initialiser builds the delegate once, and getTutorSettings2 resolves it for a
 * Context.
 */
package app.reader;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.List;

public abstract class TutorSettings2 {
    public static final KProperty[] $$delegatedProperties;
    public static final ReadOnlyProperty holder;

    static {
        // The delegate's getValue receives this property reference, so index 0 of
        // $$delegatedProperties must stay this reference.
        PropertyReference1Impl tutorSettingsRef = new PropertyReference1Impl(TutorSettings2.class, "tutorSettings", "getTutorSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        $$delegatedProperties = new KProperty[]{tutorSettingsRef};
        // The migrations list is empty, so stored data is read as it is.
        Function1<Context, List> produceMigrations = context -> CollectionsKt.emptyList();
        // Read for its class initialisation only.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A SupervisorJob keeps one failed child from cancelling the scope the store runs its work
        // in.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        holder = PreferenceDataStoreDelegateKt.preferencesDataStore("tutor_settings", null, (Function1) produceMigrations, scope);
    }

    /**
     * Returns the single settings store for the process and builds it on the first call. The
     * store is built on the application context rather than the object passed in.
     */
    public static final DataStore<Preferences> getTutorSettings2(Context context) {
        return (DataStore<Preferences>) holder.getValue(context, $$delegatedProperties[0]);
    }
}
