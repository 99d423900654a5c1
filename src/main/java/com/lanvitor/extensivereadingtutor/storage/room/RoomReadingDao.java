package com.lanvitor.extensivereadingtutor.storage.room;

import app.reader.DbQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

/**
 * The TutorDao implementation over the tables of TutorDatabase_Impl, in the shape of Room's
 * generated DAO code: each method runs one block on a connection through DBUtil.performBlocking,
 * reads without a transaction, writes inside one. The blocks are the static query and transaction
 * helpers below, called through the small function classes of this package (StringDaoTransaction,
 * MultiListDaoTransaction, ...), app.reader.DbQuery (the reads by one key) or a lambda. "ForBook"
 * deletes reach the rows of the book's sessions through lesson_sessions.bookId, so they must run
 * before the sessions are deleted.
 */
public final class RoomReadingDao implements TutorDao {
    public static final Companion Companion = new Companion();

    private static final String SESSIONS_OF_BOOK = "SELECT id FROM lesson_sessions WHERE bookId = ?";

    private final RoomDatabase __db;
    private final BookInsertAdapter __insertAdapterOfBookEntity = new BookInsertAdapter();
    private final BookUpdateAdapter __updateAdapterOfBookEntity = new BookUpdateAdapter();
    private final BlockInserter __insertAdapterOfBlockEntity = new BlockInserter();
    private final FragmentInserter __insertAdapterOfFragmentEntity = new FragmentInserter();
    private final AnchorInserter __insertAdapterOfAnchorEntity = new AnchorInserter();
    private final PreferenceInsertAdapter __insertAdapterOfPreferenceEntity = new PreferenceInsertAdapter();
    private final ProgressInserter __insertAdapterOfProgressEntity = new ProgressInserter();
    private final SessionInserter __insertAdapterOfSessionEntity = new SessionInserter();
    private final ReviewInsertAdapter __insertAdapterOfReviewEntity = new ReviewInsertAdapter();
    private final LessonQuestionInsertAdapter __insertAdapterOfQuestionEntity = new LessonQuestionInsertAdapter();
    private final SubmissionAnswerInsertAdapter __insertAdapterOfAnswerEntity = new SubmissionAnswerInsertAdapter();
    private final QuestionReviewInsertAdapter __insertAdapterOfQuestionReviewEntity = new QuestionReviewInsertAdapter();
    private final AiCallInsertAdapter __insertAdapterOfCallEntity = new AiCallInsertAdapter();
    private final PedagogyDocumentInsertAdapter __insertAdapterOfPedagogyDocumentEntity = new PedagogyDocumentInsertAdapter();
    private final AnswerDraftInsertAdapter __insertAdapterOfDraftEntity = new AnswerDraftInsertAdapter();
    private final KnowledgeStateInsertAdapter __insertAdapterOfKnowledgeEntity = new KnowledgeStateInsertAdapter();
    private final ObservationInsertAdapter __insertAdapterOfObservationEntity = new ObservationInsertAdapter();
    private final ObservationProposalInsertAdapter __insertAdapterOfProposalEntity = new ObservationProposalInsertAdapter();
    private final RetractionInsertAdapter __insertAdapterOfRetractionEntity = new RetractionInsertAdapter();
    private final SubmissionInsertAdapter __insertAdapterOfSubmissionEntity = new SubmissionInsertAdapter();
    private final ProviderInsertAdapter __insertAdapterOfProviderEntity = new ProviderInsertAdapter();
    private final LearnerInsertAdapter __insertAdapterOfLearnerEntity = new LearnerInsertAdapter();
    private final ConceptInsertAdapter __insertAdapterOfConceptEntity = new ConceptInsertAdapter();
    private final CompletedInserter __insertAdapterOfCompletedEntity = new CompletedInserter();
    private final CounterInsertAdapter __insertAdapterOfCounterEntity = new CounterInsertAdapter();

    public RoomReadingDao(RoomDatabase __db) {
        this.__db = __db;
    }

    private Object read(kotlin.jvm.functions.Function1<Object, Object> block) {
        return DBUtil.performBlocking(__db, true, false, block);
    }

    private void write(kotlin.jvm.functions.Function1<Object, Object> block) {
        DBUtil.performBlocking(__db, false, true, block);
    }

    // ---- TutorDao ----

    @Override public void insertBook(BookEntity book) {write(new BookDaoTransaction(this, book, 1));}

    @Override public void updateBook(BookEntity book) {write(new BookDaoTransaction(this, book, 0));}

    @Override public BookEntity book(String bookId) {return (BookEntity) read(new StringDaoTransaction(bookId, 3));}

    @Override public List<BookEntity> books() {return (List<BookEntity>) read(c -> queryBooks((SQLiteConnection) c));}

