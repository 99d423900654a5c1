package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

// Runs one of the DAO operations that take a key and a list, selected by kind.
public final class StringListDaoTransaction implements c2.c_2 {
    public final int kind;
    public final String key;
    public final List list;

    public StringListDaoTransaction(int kind, String key, List list) {
        this.kind = kind;
        this.key = key;
        this.list = list;
    }

    @Override
    public final Object invoke(Object connection) {
        // Kind 0 deletes documents for the key, 1 queries call ids, and any other value runs
        // transactionDeleteDocuments. These helpers are static, so no DAO instance is held.
        switch(this.kind){
            case 0:
                return RoomReadingDao.transactionDeleteDocumentsForKey(
                        this.key,
                        this.list,
                        (w1.a_2) connection
                );
            case 1:
                return RoomReadingDao.queryCallIds(
                        this.key,
                        this.list,
                        (w1.a_2) connection
                );
            default:
                return RoomReadingDao.transactionDeleteDocuments(
                        this.key,
                        this.list,
                        (w1.a_2) connection
                );
        }
    }
}
