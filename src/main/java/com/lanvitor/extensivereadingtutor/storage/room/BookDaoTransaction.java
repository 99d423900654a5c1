package com.lanvitor.extensivereadingtutor.storage.room;

// Updates (kind 0) or inserts the book entity.
public final class BookDaoTransaction implements c2.c_2 {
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
        // Only kind 0 updates. Every other value, negatives included, inserts, so a wrong kind
        // turns an update into an insert.
        switch(kind){
            case 0:
                return RoomReadingDao.transactionUpdateBook(dao, this.entity, (w1.a_2) object);
            default:
                return RoomReadingDao.transactionInsertBook(dao, this.entity, (w1.a_2) object);

        }
    }
}
