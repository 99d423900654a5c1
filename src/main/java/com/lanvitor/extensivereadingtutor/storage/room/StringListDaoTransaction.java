package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

// Runs one of the DAO operations that take a key and a list, selected by kind.
public final class StringListDaoTransaction implements kotlin.jvm.functions.Function1<Object, Object> {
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
        // Kind 0 queries observation ids, 1 queries call ids, and any other value runs
        // transactionDeleteDocuments. The key is the statement text with one placeholder per list
        // item. These helpers are static, so no DAO instance is held.
        switch(this.kind){
            case 0:
                return RoomReadingDao.queryObservationIds(
                        this.key,
                        this.list,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            case 1:
                return RoomReadingDao.queryCallIds(
                        this.key,
                        this.list,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            default:
                return RoomReadingDao.transactionDeleteDocuments(
                        this.key,
                        this.list,
                        (androidx.sqlite.SQLiteConnection) connection
                );
        }
    }
}
