/*
 * Binds one string key and a numeric kind and, when invoked with a SQLite connection, dispatches
 * to one of thirty static RoomReadingDao helpers. Those helpers are reads or deletes, and each one
 * receives the key and the connection and returns its result as an Object. Because every helper is
 * static, no DAO instance is captured.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

// Runs one of the single-key DAO operations, selected by kind.
public final class StringDaoTransaction implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * The key comes before the kind here, while StringListDaoTransaction takes the kind first.
     */
    public StringDaoTransaction(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    /**
     * Passed unchanged to whichever helper the kind selects, so its meaning as a book, session,
     * learner or other id depends on that helper.
     */
    public final String key;
    /**
     * Fixed at construction, so one instance always runs the same operation however many times it
     * is invoked.
     */
    public final int kind;

    /**
     * The cases appear out of numeric order, but a switch matches by value, so moving a case block
     * changes nothing, and a repeated label would not compile. The connection is cast, so a
     * non-SQLiteConnection argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object connection) {
        // Callers select the operation by number, so renumbering a case changes what they run.
        // Reads: 0 drafts, 1 calls, 2 book by hash, 3 book, 4 blocks, 5 fragments, 6 session,
        // 7 learner sessions, 12 submission, 13 retraction, 14 knowledge, 15 observation, 26
        // anchors, 27 answers, 28 questions. Per-book deletes: 8 question reviews, 9 retractions,
        // 10 questions, 11 calls, 16 proposals, 17 reviews, 18 sessions, 19 submissions, 20
        // answers, 21 completed, 22 drafts, 23 fragments, 24 observations; 25 deletes a learner's knowledge.
        switch (kind) {
            case 0:
                return RoomReadingDao.queryDrafts(key, (androidx.sqlite.SQLiteConnection) connection);
            case 1:
                return RoomReadingDao.queryCalls(key, (androidx.sqlite.SQLiteConnection) connection);
            case 2:
                return RoomReadingDao.queryBookByHash(key, (androidx.sqlite.SQLiteConnection) connection);
            case 3:
                return RoomReadingDao.queryBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 4:
                return RoomReadingDao.queryBlocks(key, (androidx.sqlite.SQLiteConnection) connection);
            case 5:
                return RoomReadingDao.queryFragments(key, (androidx.sqlite.SQLiteConnection) connection);
            case 6:
                return RoomReadingDao.querySession(key, (androidx.sqlite.SQLiteConnection) connection);
            case 7:
                return RoomReadingDao.querySessionsForLearner(key, (androidx.sqlite.SQLiteConnection) connection);
            case 15:
                return RoomReadingDao.queryObservation(key, (androidx.sqlite.SQLiteConnection) connection);
            case 14:
                return RoomReadingDao.queryKnowledge(key, (androidx.sqlite.SQLiteConnection) connection);
            case 13:
                return RoomReadingDao.queryRetraction(key, (androidx.sqlite.SQLiteConnection) connection);
            case 12:
                return RoomReadingDao.querySubmission(key, (androidx.sqlite.SQLiteConnection) connection);
            case 8:
                return RoomReadingDao.transactionDeleteQuestionReviewsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 9:
                return RoomReadingDao.transactionDeleteRetractionsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 10:
                return RoomReadingDao.transactionDeleteQuestionsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 19:
                return RoomReadingDao.transactionDeleteSubmissionsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 18:
                return RoomReadingDao.transactionDeleteSessionsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 17:
                return RoomReadingDao.transactionDeleteReviewsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 16:
                return RoomReadingDao.transactionDeleteProposalsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 11:
                return RoomReadingDao.transactionDeleteCallsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 20:
                return RoomReadingDao.transactionDeleteAnswersForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 21:
                return RoomReadingDao.transactionDeleteCompletedForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 22:
                return RoomReadingDao.transactionDeleteDraftsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 23:
                return RoomReadingDao.transactionDeleteFragmentsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 24:
                return RoomReadingDao.transactionDeleteObservationsForBook(key, (androidx.sqlite.SQLiteConnection) connection);
            case 25:
                return RoomReadingDao.transactionDeleteKnowledge(key, (androidx.sqlite.SQLiteConnection) connection);
            case 26:
                return RoomReadingDao.queryAnchors(key, (androidx.sqlite.SQLiteConnection) connection);
            case 27:
                return RoomReadingDao.queryAnswers(key, (androidx.sqlite.SQLiteConnection) connection);
            case 28:
                return RoomReadingDao.queryQuestions(key, (androidx.sqlite.SQLiteConnection) connection);
            // Reached by 29 and above and by any negative kind; for example, both 29 and -1 query
            // proposals.
            default:
                return RoomReadingDao.queryProposals(key, (androidx.sqlite.SQLiteConnection) connection);
        }
    }
}
