package com.lanvitor.extensivereadingtutor.storage.room;

public final class AnchorInserter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        bind(statement, (AnchorEntity) entity);
    }

    public void bind(androidx.sqlite.SQLiteStatement statement, AnchorEntity entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        // Binds all eleven columns in createQuery order; none is nullable here.
        statement.bindLong(1, entity.getRowId());
        statement.bindText(2, entity.getFragmentId());
        statement.bindLong(3, entity.getOrdinal());
        statement.bindText(4, entity.getBookId());
        statement.bindLong(5, entity.getSpineIndex());
        statement.bindText(6, entity.getSpineHref());
        statement.bindText(7, entity.getBlockId());
        statement.bindLong(8, entity.getStartCodePoint());
        statement.bindLong(9, entity.getEndCodePoint());
        statement.bindText(10, entity.getQuote());
        statement.bindText(11, entity.getQuoteSha256());
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // nullif(?, 0) sends NULL instead of a rowId of 0; any other value is inserted unchanged,
        // and under OR ABORT a duplicate key fails the insert.
        return "INSERT OR ABORT INTO `fragment_anchors` (`rowId`,`fragmentId`,`ordinal`,`bookId`,`spineIndex`,`spineHref`,`blockId`,`startCodePoint`,`endCodePoint`,`quote`,`quoteSha256`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }
}
