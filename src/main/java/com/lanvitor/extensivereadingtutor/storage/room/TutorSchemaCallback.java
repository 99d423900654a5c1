package com.lanvitor.extensivereadingtutor.storage.room;

// Creates the partial unique index that allows at most one non-COMPLETED session per fragment.
public final class TutorSchemaCallback extends androidx.room.A_2 {
    @Override
    public void onCreate(x1.a_2 db) {
        TutorStorageMappers.ensureOneActiveFragment(db);
    }

    /**
     * Re-creates the index that every ApplyChangesMigration drops, but not when db.V() returns
     * true.
     */
    @Override
    public void onOpen(x1.a_2 db) {
        if(!db.V()) {
            TutorStorageMappers.ensureOneActiveFragment(db);
        }
    }
}
