package com.lanvitor.extensivereadingtutor.storage.room;

// Base migration: runs applyChanges, then drops the partial unique indexes
// one_active_book and one_active_fragment.
public abstract class ApplyChangesMigration extends r1.a_2 {
	public abstract void applyChanges(x1.a_2 database);

	public ApplyChangesMigration(int startVersion, int endVersion) {
		super(startVersion, endVersion);
	}

	/**
	 * Final, so every subclass gets the index drops after its own changes. TutorSchemaCallback
	 * re-creates one_active_fragment.
	 */
	@Override
	public final void migrate(x1.a_2 database) {
		this.applyChanges(database);
		// IF EXISTS keeps the drop harmless when the index is absent.
		database.s("DROP INDEX IF EXISTS one_active_book");
		database.s("DROP INDEX IF EXISTS one_active_fragment");
	}
}
