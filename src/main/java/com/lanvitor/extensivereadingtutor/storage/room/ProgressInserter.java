package com.lanvitor.extensivereadingtutor.storage.room;

public final class ProgressInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (ProgressEntity) entity);
    }

    public void bind(androidx.sqlite.SQLiteStatement statement, ProgressEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getBookId());
        statement.bindLong(2, entity.getBlockOrder());
        statement.bindLong(3, entity.getCodePoint());
        // Only activeSessionId may be absent; the other five fields are always bound.
        String activeSessionId = entity.getActiveSessionId();
        if (activeSessionId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, activeSessionId);
        }
        statement.bindText(5, entity.getCompletedFragmentIds());
        statement.bindLong(6, entity.getUpdatedAt());
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // OR REPLACE: a row conflicting on a unique key is deleted and replaced by this one, so
        // repeated saves overwrite instead of failing.
        return "INSERT OR REPLACE INTO `reading_progress` (`bookId`,`blockOrder`,`codePoint`,`activeSessionId`,`completedFragmentIds`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }
}
