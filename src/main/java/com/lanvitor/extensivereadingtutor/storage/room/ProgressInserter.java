package com.lanvitor.extensivereadingtutor.storage.room;

public final class ProgressInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (ProgressEntity) entity);
    }

    public void bind(w1.c_2 statement, ProgressEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.l(entity.getBookId(), 1);
        statement.a(2, entity.getBlockOrder());
        statement.a(3, entity.getCodePoint());
        // Only activeSessionId may be absent; the other five fields are always bound.
        String activeSessionId = entity.getActiveSessionId();
        if (activeSessionId == null) {
            statement.d(4);
        } else {
            statement.l(activeSessionId, 4);
        }
        statement.l(entity.getCompletedFragmentIds(), 5);
        statement.a(6, entity.getUpdatedAt());
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // OR REPLACE: a row conflicting on a unique key is deleted and replaced by this one, so
        // repeated saves overwrite instead of failing.
        return "INSERT OR REPLACE INTO `reading_progress` (`bookId`,`blockOrder`,`codePoint`,`activeSessionId`,`completedFragmentIds`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }
}
