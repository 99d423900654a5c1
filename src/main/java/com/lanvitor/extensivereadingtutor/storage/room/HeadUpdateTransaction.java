/*
 * Holds the arguments for one session-head update and, when invoked with a SQLite connection,
 * forwards them with that connection to RoomReadingDao.transactionUpdateHead, returning its result
 * unchanged.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

// Runs the head update with the captured arguments.
public final class HeadUpdateTransaction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String bookId;
    public final String sessionId;
    public final String headHash;
    public final long sequence;
    /**
     * Both optional values are boxed, so null can be captured here and carried through to the
     * helper.
     */
    public final Long firstOptional;
    public final Long secondOptional;
    public final String lastHash;

    /**
     * Takes lastHash (the evaluate call id) before sequence (updatedAt), matching TutorDao.updateHead.
     */
    public HeadUpdateTransaction(
            String bookId,
            String sessionId,
            String headHash,
            String lastHash,
            long sequence,
            Long firstOptional,
            Long secondOptional){
        this.bookId = bookId;
        this.sessionId = sessionId;
        this.headHash = headHash;
        this.sequence = sequence;
        this.firstOptional = firstOptional;
        this.secondOptional = secondOptional;
        this.lastHash = lastHash;
    }

    @Override
    public final Object invoke(Object object) {
        // The order here is sequence, the two optional Longs, then lastHash, which differs from
        // the constructor order; several arguments are Strings, so a reordering on either side
        // still compiles and silently swaps values.
        return RoomReadingDao.transactionUpdateHead(
                bookId,
                sessionId,
                headHash,
                sequence,
                firstOptional,
                secondOptional,
                lastHash,
                (androidx.sqlite.SQLiteConnection) object
        );
    }
}
