package app.reader;

import android.content.Context;

import androidx.room.O_2;

import async.JobHandle;
import async.LearningDao;
import async.ProviderResponse;
import async.Scope;

import app.bookshelf.BookshelfUtilsKt;

import com.lanvitor.extensivereadingtutor.TutorApplication;

import common.CommonKt;
import datastore.FileStorage;
import datastore.MigrationStep;
import datastore.StoreImpl;
import delegates.NoMigrations;
import delegates.StoreDelegate;
import dispatchers.IoDispatcher;
import dispatchers.SchedulerDispatcher;
import preferences.DataStoreWrapper;
import producers.FileProducer;
import providers.PathProvider;
import reflect.PropertyRef;
import kotlin.jvm.internal.Intrinsics;
import runtime.PropertyReference;
import scopes.ScopeImpl;

import java.util.List;

public abstract class TutorSettings2 {
    public static final PropertyRef[] $$delegatedProperties;
    public static final StoreDelegate holder;

    static {
        PropertyReference tutorSettingsRef = new PropertyReference(TutorSettings2.class, "tutorSettings", "getTutorSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        $$delegatedProperties = new PropertyRef[]{tutorSettingsRef};
        // The store is created with no migrations.
        NoMigrations produceMigrations = NoMigrations.INSTANCE;
        // Read for its class initialisation only.
        SchedulerDispatcher defaultDispatcher = LearningDao.defaultDispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        // The supervisor job keeps one failed child from cancelling the store's scope. That scope
        // runs on the IO dispatcher.
        JobHandle job = ProviderResponse.supervisorJob();
        ScopeImpl scope = ProviderResponse.scopeOf(CommonKt.plus(ioDispatcher, job));
        holder = new StoreDelegate(produceMigrations, scope);
    }

    /**
     * Returns the single settings store for the process and builds it on the first call.
     */
    public static final DataStoreWrapper getTutorSettings2(TutorApplication tutorApplication) {
        StoreDelegate delegate = holder;
        DataStoreWrapper current = delegate.instance;
        // The fast path reads the instance without the lock. The null check is repeated under the
        // lock, so concurrent first callers build only one store.
        if (current == null) {
            DataStoreWrapper created;
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // Uses the application context rather than the object passed in.
                    Context applicationContext = tutorApplication.getApplicationContext();
                    List migrations = (List) delegate.produceMigrations.invoke(applicationContext);
                    Scope scope = delegate.scope;
                    FileProducer fileProducer = new FileProducer(5, applicationContext, delegate);
                    FileStorage storage = new FileStorage(new PathProvider(18, fileProducer));
                    O_2 corruptionHandler = new O_2(5);
                    List initTasks = BookshelfUtilsKt.listOf(new MigrationStep(migrations, null));
                    StoreImpl storeImpl = new StoreImpl(storage, initTasks, corruptionHandler, scope);
                    DataStoreWrapper inner = new DataStoreWrapper(0, storeImpl);
                    delegate.instance = new DataStoreWrapper(0, inner);
                }
                // Read after the check, so a store built by another thread is returned too.
                created = delegate.instance;
                Intrinsics.checkNotNull(created);
            }
            return created;
        }
        return current;
    }
}
