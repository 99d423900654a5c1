package com.lanvitor.extensivereadingtutor.storage.room;

// Migration from schema version 2 to 3; it adds nothing beyond the base class's index drops.
public final class MigrationV2ToV3 extends ApplyChangesMigration {
    public MigrationV2ToV3() {
        // withTutorSchema reads these start and end versions when registering the migration.
        super(2, 3);
    }

    @Override
    public void applyChanges(androidx.sqlite.db.SupportSQLiteDatabase database) {
    }
}
