package com.lanvitor.extensivereadingtutor.storage.room;

public final class PedagogyDocumentsMigration extends ApplyChangesMigration {
    public PedagogyDocumentsMigration() {
        super(1, 2);
    }

    @Override // ApplyChangesMigration
    public void applyChanges(androidx.sqlite.db.SupportSQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // IF NOT EXISTS keeps this step from failing when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS pedagogy_documents (kind TEXT NOT NULL, ownerId TEXT NOT NULL, payloadJson TEXT NOT NULL, PRIMARY KEY(kind, ownerId))");
    }
}
