package com.lanvitor.extensivereadingtutor.storage.room;

/**
 * Binds a BlockEntity to the insert below; parameter indexes 1 to 8 follow the column order of
 * that column list.
 */
public final class BlockInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (BlockEntity) entity);
    }

    public void bind(w1.c_2 statement, BlockEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        // String binds pass value then index; numeric binds pass index then value.
        statement.l(entity.getId(), 1);
        statement.l(entity.getBookId(), 2);
        statement.a(3, entity.getSpineIndex());
        statement.l(entity.getSpineHref(), 4);
        statement.a(5, entity.getOrderInBook());
        statement.l(entity.getText(), 6);
        statement.l(entity.getTextHash(), 7);
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle == null) {
            statement.d(8);
        } else {
            statement.l(chapterTitle, 8);
        }
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // OR ABORT: a row conflicting on a key fails the insert instead of overwriting it.
        return "INSERT OR ABORT INTO `book_blocks` (`id`,`bookId`,`spineIndex`,`spineHref`,`orderInBook`,`text`,`textHash`,`chapterTitle`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