    @Override public BookEntity bookByHash(String contentHash) {return (BookEntity) read(new StringDaoTransaction(contentHash, 2));}

    @Override public void insertBlocks(List<BlockEntity> blocks) {write(new MultiListDaoTransaction(this, blocks, 5));}

    @Override public BlockEntity block(String blockId) {return (BlockEntity) read(new DbQuery(blockId, 22));}

    @Override public List<BlockEntity> blocks(String bookId) {return (List<BlockEntity>) read(new StringDaoTransaction(bookId, 4));}

    @Override public void insertFragment(FragmentEntity fragment) {write(c -> transactionInsertFragment(this, fragment, (SQLiteConnection) c));}

    @Override public FragmentEntity fragment(String fragmentId) {return (FragmentEntity) read(new DbQuery(fragmentId, 23));}

    @Override public List<FragmentEntity> fragments(String bookId) {return (List<FragmentEntity>) read(new StringDaoTransaction(bookId, 5));}

    @Override public void deleteFragmentsForBook(String bookId) {write(new StringDaoTransaction(bookId, 23));}

    @Override public void upsertPreference(PreferenceEntity preference) {write(c -> transactionUpsertPreference(this, preference, (SQLiteConnection) c));}

    @Override public PreferenceEntity preference(String learnerId) {return (PreferenceEntity) read(new StringAffixTransform(learnerId, 2));}

    @Override public void upsertProgress(ProgressEntity progress) {write(c -> transactionUpsertProgress(this, progress, (SQLiteConnection) c));}

    @Override public ProgressEntity progress(String bookId) {return (ProgressEntity) read(new DbQuery(bookId, 24));}

    @Override public SessionEntity activeSession(String bookId) {return (SessionEntity) read(new StringAffixTransform(bookId, 0));}

    @Override public SessionEntity session(String sessionId) {return (SessionEntity) read(new StringDaoTransaction(sessionId, 6));}

    @Override public void deleteSessionsForBook(String bookId) {write(new StringDaoTransaction(bookId, 18));}

    @Override public void insertSession(SessionEntity session) {write(c -> transactionInsertSession(this, session, (SQLiteConnection) c));}

    @Override public List<SessionEntity> sessionsForLearner(String learnerId) {return (List<SessionEntity>) read(new StringDaoTransaction(learnerId, 7));}

    @Override public List<SessionEntity> allSessions() {return (List<SessionEntity>) read(c -> queryAllSessions((SQLiteConnection) c));}

    @Override public void insertReview(ReviewEntity review) {write(c -> transactionInsertReview(this, review, (SQLiteConnection) c));}

    @Override public ReviewEntity review(String sessionId) {return (ReviewEntity) read(new DbQuery(sessionId, 25));}

    @Override public void deleteReviewsForBook(String bookId) {write(new StringDaoTransaction(bookId, 17));}

    @Override public List<AnchorEntity> anchors(String fragmentId) {return (List<AnchorEntity>) read(new StringDaoTransaction(fragmentId, 26));}

    @Override public void deleteAnchorsForBook(String bookId) {write(new StringAffixTransform(bookId, 1));}

    @Override public void insertAnchors(List<AnchorEntity> anchors) {write(new MultiListDaoTransaction(this, anchors, 4));}

    @Override public List<QuestionEntity> questions(String sessionId) {return (List<QuestionEntity>) read(new StringDaoTransaction(sessionId, 28));}

    @Override public void deleteQuestionsForBook(String bookId) {write(new StringDaoTransaction(bookId, 10));}

    @Override public void insertQuestions(List<QuestionEntity> questions) {write(new MultiListDaoTransaction(this, questions, 1));}

    @Override public List<AnswerEntity> answers(String sessionId) {return (List<AnswerEntity>) read(new StringDaoTransaction(sessionId, 27));}

    @Override public void deleteAnswersForBook(String bookId) {write(new StringDaoTransaction(bookId, 20));}

    @Override public void insertAnswers(List<AnswerEntity> answers) {write(new MultiListDaoTransaction(this, answers, 3));}

    @Override public List<QuestionReviewEntity> questionReviews(String sessionId) {return (List<QuestionReviewEntity>) read(new DbQuery(sessionId, 26));}

    @Override public void deleteQuestionReviewsForBook(String bookId) {write(new StringDaoTransaction(bookId, 8));}

    @Override public void insertQuestionReviews(List<QuestionReviewEntity> reviews) {write(new MultiListDaoTransaction(this, reviews, 2));}

    @Override public void insertCall(CallEntity call) {write(c -> transactionInsertCall(this, call, (SQLiteConnection) c));}

