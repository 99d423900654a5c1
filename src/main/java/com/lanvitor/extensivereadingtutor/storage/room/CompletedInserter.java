package com.lanvitor.extensivereadingtutor.storage.room;

public final class CompletedInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (CompletedEntity) entity);
    }

    /**
     * Binds all five columns in createQuery order; none is nullable.
     */
    public void bind(androidx.sqlite.SQLiteStatement statement, CompletedEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getBookId());
        statement.bindText(3, entity.getSessionId());
        statement.bindText(4, entity.getFragmentId());
        statement.bindLong(5, entity.getCompletedAt());
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // OR ABORT: recording a range whose key already exists fails rather than overwriting it.
        return "INSERT OR ABORT INTO `completed_ranges` (`id`,`bookId`,`sessionId`,`fragmentId`,`completedAt`) VALUES (?,?,?,?,?)";
    }
}
