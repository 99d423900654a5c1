package com.lanvitor.extensivereadingtutor.storage.room;

// Base migration: runs applyChanges, then drops the partial unique indexes
// one_active_book and one_active_fragment.
public abstract class ApplyChangesMigration extends androidx.room.migration.Migration {
	public abstract void applyChanges(androidx.sqlite.db.SupportSQLiteDatabase database);

	public ApplyChangesMigration(int startVersion, int endVersion) {
		super(startVersion, endVersion);
	}

	/**
	 * Final, so every subclass gets the index drops after its own changes. TutorSchemaCallback
	 * re-creates one_active_fragment.
	 */
	@Override
	public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
		this.applyChanges(database);
		// IF EXISTS keeps the drop harmless when the index is absent.
		database.execSQL("DROP INDEX IF EXISTS one_active_book");
		database.execSQL("DROP INDEX IF EXISTS one_active_fragment");
	}
}
