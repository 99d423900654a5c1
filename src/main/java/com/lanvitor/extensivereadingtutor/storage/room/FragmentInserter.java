package com.lanvitor.extensivereadingtutor.storage.room;

public final class FragmentInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (FragmentEntity) entity);
    }

    /**
     * Indexes 1 to 8 match the column order in createQuery; chapterTitle and chapterHref are the
     * only nullable fields and take a separate call when absent.
     */
    public void bind(androidx.sqlite.SQLiteStatement statement, FragmentEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getBookId());
        statement.bindText(3, entity.getOriginalText());
        statement.bindText(4, entity.getTextHash());
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, chapterTitle);
        }
        String chapterHref = entity.getChapterHref();
        if (chapterHref == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, chapterHref);
        }
        statement.bindLong(7, entity.getCodePointLength());
        statement.bindText(8, entity.getSegmentationVersion());
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // OR ABORT makes a conflicting row fail the statement instead of replacing the stored
        // fragment.
        return "INSERT OR ABORT INTO `fragments` (`id`,`bookId`,`originalText`,`textHash`,`chapterTitle`,`chapterHref`,`codePointLength`,`segmentationVersion`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
