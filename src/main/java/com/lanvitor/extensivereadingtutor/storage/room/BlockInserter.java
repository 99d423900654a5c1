package com.lanvitor.extensivereadingtutor.storage.room;

/**
 * Binds a BlockEntity to the insert below; parameter indexes 1 to 8 follow the column order of
 * that column list.
 */
public final class BlockInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (BlockEntity) entity);
    }

    public void bind(androidx.sqlite.SQLiteStatement statement, BlockEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        // Each bind names the parameter index first, then the value.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getBookId());
        statement.bindLong(3, entity.getSpineIndex());
        statement.bindText(4, entity.getSpineHref());
        statement.bindLong(5, entity.getOrderInBook());
        statement.bindText(6, entity.getText());
        statement.bindText(7, entity.getTextHash());
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, chapterTitle);
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // OR ABORT: a row conflicting on a key fails the insert instead of overwriting it.
        return "INSERT OR ABORT INTO `book_blocks` (`id`,`bookId`,`spineIndex`,`spineHref`,`orderInBook`,`text`,`textHash`,`chapterTitle`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
