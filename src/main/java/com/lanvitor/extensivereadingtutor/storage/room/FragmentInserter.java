package com.lanvitor.extensivereadingtutor.storage.room;

public final class FragmentInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (FragmentEntity) entity);
    }

    /**
     * Indexes 1 to 8 match the column order in createQuery; chapterTitle and chapterHref are the
     * only nullable fields and take a separate call when absent.
     */
    public void bind(w1.c_2 statement, FragmentEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        statement.l(entity.getId(), 1);
        statement.l(entity.getBookId(), 2);
        statement.l(entity.getOriginalText(), 3);
        statement.l(entity.getTextHash(), 4);
        String chapterTitle = entity.getChapterTitle();
        if (chapterTitle == null) {
            statement.d(5);
        } else {
            statement.l(chapterTitle, 5);
        }
        String chapterHref = entity.getChapterHref();
        if (chapterHref == null) {
            statement.d(6);
        } else {
            statement.l(chapterHref, 6);
        }
        statement.a(7, entity.getCodePointLength());
        statement.l(entity.getSegmentationVersion(), 8);
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // OR ABORT makes a conflicting row fail the statement instead of replacing the stored
        // fragment.
        return "INSERT OR ABORT INTO `fragments` (`id`,`bookId`,`originalText`,`textHash`,`chapterTitle`,`chapterHref`,`codePointLength`,`segmentationVersion`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
