package com.lanvitor.extensivereadingtutor.storage.room;

public final class AnchorInserter extends androidx.room.d_2 {
    @Override // androidx.room.d_2
    public void bind(w1.c_2 statement, Object entity) {
        bind(statement, (AnchorEntity) entity);
    }

    public void bind(w1.c_2 statement, AnchorEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        // Binds all eleven columns in createQuery order; none is nullable here.
        statement.a(1, entity.getRowId());
        statement.l(entity.getFragmentId(), 2);
        statement.a(3, entity.getOrdinal());
        statement.l(entity.getBookId(), 4);
        statement.a(5, entity.getSpineIndex());
        statement.l(entity.getSpineHref(), 6);
        statement.l(entity.getBlockId(), 7);
        statement.a(8, entity.getStartCodePoint());
        statement.a(9, entity.getEndCodePoint());
        statement.l(entity.getQuote(), 10);
        statement.l(entity.getQuoteSha256(), 11);
    }

    @Override // androidx.room.d_2
    public String createQuery() {
        // nullif(?, 0) sends NULL instead of a rowId of 0; any other value is inserted unchanged,
        // and under OR ABORT a duplicate key fails the insert.
        return "INSERT OR ABORT INTO `fragment_anchors` (`rowId`,`fragmentId`,`ordinal`,`bookId`,`spineIndex`,`spineHref`,`blockId`,`startCodePoint`,`endCodePoint`,`quote`,`quoteSha256`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
