package com.lanvitor.extensivereadingtutor.storage.room;

public final class SessionInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (SessionEntity) entity);
    }

    /**
     * Binds fifteen columns in createQuery order. prepareCallId, evaluateCallId, completedAt,
     * observationsAppliedAt, introduction and preparedStrategy are optional; the other nine are
     * always bound.
     */
    public void bind(w1.c_2 statement, SessionEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.l(entity.getId(), 1);
        statement.l(entity.getBookId(), 2);
        statement.l(entity.getFragmentId(), 3);
        statement.l(entity.getLearnerId(), 4);
        statement.l(entity.getStrategyVersion(), 5);
        statement.a(6, entity.getCreatedAt());
        statement.l(entity.getStatus(), 7);
        String prepareCallId = entity.getPrepareCallId();
        if (prepareCallId == null) {
            statement.d(8);
        } else {
            statement.l(prepareCallId, 8);
        }
        String evaluateCallId = entity.getEvaluateCallId();
        if (evaluateCallId == null) {
            statement.d(9);
        } else {
            statement.l(evaluateCallId, 9);
        }
        statement.a(10, entity.getUpdatedAt());
        // The boxed Long keeps an unset time apart from 0; only a non-null value is unwrapped, so
        // longValue never sees null.
        Long completedAt = entity.getCompletedAt();
        if (completedAt == null) {
            statement.d(11);
        } else {
            statement.a(11, completedAt.longValue());
        }
        Long observationsAppliedAt = entity.getObservationsAppliedAt();
        if (observationsAppliedAt == null) {
            statement.d(12);
        } else {
            statement.a(12, observationsAppliedAt.longValue());
        }
        String introduction = entity.getIntroduction();
        if (introduction == null) {
            statement.d(13);
        } else {
            statement.l(introduction, 13);
        }
        // hintsJson sits between two nullable columns but is always bound.
        statement.l(entity.getHintsJson(), 14);
        String preparedStrategy = entity.getPreparedStrategy();
        if (preparedStrategy == null) {
            statement.d(15);
        } else {
            statement.l(preparedStrategy, 15);
        }
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // Column count and order must stay in step with bind: fifteen placeholders, fifteen
        // indexes.
        return "INSERT OR ABORT INTO `lesson_sessions` (`id`,`bookId`,`fragmentId`,`learnerId`,`strategyVersion`,`createdAt`,`status`,`prepareCallId`,`evaluateCallId`,`updatedAt`,`completedAt`,`observationsAppliedAt`,`introduction`,`hintsJson`,`preparedStrategy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
