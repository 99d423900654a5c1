package com.lanvitor.extensivereadingtutor.storage.room;

// Creates the partial unique index that allows at most one non-COMPLETED session per fragment.
public final class TutorSchemaCallback extends androidx.room.RoomDatabase.Callback {
    @Override
    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        TutorStorageMappers.ensureOneActiveFragment(db);
    }

    /**
     * Re-creates the index that every ApplyChangesMigration drops, but not when db.isReadOnly() returns
     * true.
     */
    @Override
    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if(!db.isReadOnly()) {
            TutorStorageMappers.ensureOneActiveFragment(db);
        }
    }
}