    @Override public List<CallEntity> calls(String sessionId) {return (List<CallEntity>) read(new StringDaoTransaction(sessionId, 1));}

    @Override public List<String> callIds(List<String> sessionIds) {
        return (List<String>) read(new StringListDaoTransaction(1, inList("SELECT id FROM ai_calls WHERE sessionId IN (", sessionIds.size()), sessionIds));
    }

    @Override public void deleteCallsForBook(String bookId) {write(new StringDaoTransaction(bookId, 11));}

    @Override public void upsertDocument(PedagogyDocumentEntity document) {write(c -> transactionUpsertDocument(this, document, (SQLiteConnection) c));}

    @Override public void upsertDraft(DraftEntity draft) {write(c -> transactionUpsertDraft(this, draft, (SQLiteConnection) c));}

    @Override public void updatePrepared(String sessionId, String introduction, String hintsJson, String strategy) {
        write(new app.reader2.DatabaseAction(sessionId, introduction, hintsJson, strategy, 4));
    }

    @Override public void deleteDraftsForBook(String bookId) {write(new StringDaoTransaction(bookId, 22));}

    @Override public PedagogyDocumentEntity document(String kind, String ownerId) {return (PedagogyDocumentEntity) read(c -> queryDocument(kind, ownerId, (SQLiteConnection) c));}

    @Override public void deleteDocuments(List<String> ownerIds) {
        write(new StringListDaoTransaction(2, inList("DELETE FROM pedagogy_documents WHERE ownerId IN (", ownerIds.size()), ownerIds));
    }

    @Override public void updateHead(String sessionId, String status, String prepareCallId, String evaluateCallId, long updatedAt, Long completedAt, Long observationsAppliedAt) {
        write(new HeadUpdateTransaction(sessionId, status, prepareCallId, evaluateCallId, updatedAt, completedAt, observationsAppliedAt));
    }

    @Override public List<DraftEntity> drafts(String sessionId) {return (List<DraftEntity>) read(new StringDaoTransaction(sessionId, 0));}

    @Override public void deleteCompletedForBook(String bookId) {write(new StringDaoTransaction(bookId, 21));}

    @Override public List<ObservationEntity> observations(String learnerId) {return (List<ObservationEntity>) read(new DbQuery(learnerId, 27));}

    @Override public void insertKnowledge(List<KnowledgeEntity> items) {write(new MultiListDaoTransaction(this, items, 0));}

    @Override public List<KnowledgeEntity> knowledge(String learnerId) {return (List<KnowledgeEntity>) read(new StringDaoTransaction(learnerId, 14));}

    @Override public List<String> observationIds(List<String> sessionIds) {
        return (List<String>) read(new StringListDaoTransaction(0, inList("SELECT id FROM observations WHERE sessionId IN (", sessionIds.size()), sessionIds));
    }

    @Override public void deleteKnowledge(String learnerId) {write(new StringDaoTransaction(learnerId, 25));}

    @Override public void insertObservation(ObservationEntity observation) {write(c -> transactionInsertObservation(this, observation, (SQLiteConnection) c));}

    @Override public ObservationEntity observation(String observationId) {return (ObservationEntity) read(new StringDaoTransaction(observationId, 15));}

    @Override public void deleteObservationsForBook(String bookId) {write(new StringDaoTransaction(bookId, 24));}

    @Override public void insertProposal(ProposalEntity proposal) {write(c -> transactionInsertProposal(this, proposal, (SQLiteConnection) c));}

    @Override public List<ProposalEntity> proposals(String sessionId) {return (List<ProposalEntity>) read(new StringDaoTransaction(sessionId, 29));}

    @Override public ProposalEntity proposalByHash(String sessionId, String contentHash) {
        return (ProposalEntity) read(c -> queryProposalByHash(sessionId, contentHash, (SQLiteConnection) c));
    }

    @Override public void deleteProposalsForBook(String bookId) {write(new StringDaoTransaction(bookId, 16));}

    @Override public void insertRetraction(RetractionEntity retraction) {write(c -> transactionInsertRetraction(this, retraction, (SQLiteConnection) c));}

    @Override public RetractionEntity retraction(String observationId) {return (RetractionEntity) read(new StringDaoTransaction(observationId, 13));}

    @Override public void deleteRetractionsForBook(String bookId) {write(new StringDaoTransaction(bookId, 9));}

    @Override public void insertSubmission(SubmissionEntity submission) {write(c -> transactionInsertSubmission(this, submission, (SQLiteConnection) c));}

    @Override public SubmissionEntity submission(String sessionId) {return (SubmissionEntity) read(new StringDaoTransaction(sessionId, 12));}

    @Override public void deleteSubmissionsForBook(String bookId) {write(new StringDaoTransaction(bookId, 19));}

