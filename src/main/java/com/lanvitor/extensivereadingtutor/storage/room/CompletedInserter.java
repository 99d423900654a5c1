package com.lanvitor.extensivereadingtutor.storage.room;

public final class CompletedInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (CompletedEntity) entity);
    }

    /**
     * Binds all five columns in createQuery order; none is nullable.
     */
    public void bind(w1.c_2 statement, CompletedEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.l(entity.getId(), 1);
        statement.l(entity.getBookId(), 2);
        statement.l(entity.getSessionId(), 3);
        statement.l(entity.getFragmentId(), 4);
        statement.a(5, entity.getCompletedAt());
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // OR ABORT: recording a range whose key already exists fails rather than overwriting it.
        return "INSERT OR ABORT INTO `completed_ranges` (`id`,`bookId`,`sessionId`,`fragmentId`,`completedAt`) VALUES (?,?,?,?,?)";
    }
}
