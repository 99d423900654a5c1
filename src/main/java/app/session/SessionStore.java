/*
 * Declares the persistence operations the session code relies on, grouped around books with their
 * blocks and fragments, lesson sessions with their per-session records, the learner model,
 * provider settings and AI call records. Reads are keyed by a plain string id of a book, session,
 * learner, fragment or observation and return one record or a list. Writes mostly take whole
 * record objects; a few take ids and raw values instead.
 */
package app.session;

import app.learning.ProviderConfig;
import app.learning.ReadingProgress;
import app.learning.ExplainRecord;
import app.learning.StudentSubmission;
import app.learning.LearnerObservation;
import app.learning.AssistanceEvent;
import app.learning.LearnerPreferences;
import app.learning.LearnerSelection;
import app.learning.AttemptFreeze;
import app.learning.LessonReview;
import app.learning.Book;
import app.learning.LessonSession;
import app.learning.BookFragment;
import app.learning.CompletedRange;
import app.learning.ObservationProposal;
import app.learning.Concept;
import app.learning.ObservationRetraction;
import app.learning.AiCallRecord;
import app.learning.AnswerDraft;
import app.learning.BookBlock;
import app.learning.LearnerKnowledgeState;
import app.learning.LessonQuestion;
import app.learning.ContinuityNote;

import java.time.Instant;
import java.util.List;

/**
 * The store behind every read and transaction: books, sessions, the learner model and the LLM
 * call records.
 */
public interface SessionStore {
    public long allocateSequence();

    public void addCompletedRange(CompletedRange range);

    public List<LessonSession> allSessions();

    /**
     * The caller supplies the instant as a parameter instead of the store reading a clock, so the
     * time used is chosen by the caller.
     */
    public void ensureLearner_BfQreXM(String learnerId, Instant now);

    public List<AssistanceEvent> assistanceEvents_etKszSA(String sessionId);

    public AttemptFreeze attemptFreeze_etKszSA(String sessionId);

    public List<BookBlock> blocks_io7AZyE(String bookId);

    public Book book_io7AZyE(String bookId);

    /**
     * Finds a book by a hash string instead of by its id; insertBook and saveBook are the writes
     * that take a Book.
     */
    public Book bookByHash(String hash);

    public List<Book> books();

    public List<Concept> concepts();

    public List<AnswerDraft> drafts_etKszSA(String sessionId);

    public List<ExplainRecord> explainRecords_etKszSA(String sessionId);

    public BookFragment fragment_E8DhlqU(String fragmentId);

    public List<BookFragment> fragments_io7AZyE(String bookId);

    /**
     * Counterpart of saveInputSnapshot_g_uZHow; both address a string value by the same id and key
     * pair.
     */
    public String inputSnapshot_vdyRaRM(String id, String key);

    public void insertAssistance(AssistanceEvent event);

    public void insertBlocks(List<BookBlock> blocks);

    public void insertBook(Book book);

    public void insertCall(AiCallRecord call);

    public void insertFragment(BookFragment fragment);

    public void insertObservation(LearnerObservation observation);

    public void insertProposal(ObservationProposal proposal);

    public void insertQuestions(List<LessonQuestion> questions);

    public void insertReview(LessonReview review);

    public void insertSession(LessonSession session);

    public void insertSubmission(StudentSubmission submission);

    public List<LearnerKnowledgeState> knowledge_am8Lnu4(String learnerId);

    public List<LearnerObservation> observations_am8Lnu4(String learnerId);

    public LearnerPreferences preferences_am8Lnu4(String learnerId);

    public ReadingProgress progress_io7AZyE(String bookId);

    /**
     * Takes an id plus a hash rather than a single key; insertProposal is the matching write.
     */
    public ObservationProposal proposalByHash_vdyRaRM(String id, String hash);

    public ProviderConfig provider(String providerId);

    /**
     * This method and recentQuestionTypes_hcbEqiQ both take a learner id, an int limit and an
     * exclude value. Both return plain strings, not LessonQuestion records.
     */
    public List<String> recentQuestionPrompts_hcbEqiQ(String learnerId, int limit, String exclude);

    public List<String> recentQuestionTypes_hcbEqiQ(String learnerId, int limit, String exclude);

    /**
     * Takes a whole list for one learner at once, unlike the single-record insert methods.
     */
    public void replaceKnowledge_BfQreXM(String learnerId, List<LearnerKnowledgeState> knowledge);

    public ObservationRetraction retraction_v6lJoko(String observationId);

    public void saveAttemptFreeze(AttemptFreeze freeze);

    public void saveBook(Book book);

    public void saveDraft(AnswerDraft draft);

    public void saveExplainRecord(ExplainRecord record);

    public void saveInputSnapshot_g_uZHow(String id, String key, String value);

    public void savePreferences(LearnerPreferences preferences);

    /**
     * The introduction, hint texts and strategy version are passed in one call, so the
     * implementation can store them together.
     */
    public void savePrepared_Nk8kIhU(String sessionId, String introduction, List<String> hints, String strategyVersion);

    public void saveProgress(ReadingProgress progress);

    public void saveProvenance_OvKOqQQ(String id, String provenance);

    public void saveSelection(LearnerSelection selection);

    /**
     * Takes a SessionHead, which holds only id, status, call ids and timestamps, so those fields
     * can be passed without building a full LessonSession.
     */
    public void saveSessionHead(SessionHead head);

    public List<LearnerSelection> selections_etKszSA(String sessionId);

    public LessonSession session_etKszSA(String sessionId);

    public void upsertConcept(Concept concept);

    public void upsertProvider(ProviderConfig provider);

    /** The continuity notes kept for a book (the "continuity" document). */
    public void saveContinuityNotes_YBpHHqE(String bookId, List<ContinuityNote> notes);

    /**
     * Read counterpart of saveContinuityNotes_YBpHHqE, keyed by the same book id.
     */
    public List<ContinuityNote> continuityNotes_io7AZyE(String bookId);
}