    @Override public void upsertProvider(ProviderEntity provider) {write(c -> transactionUpsertProvider(this, provider, (SQLiteConnection) c));}

    @Override public ProviderEntity provider(String providerId) {return (ProviderEntity) read(new DbQuery(providerId, 28));}

    @Override public void insertLearner(LearnerEntity learner) {write(c -> transactionInsertLearner(this, learner, (SQLiteConnection) c));}

    @Override public Long sequence() {return (Long) read(c -> querySequence((SQLiteConnection) c));}

    @Override public void updateSequence(long value) {write(c -> transactionUpdateSequence(value, (SQLiteConnection) c));}

    @Override public void insertConcept(ConceptEntity concept) {write(c -> transactionInsertConcept(this, concept, (SQLiteConnection) c));}

    @Override public List<ConceptEntity> concepts() {return (List<ConceptEntity>) read(c -> queryConcepts((SQLiteConnection) c));}

    @Override public void insertCompleted(CompletedEntity completed) {write(c -> transactionInsertCompleted(this, completed, (SQLiteConnection) c));}

    @Override public List<CompletedEntity> completed(String bookId) {return (List<CompletedEntity>) read(new DbQuery(bookId, 29));}

    @Override public void insertSequence(CounterEntity sequence) {write(c -> transactionInsertSequence(this, sequence, (SQLiteConnection) c));}

    // ---- reads by one key ----

    public static BookEntity queryBook(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM books WHERE id = ?", id, RoomReadingDao::readBook);
    }

    public static BookEntity queryBookByHash(String contentHash, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM books WHERE contentHash = ?", contentHash, RoomReadingDao::readBook);
    }

    public static List<BookEntity> queryBooks(SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM books ORDER BY importedAt DESC", null, RoomReadingDao::readBook);
    }

    public static BlockEntity queryBlock(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM book_blocks WHERE id = ?", id, RoomReadingDao::readBlock);
    }

    public static List<BlockEntity> queryBlocks(String bookId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM book_blocks WHERE bookId = ? ORDER BY orderInBook", bookId, RoomReadingDao::readBlock);
    }

    public static FragmentEntity queryFragment(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM fragments WHERE id = ?", id, RoomReadingDao::readFragment);
    }

    public static List<FragmentEntity> queryFragments(String bookId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM fragments WHERE bookId = ?", bookId, RoomReadingDao::readFragment);
    }

    public static List<AnchorEntity> queryAnchors(String fragmentId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM fragment_anchors WHERE fragmentId = ? ORDER BY ordinal", fragmentId, RoomReadingDao::readAnchor);
    }

    public static PreferenceEntity queryPreference(String learnerId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM preferences WHERE learnerId = ?", learnerId, RoomReadingDao::readPreference);
    }

    public static ProgressEntity queryProgress(String bookId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM reading_progress WHERE bookId = ?", bookId, RoomReadingDao::readProgress);
    }

    public static List<CompletedEntity> queryCompleted(String bookId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM completed_ranges WHERE bookId = ? ORDER BY completedAt", bookId, RoomReadingDao::readCompleted);
    }

    /** The book's latest session that is not COMPLETED, the same rule as the one_active_fragment index. */
    public static SessionEntity queryActiveSession(String bookId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM lesson_sessions WHERE bookId = ? AND status != 'COMPLETED' ORDER BY updatedAt DESC LIMIT 1", bookId, RoomReadingDao::readSession);
    }

    public static SessionEntity querySession(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM lesson_sessions WHERE id = ?", id, RoomReadingDao::readSession);
    }

    /** Newest first, so the recent-question reads see the latest sessions first. */
    public static List<SessionEntity> querySessionsForLearner(String learnerId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM lesson_sessions WHERE learnerId = ? ORDER BY createdAt DESC", learnerId, RoomReadingDao::readSession);
    }

    public static List<SessionEntity> queryAllSessions(SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM lesson_sessions ORDER BY createdAt DESC", null, RoomReadingDao::readSession);
    }

    public static List<QuestionEntity> queryQuestions(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM lesson_questions WHERE sessionId = ? ORDER BY orderIndex", sessionId, RoomReadingDao::readQuestion);
    }

    public static List<DraftEntity> queryDrafts(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM answer_drafts WHERE sessionId = ?", sessionId, RoomReadingDao::readDraft);
    }

    public static SubmissionEntity querySubmission(String sessionId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM submissions WHERE sessionId = ?", sessionId, RoomReadingDao::readSubmission);
    }

    public static List<AnswerEntity> queryAnswers(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM submission_answers WHERE sessionId = ?", sessionId, RoomReadingDao::readAnswer);
    }

