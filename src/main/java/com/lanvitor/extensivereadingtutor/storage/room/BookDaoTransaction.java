/*
 * Captures a DAO and one book entity and, when invoked with a SQLite connection, hands all three
 * to a static RoomReadingDao helper; the kind fixed at construction picks which helper runs.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

// Updates (kind 0) or inserts the book entity.
public final class BookDaoTransaction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final RoomReadingDao dao;
    public final BookEntity entity;

    public BookDaoTransaction(RoomReadingDao dao, BookEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object object) {
        switch(kind){
            case 0:
                // The argument must be an androidx.sqlite.SQLiteConnection, or the cast throws
                // ClassCastException before the helper runs.
                return RoomReadingDao.transactionUpdateBook(dao, this.entity, (androidx.sqlite.SQLiteConnection) object);
            // Every kind other than 0, including negative values, takes the insert path.
            default:
                return RoomReadingDao.transactionInsertBook(dao, this.entity, (androidx.sqlite.SQLiteConnection) object);

        }
    }
}
