package com.lanvitor.extensivereadingtutor.storage.room;

public final class SessionInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (SessionEntity) entity);
    }

    /**
     * Binds fifteen columns in createQuery order. prepareCallId, evaluateCallId, completedAt,
     * observationsAppliedAt, introduction and preparedStrategy are optional; the other nine are
     * always bound.
     */
    public void bind(androidx.sqlite.SQLiteStatement statement, SessionEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getBookId());
        statement.bindText(3, entity.getFragmentId());
        statement.bindText(4, entity.getLearnerId());
        statement.bindText(5, entity.getStrategyVersion());
        statement.bindLong(6, entity.getCreatedAt());
        statement.bindText(7, entity.getStatus());
        String prepareCallId = entity.getPrepareCallId();
        if (prepareCallId == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, prepareCallId);
        }
        String evaluateCallId = entity.getEvaluateCallId();
        if (evaluateCallId == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, evaluateCallId);
        }
        statement.bindLong(10, entity.getUpdatedAt());
        // The boxed Long keeps an unset time apart from 0; only a non-null value is unwrapped, so
        // longValue never sees null.
        Long completedAt = entity.getCompletedAt();
        if (completedAt == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, completedAt.longValue());
        }
        Long observationsAppliedAt = entity.getObservationsAppliedAt();
        if (observationsAppliedAt == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, observationsAppliedAt.longValue());
        }
        String introduction = entity.getIntroduction();
        if (introduction == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, introduction);
        }
        // hintsJson sits between two nullable columns but is always bound.
        statement.bindText(14, entity.getHintsJson());
        String preparedStrategy = entity.getPreparedStrategy();
        if (preparedStrategy == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, preparedStrategy);
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // Column count and order must stay in step with bind: fifteen placeholders, fifteen
        // indexes.
        return "INSERT OR ABORT INTO `lesson_sessions` (`id`,`bookId`,`fragmentId`,`learnerId`,`strategyVersion`,`createdAt`,`status`,`prepareCallId`,`evaluateCallId`,`updatedAt`,`completedAt`,`observationsAppliedAt`,`introduction`,`hintsJson`,`preparedStrategy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