    public static ReviewEntity queryReview(String sessionId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM reviews WHERE sessionId = ?", sessionId, RoomReadingDao::readReview);
    }

    public static List<QuestionReviewEntity> queryQuestionReviews(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM question_reviews WHERE sessionId = ?", sessionId, RoomReadingDao::readQuestionReview);
    }

    public static List<ProposalEntity> queryProposals(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM observation_proposals WHERE sessionId = ? ORDER BY createdAt", sessionId, RoomReadingDao::readProposal);
    }

    public static ProposalEntity queryProposalByHash(String sessionId, String contentHash, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM observation_proposals WHERE sessionId = ? AND contentHash = ?");
        try {
            _stmt.bindText(1, sessionId);
            _stmt.bindText(2, contentHash);
            return _stmt.step() ? readProposal(_stmt) : null;
        } finally {
            _stmt.close();
        }
    }

    public static ObservationEntity queryObservation(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM observations WHERE id = ?", id, RoomReadingDao::readObservation);
    }

    public static List<ObservationEntity> queryObservations(String learnerId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM observations WHERE learnerId = ? ORDER BY sequence", learnerId, RoomReadingDao::readObservation);
    }

    public static RetractionEntity queryRetraction(String observationId, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM retractions WHERE observationId = ?", observationId, RoomReadingDao::readRetraction);
    }

    public static List<KnowledgeEntity> queryKnowledge(String learnerId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM knowledge_states WHERE learnerId = ?", learnerId, RoomReadingDao::readKnowledge);
    }

    public static List<ConceptEntity> queryConcepts(SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM concepts", null, RoomReadingDao::readConcept);
    }

    public static List<CallEntity> queryCalls(String sessionId, SQLiteConnection _connection) {
        return all(_connection, "SELECT * FROM ai_calls WHERE sessionId = ? ORDER BY startedAt", sessionId, RoomReadingDao::readCall);
    }

    public static ProviderEntity queryProvider(String id, SQLiteConnection _connection) {
        return first(_connection, "SELECT * FROM providers WHERE id = ?", id, RoomReadingDao::readProvider);
    }

    public static PedagogyDocumentEntity queryDocument(String kind, String ownerId, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM pedagogy_documents WHERE kind = ? AND ownerId = ?");
        try {
            _stmt.bindText(1, kind);
            _stmt.bindText(2, ownerId);
            return _stmt.step() ? readDocument(_stmt) : null;
        } finally {
            _stmt.close();
        }
    }

    /** The "seq" counter of RoomLearningStore.allocateSequence; null before its first row. */
    public static Long querySequence(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT value FROM counters WHERE name = 'seq'");
        try {
            return _stmt.step() && !_stmt.isNull(0) ? _stmt.getLong(0) : null;
        } finally {
            _stmt.close();
        }
    }

    // ---- reads by a list of keys: _sql holds one placeholder per item ----

    public static List<String> queryCallIds(String _sql, List<String> sessionIds, SQLiteConnection _connection) {
        return ids(_sql, sessionIds, _connection);
    }

    public static List<String> queryObservationIds(String _sql, List<String> sessionIds, SQLiteConnection _connection) {
        return ids(_sql, sessionIds, _connection);
    }

