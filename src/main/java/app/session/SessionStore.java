package app.session;

import app.learning.ProviderConfig;
import app.learning.ReadingProgress;
import app.learning.ExplainRecordEntity;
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

import java.time.Instant;
import java.util.List;

/**
 * Lists are raw types, so element types are not checked at compile time. Callers and
 * implementations must agree on what each list holds.
 */
public interface SessionStore {
    public long allocateSequence();

    public void addCompletedRange(CompletedRange range);

    public List allSessions();

    public void ensureLearner(String learnerId, Instant now);

    public List assistanceEvents(String sessionId);

    public AttemptFreeze attemptFreeze(String sessionId);

    public List blocks(String bookId);

    public Book book(String bookId);

    public Book bookByHash(String hash);

    public List books();

    public List concepts();

    public List drafts(String sessionId);

    public List explainRecords(String sessionId);

    public BookFragment fragment(String fragmentId);

    public List fragments(String bookId);

    /**
     * A snapshot is addressed by the id and key pair written by saveInputSnapshot.
     */
    public String inputSnapshot(String id, String key);

    public void insertAssistance(AssistanceEvent event);

    public void insertBlocks(List blocks);

    public void insertBook(Book book);

    public void insertCall(AiCallRecord call);

    public void insertFragment(BookFragment fragment);

    public void insertObservation(LearnerObservation observation);

    public void insertProposal(ObservationProposal proposal);

    public void insertQuestions(List questions);

    public void insertReview(LessonReview review);

    public void insertSession(LessonSession session);

    public void insertSubmission(StudentSubmission submission);

    public List knowledge(String learnerId);

    public List observations(String learnerId);

    public LearnerPreferences preferences(String learnerId);

    public ReadingProgress progress(String bookId);

    /**
     * A proposal is looked up by id together with a hash, not by id alone.
     */
    public ObservationProposal proposalByHash(String id, String hash);

    public ProviderConfig provider(String providerId);

    /**
     * The limit and exclude parameters apply to both recent-question queries in the same way.
     */
    public List recentQuestionPrompts(String learnerId, int limit, String exclude);

    public List recentQuestionTypes(String learnerId, int limit, String exclude);

    public void replaceKnowledge(String learnerId, List knowledge);

    public ObservationRetraction retraction(String observationId);

    public void saveAttemptFreeze(AttemptFreeze freeze);

    public void saveBook(Book book);

    public void saveDraft(AnswerDraft draft);

    public void saveExplainRecord(ExplainRecordEntity record);

    public void saveInputSnapshot(String id, String key, String value);

    public void savePreferences(LearnerPreferences preferences);

    /**
     * The call id, questions and payload are passed in one call, so the implementation can store
     * them together.
     */
    public void savePrepared(String sessionId, String callId, List questions, String payload);

    public void saveProgress(ReadingProgress progress);

    public void saveProvenance(String id, String provenance);

    public void saveSelection(LearnerSelection selection);

    /**
     * Any head passed here has non-null status and updatedAt, since the SessionHead constructor
     * checks both.
     */
    public void saveSessionHead(SessionHead head);

    public List selections(String sessionId);

    public LessonSession session(String sessionId);

    public void upsertConcept(Concept concept);

    public void upsertProvider(ProviderConfig provider);
}
