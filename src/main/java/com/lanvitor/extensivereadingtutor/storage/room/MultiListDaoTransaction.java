/*
 * Captures a DAO and a list and, when invoked with a SQLite connection, passes the DAO, the list
 * and that connection to one of six static RoomReadingDao batch-insert helpers chosen by kind,
 * returning that helper's result.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

// Runs one of the list-taking DAO operations, selected by kind.
public final class MultiListDaoTransaction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final RoomReadingDao dao;
    /**
     * A raw List with no element type, so the compiler does not check that its items match the
     * entity type the chosen helper expects.
     */
    public final List args;

    public MultiListDaoTransaction(RoomReadingDao dao, List args, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.args = args;
    }

    /**
     * The argument is cast to androidx.sqlite.SQLiteConnection, so anything else throws
     * ClassCastException before any helper runs.
     */
    @Override
    public final Object invoke(Object connection){
        switch(kind){
            case 1:
                return RoomReadingDao.transactionInsertQuestions(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            case 2:
                return RoomReadingDao.transactionInsertQuestionReviews(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            case 3:
                return RoomReadingDao.transactionInsertAnswers(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            case 4:
                return RoomReadingDao.transactionInsertAnchors(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            case 0:
                return RoomReadingDao.transactionInsertKnowledge(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
            // Any kind outside 0 to 4, such as 5 or -1, inserts blocks.
            default:
                return RoomReadingDao.transactionInsertBlocks(
                        dao,
                        args,
                        (androidx.sqlite.SQLiteConnection) connection
                );
        }
    }
}