    public static Unit transactionDeleteDocuments(String _sql, List<String> ownerIds, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            bindAll(_stmt, ownerIds);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    // ---- updates and deletes ----

    public static Unit transactionUpdatePrepared(String sessionId, String introduction, String hintsJson, String strategy, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE lesson_sessions SET introduction = ?, hintsJson = ?, preparedStrategy = ? WHERE id = ?");
        try {
            _stmt.bindText(1, introduction);
            _stmt.bindText(2, hintsJson);
            _stmt.bindText(3, strategy);
            _stmt.bindText(4, sessionId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    public static Unit transactionUpdateHead(String sessionId, String status, String prepareCallId, long updatedAt, Long completedAt, Long observationsAppliedAt, String evaluateCallId, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE lesson_sessions SET status = ?, prepareCallId = ?, evaluateCallId = ?, updatedAt = ?, completedAt = ?, observationsAppliedAt = ? WHERE id = ?");
        try {
            _stmt.bindText(1, status);
            bindTextOrNull(_stmt, 2, prepareCallId);
            bindTextOrNull(_stmt, 3, evaluateCallId);
            _stmt.bindLong(4, updatedAt);
            bindLongOrNull(_stmt, 5, completedAt);
            bindLongOrNull(_stmt, 6, observationsAppliedAt);
            _stmt.bindText(7, sessionId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    public static Unit transactionUpdateSequence(long value, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE counters SET value = ? WHERE name = 'seq'");
        try {
            _stmt.bindLong(1, value);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    public static Unit transactionDeleteFragmentsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM fragments WHERE bookId = ?", bookId);
    }

    public static Unit transactionDeleteAnchorsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM fragment_anchors WHERE bookId = ?", bookId);
    }

    public static Unit transactionDeleteCompletedForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM completed_ranges WHERE bookId = ?", bookId);
    }

    public static Unit transactionDeleteSessionsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM lesson_sessions WHERE bookId = ?", bookId);
    }

    public static Unit transactionDeleteQuestionsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM lesson_questions WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteDraftsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM answer_drafts WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteSubmissionsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM submissions WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteAnswersForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM submission_answers WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteReviewsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM reviews WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteQuestionReviewsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM question_reviews WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteProposalsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM observation_proposals WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteCallsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM ai_calls WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteObservationsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM observations WHERE sessionId IN (" + SESSIONS_OF_BOOK + ")", bookId);
    }

    public static Unit transactionDeleteRetractionsForBook(String bookId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM retractions WHERE observationId IN (SELECT id FROM observations WHERE sessionId IN (" + SESSIONS_OF_BOOK + "))", bookId);
    }

    public static Unit transactionDeleteKnowledge(String learnerId, SQLiteConnection _connection) {
        return execute(_connection, "DELETE FROM knowledge_states WHERE learnerId = ?", learnerId);
    }

    // ---- inserts through the entity adapters ----

    public static Unit transactionInsertBook(RoomReadingDao dao, BookEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfBookEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpdateBook(RoomReadingDao dao, BookEntity entity, SQLiteConnection _connection) {
        dao.__updateAdapterOfBookEntity.handle(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertBlocks(RoomReadingDao dao, List<BlockEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfBlockEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertFragment(RoomReadingDao dao, FragmentEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfFragmentEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertAnchors(RoomReadingDao dao, List<AnchorEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfAnchorEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpsertPreference(RoomReadingDao dao, PreferenceEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfPreferenceEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpsertProgress(RoomReadingDao dao, ProgressEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfProgressEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertSession(RoomReadingDao dao, SessionEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfSessionEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertReview(RoomReadingDao dao, ReviewEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfReviewEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertQuestions(RoomReadingDao dao, List<QuestionEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfQuestionEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertAnswers(RoomReadingDao dao, List<AnswerEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfAnswerEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertQuestionReviews(RoomReadingDao dao, List<QuestionReviewEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfQuestionReviewEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertCall(RoomReadingDao dao, CallEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfCallEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpsertDocument(RoomReadingDao dao, PedagogyDocumentEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfPedagogyDocumentEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpsertDraft(RoomReadingDao dao, DraftEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfDraftEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertKnowledge(RoomReadingDao dao, List<KnowledgeEntity> entities, SQLiteConnection _connection) {
        dao.__insertAdapterOfKnowledgeEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertObservation(RoomReadingDao dao, ObservationEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfObservationEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertProposal(RoomReadingDao dao, ProposalEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfProposalEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertRetraction(RoomReadingDao dao, RetractionEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfRetractionEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertSubmission(RoomReadingDao dao, SubmissionEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfSubmissionEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionUpsertProvider(RoomReadingDao dao, ProviderEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfProviderEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertLearner(RoomReadingDao dao, LearnerEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfLearnerEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertConcept(RoomReadingDao dao, ConceptEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfConceptEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertCompleted(RoomReadingDao dao, CompletedEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfCompletedEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public static Unit transactionInsertSequence(RoomReadingDao dao, CounterEntity entity, SQLiteConnection _connection) {
        dao.__insertAdapterOfCounterEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    // ---- statement helpers and row readers ----

    private interface RowReader<T> {
        T read(SQLiteStatement _stmt);
    }

    private static <T> T first(SQLiteConnection _connection, String _sql, String key, RowReader<T> reader) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (key != null) {
                _stmt.bindText(1, key);
            }
            return _stmt.step() ? reader.read(_stmt) : null;
        } finally {
            _stmt.close();
        }
    }

    private static <T> List<T> all(SQLiteConnection _connection, String _sql, String key, RowReader<T> reader) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (key != null) {
                _stmt.bindText(1, key);
            }
            final List<T> _result = new ArrayList<>();
            while (_stmt.step()) {
                _result.add(reader.read(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static Unit execute(SQLiteConnection _connection, String _sql, String key) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, key);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    private static List<String> ids(String _sql, List<String> keys, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            bindAll(_stmt, keys);
            final List<String> _result = new ArrayList<>();
            while (_stmt.step()) {
                _result.add(_stmt.getText(0));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static String inList(String head, int size) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(head);
        StringUtil.appendPlaceholders(_stringBuilder, size);
        _stringBuilder.append(")");
        return _stringBuilder.toString();
    }

    private static void bindAll(SQLiteStatement _stmt, List<String> keys) {
        int _argIndex = 1;
        for (String _item : keys) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
        }
    }

    private static void bindTextOrNull(SQLiteStatement _stmt, int index, String value) {
        if (value == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindText(index, value);
        }
    }

    private static void bindLongOrNull(SQLiteStatement _stmt, int index, Long value) {
        if (value == null) {
            _stmt.bindNull(index);
        } else {
            _stmt.bindLong(index, value);
        }
    }

    private static String text(SQLiteStatement _stmt, String column) {
        return _stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, column));
    }

    private static String textOrNull(SQLiteStatement _stmt, String column) {
        final int index = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, column);
        return _stmt.isNull(index) ? null : _stmt.getText(index);
    }

    private static long number(SQLiteStatement _stmt, String column) {
        return _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, column));
    }

    private static int integer(SQLiteStatement _stmt, String column) {
        return (int) number(_stmt, column);
    }

    private static Long numberOrNull(SQLiteStatement _stmt, String column) {
        final int index = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, column);
        return _stmt.isNull(index) ? null : _stmt.getLong(index);
    }

    private static Integer integerOrNull(SQLiteStatement _stmt, String column) {
        final Long value = numberOrNull(_stmt, column);
        return value == null ? null : value.intValue();
    }

    private static BookEntity readBook(SQLiteStatement s) {
        return new BookEntity(text(s, "id"), text(s, "title"), text(s, "author"), text(s, "language"), text(s, "sourceUri"),
            text(s, "localRef"), text(s, "contentHash"), number(s, "importedAt"), text(s, "metadataJson"), numberOrNull(s, "removedAt"));
    }

    private static BlockEntity readBlock(SQLiteStatement s) {
        return new BlockEntity(text(s, "id"), text(s, "bookId"), integer(s, "spineIndex"), text(s, "spineHref"),
            integer(s, "orderInBook"), text(s, "text"), text(s, "textHash"), textOrNull(s, "chapterTitle"));
    }

    private static FragmentEntity readFragment(SQLiteStatement s) {
        return new FragmentEntity(text(s, "id"), text(s, "bookId"), text(s, "originalText"), text(s, "textHash"),
            textOrNull(s, "chapterTitle"), textOrNull(s, "chapterHref"), integer(s, "codePointLength"), text(s, "segmentationVersion"));
    }

    private static AnchorEntity readAnchor(SQLiteStatement s) {
        return new AnchorEntity(number(s, "rowId"), text(s, "fragmentId"), integer(s, "ordinal"), text(s, "bookId"),
            integer(s, "spineIndex"), text(s, "spineHref"), text(s, "blockId"), integer(s, "startCodePoint"),
            integer(s, "endCodePoint"), text(s, "quote"), text(s, "quoteSha256"));
    }

    private static PreferenceEntity readPreference(SQLiteStatement s) {
        return new PreferenceEntity(text(s, "learnerId"), text(s, "studyLanguage"), text(s, "explanationLanguage"),
            text(s, "selfAssessedLevel"), text(s, "preferredDifficulty"), text(s, "hintDepth"),
            integer(s, "targetFragmentCodePoints"), number(s, "updatedAt"));
    }

    private static ProgressEntity readProgress(SQLiteStatement s) {
        return new ProgressEntity(text(s, "bookId"), integer(s, "blockOrder"), integer(s, "codePoint"),
            textOrNull(s, "activeSessionId"), text(s, "completedFragmentIds"), number(s, "updatedAt"));
    }

    private static CompletedEntity readCompleted(SQLiteStatement s) {
        return new CompletedEntity(text(s, "id"), text(s, "bookId"), text(s, "sessionId"), text(s, "fragmentId"), number(s, "completedAt"));
    }

    private static SessionEntity readSession(SQLiteStatement s) {
        return new SessionEntity(text(s, "id"), text(s, "bookId"), text(s, "fragmentId"), text(s, "learnerId"),
            text(s, "strategyVersion"), number(s, "createdAt"), text(s, "status"), textOrNull(s, "prepareCallId"),
            textOrNull(s, "evaluateCallId"), number(s, "updatedAt"), numberOrNull(s, "completedAt"),
            numberOrNull(s, "observationsAppliedAt"), textOrNull(s, "introduction"), text(s, "hintsJson"),
            textOrNull(s, "preparedStrategy"));
    }

    private static QuestionEntity readQuestion(SQLiteStatement s) {
        return new QuestionEntity(text(s, "id"), text(s, "sessionId"), text(s, "type"), text(s, "prompt"),
            text(s, "targetSkill"), textOrNull(s, "targetExpression"), text(s, "sourceAnchorsJson"), integer(s, "orderIndex"));
    }

    private static DraftEntity readDraft(SQLiteStatement s) {
        return new DraftEntity(text(s, "sessionId"), text(s, "questionId"), text(s, "text"), number(s, "updatedAt"));
    }

    private static SubmissionEntity readSubmission(SQLiteStatement s) {
        return new SubmissionEntity(text(s, "sessionId"), textOrNull(s, "difficulty"), number(s, "wantsMoreExplanation") != 0,
            textOrNull(s, "unclearNotes"), textOrNull(s, "freeComment"), integer(s, "hintRequestCount"), number(s, "submittedAt"));
    }

    private static AnswerEntity readAnswer(SQLiteStatement s) {
        return new AnswerEntity(text(s, "sessionId"), text(s, "questionId"), text(s, "text"));
    }

    private static ReviewEntity readReview(SQLiteStatement s) {
        return new ReviewEntity(text(s, "sessionId"), text(s, "proposalIdsJson"), text(s, "recommendationsJson"),
            text(s, "aiCallId"), number(s, "createdAt"));
    }

    private static QuestionReviewEntity readQuestionReview(SQLiteStatement s) {
        return new QuestionReviewEntity(text(s, "sessionId"), text(s, "questionId"), text(s, "verdict"), text(s, "explanation"),
            text(s, "errorNotes"), number(s, "evidenceSufficient") != 0, text(s, "examplesJson"));
    }

    private static ProposalEntity readProposal(SQLiteStatement s) {
        return new ProposalEntity(text(s, "id"), text(s, "sessionId"), text(s, "contentHash"), text(s, "status"),
            textOrNull(s, "rejectionReason"), textOrNull(s, "observationId"), text(s, "payloadJson"), number(s, "createdAt"));
    }

    private static ObservationEntity readObservation(SQLiteStatement s) {
        return new ObservationEntity(text(s, "id"), text(s, "learnerId"), text(s, "language"), text(s, "sessionId"),
            textOrNull(s, "questionId"), textOrNull(s, "conceptId"), text(s, "skillType"), text(s, "observationType"),
            text(s, "outcome"), text(s, "studentEvidence"), text(s, "sourceEvidence"), text(s, "sourceAnchorsJson"),
            text(s, "interpretation"), text(s, "confidence"), text(s, "evaluatorProvider"), text(s, "evaluatorModel"),
            text(s, "evaluationVersion"), number(s, "createdAt"), number(s, "sequence"));
    }

    private static RetractionEntity readRetraction(SQLiteStatement s) {
        return new RetractionEntity(text(s, "observationId"), text(s, "id"), text(s, "reason"), number(s, "createdAt"));
    }

    private static KnowledgeEntity readKnowledge(SQLiteStatement s) {
        return new KnowledgeEntity(text(s, "id"), text(s, "learnerId"), text(s, "language"), textOrNull(s, "conceptId"),
            textOrNull(s, "diagnosticKey"), text(s, "skillType"), text(s, "status"), integer(s, "successCount"),
            integer(s, "weakCount"), integer(s, "errorCount"), textOrNull(s, "lastOutcome"), numberOrNull(s, "lastObservedAt"),
            text(s, "evidenceStrength"), text(s, "observationIdsJson"));
    }

    private static ConceptEntity readConcept(SQLiteStatement s) {
        return new ConceptEntity(text(s, "id"), text(s, "language"), text(s, "label"));
    }

    private static CallEntity readCall(SQLiteStatement s) {
        return new CallEntity(text(s, "id"), text(s, "sessionId"), text(s, "operation"), text(s, "providerConfigId"),
            text(s, "providerKind"), text(s, "model"), text(s, "promptTemplateVersion"), text(s, "strategyVersion"),
            text(s, "requestFingerprint"), text(s, "status"), integerOrNull(s, "promptTokens"),
            integerOrNull(s, "completionTokens"), integerOrNull(s, "totalTokens"), textOrNull(s, "rawJson"),
            number(s, "startedAt"), number(s, "finishedAt"));
    }

    private static ProviderEntity readProvider(SQLiteStatement s) {
        return new ProviderEntity(text(s, "id"), text(s, "displayName"), text(s, "kind"), text(s, "baseUrl"), text(s, "capabilitiesJson"));
    }

    private static PedagogyDocumentEntity readDocument(SQLiteStatement s) {
        return new PedagogyDocumentEntity(text(s, "kind"), text(s, "ownerId"), text(s, "payloadJson"));
    }

    public static final class Companion {
        private Companion() {
        }

        /** The DAO uses no type converters. */
        public List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
