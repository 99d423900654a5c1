/*
 * Packs five unrelated operations into one Function1, with the integer kind choosing which one
 * invoke runs and how the shared fields payload, arg, extra and sessionId are read. Kind 0
 * registers a new book for the "local" learner and starts its reading progress. Kind 1 edits an
 * existing learner selection. Kind 2 saves an answer draft and may advance the session status.
 * Kinds 0 to 2 work on a SessionStore and return a Result, kind 3 reacts to a frame event and
 * returns Unit, and any other kind runs a DAO update inside an SQLite transaction.
 */
package app.reader2;

import app.core.Clock;

import app.learning.AnswerDraft;
import app.learning.AnswersLocked;
import app.learning.AttemptFreeze;
import app.learning.Book;
import app.learning.BookBlock;
import app.learning.BookStatus;
import app.learning.ErrResult;
import app.learning.FrozenSelection;
import app.learning.IllegalTransition;
import app.learning.LearnerSelection;
import app.learning.LessonQuestion;
import app.learning.LessonSession;
import app.learning.TextCursor;
import app.learning.QuestionNotFound;
import app.learning.ReadingProgress;
import app.learning.RequestType;
import app.learning.Result;
import app.learning.SelectionInvalid;
import app.learning.SessionNotFound;
import app.learning.PreparedLesson;
import app.learning.Success;
import app.learning.SessionEvent;
import app.reader.ui.ReaderSupport;
import app.reader.util.ReaderHelpers;
import app.reader3.ReaderUtils;
import app.session.SessionStore;
import app.tutor.RecordFactory;
import com.lanvitor.extensivereadingtutor.storage.room.RoomReadingDao;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DatabaseAction implements Function1 {
    /**
     * Fixed at construction and read only by invoke; the four-argument constructor always sets it
     * to 0.
     */
    public final int kind;

    public final String sessionId;
    /**
     * The meaning of these three fields depends on kind: creation Instant, Book and block list for
     * 0; RequestType, comment String and selection id for 1; question id and answer text for 2;
     * values for expandRange and the long-press callback for 3; three Strings for the DAO call
     * otherwise.
     */
    public final Serializable payload;
    public final Object arg;
    public final Object extra;

    /**
     * General constructor for kinds 1 to 4, where the caller chooses kind and must lay the fields
     * out as the matching branch casts them.
     */
    public DatabaseAction(String sessionId, Serializable payload, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.payload = payload;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Book-import form: it stores createdAt in payload, book in arg, the block list in extra and
     * bookId in sessionId, which is the layout invoke0 reads.
     */
    public DatabaseAction(Instant createdAt, Book book, ArrayList chunk, String bookId) {
        this.kind = 0;
        this.payload = createdAt;
        this.arg = book;
        this.extra = chunk;
        this.sessionId = bookId;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to the type the branch expects, so a mismatched argument fails with
        // ClassCastException; kind 4 and any unlisted value fall through to the SQLite branch.
        switch (kind) {
            case 0:
                return invoke0((SessionStore) arg);
            case 1:
                return invoke1((SessionStore) arg);
            case 2:
                return invoke2((SessionStore) arg);
            case 3:
                return invoke3((a0.b_2) arg);
            default:
                return invoke4((androidx.sqlite.SQLiteConnection) arg);
        }
    }

    /**
     * Steps run in a fixed order: ensure the learner exists, add default preferences, insert the
     * book, insert its blocks, then write progress that points into those blocks; it always
     * returns Success with the same Book.
     */
    private Result invoke0(SessionStore db) {
        Intrinsics.checkNotNullParameter(db, "db");
        Instant createdAt = (Instant) payload;
        db.ensureLearner_BfQreXM("local", createdAt);
        // Preferences are written only when none exist yet, so a learner's existing settings
        // survive another import.
        if (db.preferences_am8Lnu4("local") == null) {
            db.savePreferences(ReaderHelpers.createLocalSource(createdAt));
        }
        Book book = (Book) arg;
        db.insertBook(book);
        ArrayList chunk = (ArrayList) extra;
        db.insertBlocks(chunk);
        int firstChunkNumber = ((BookBlock) P1.l_2.f0(chunk)).orderInBook;
        String bookId = sessionId;
        // Progress starts at offset 0 of the block order number taken from the chunk, with empty
        // history and createdAt as its time.
        db.saveProgress(new ReadingProgress(bookId, new TextCursor(firstChunkNumber, 0), null, EmptyList.INSTANCE, createdAt));
        return new Success(book);
    }

    /**
     * Returns SessionNotFound if the session is missing, SelectionInvalid if the selection was
     * already frozen into a submitted attempt or has no live record, and otherwise Success with
     * the saved selection.
     */
    private Result invoke1(SessionStore db) {
        Intrinsics.checkNotNullParameter(db, "db");
        String sessionId = this.sessionId;
        if (db.session_etKszSA(sessionId) == null) {
            return new ErrResult(new SessionNotFound(sessionId));
        }
        AttemptFreeze attemptFreeze = db.attemptFreeze_etKszSA(sessionId);
        String selectionId = (String) extra;
        // A null freeze or one with no selections leaves every selection editable; a match by id
        // rejects the edit with the Russian message saying the answers were already sent.
        if (attemptFreeze != null && !attemptFreeze.selections.isEmpty()) {
            for (Object frozenSelection : attemptFreeze.selections) {
                if (Intrinsics.areEqual(((FrozenSelection) frozenSelection).id, selectionId)) {
                    return new ErrResult(new SelectionInvalid(
                            "Ответы уже отправлены. Новая пометка не меняет отправленный разбор."));
                }
            }
        }
        Object rawSelection;
        Iterator selectionIterator = db.selections_etKszSA(sessionId).iterator();
        // Picks the first selection with the matching id whose deletedAt is null, skipping
        // soft-deleted records; when the iterator runs out, rawSelection becomes null.
        while (true) {
            if (selectionIterator.hasNext()) {
                rawSelection = selectionIterator.next();
                LearnerSelection existingSelection = (LearnerSelection) rawSelection;
                if (Intrinsics.areEqual(existingSelection.id, selectionId)) {
                    if (existingSelection.deletedAt == null) {
                        break;
                    }
                }
            } else {
                rawSelection = null;
                break;
            }
        }
        LearnerSelection existingSelection = (LearnerSelection) rawSelection;
        if (existingSelection == null) {
            return new ErrResult(new SelectionInvalid("Пометка не найдена."));
        }
        // Converts the requested type and comment text into the values that are compared and
        // stored; its d and e fields hold the new type and comment.
        O1.i_2 topicSelection = RecordFactory.toTopicSelection((RequestType) payload, (String) arg);
        Object newType = topicSelection.d;
        Object newComment = topicSelection.e;
        // The revision only advances when the request type or the comment actually changed.
        boolean changed = existingSelection.requestType != newType
                || !Intrinsics.areEqual(existingSelection.comment, newComment);
        int localRevision = existingSelection.revision;
        // Example: revision 3 with a new comment becomes 4, while resubmitting the same type and
        // comment keeps 3 but still saves the record.
        int nextRevision = changed ? localRevision + 1 : localRevision;
        LearnerSelection updated = LearnerSelection.copy(existingSelection, nextRevision, (RequestType) newType,
                (String) newComment, null, 64765);
        db.saveSelection(updated);
        return new Success(updated);
    }

    /**
     * Checks in order that the session exists, is not submitted, and contains the question; only
     * then does it check the status, write the draft and read the session back.
     */
    private Result invoke2(SessionStore db) {
        Intrinsics.checkNotNullParameter(db, "db");
        String sessionId = this.sessionId;
        LessonSession session = db.session_etKszSA(sessionId);
        if (session == null) {
            return new ErrResult(new SessionNotFound(sessionId));
        }
        if (session.submission != null) {
            return new ErrResult(new AnswersLocked(sessionId));
        }

        PreparedLesson prepared = session.prepared;
        // A session without a prepared lesson counts as having no questions, so any questionId
        // yields QuestionNotFound.
        List questions = prepared != null ? prepared.questions : null;
        if (questions == null) {
            questions = EmptyList.INSTANCE;
        }

        String questionId = (String) payload;
        boolean found = false;
        for (Object question : questions) {
            if (Intrinsics.areEqual(((LessonQuestion) question).id, questionId)) {
                found = true;
                break;
            }
        }

        if (!found) {
            return new ErrResult(new QuestionNotFound(questionId));
        }

        BookStatus currentStatus = session.status;
        BookStatus nextStatus;

        // Branches on enum ordinal, so reordering BookStatus constants changes which states accept
        // drafts; ordinal 3 goes through the BEGIN_ANSWERING transition, ordinal 4 keeps its
        // status, and any other state gets IllegalTransition.
        switch (currentStatus.ordinal()) {
            case 3:
                Result transitionResult = ReaderUtils.transitionState(
                        currentStatus,
                        SessionEvent.BEGIN_ANSWERING
                );

                if (transitionResult instanceof ErrResult) {
                    return transitionResult;
                }

                Object transitionValue = ((Success) transitionResult).value;
                nextStatus = (BookStatus) transitionValue;
                break;
            case 4:
                nextStatus = currentStatus;
                break;
            default:
                return new ErrResult(new IllegalTransition(currentStatus.name(), "saveAnswerDraft"));
        }

        // The draft is stored before the session head is updated, keyed by session and question
        // with the current time.
        Instant savedAt = Clock.now();
        db.saveDraft(new AnswerDraft(sessionId, questionId, (String) arg, savedAt));

        // The head is rewritten only on a real status change, so later drafts in the answering
        // state write just the draft.
        if (nextStatus != currentStatus) {
            db.saveSessionHead(RecordFactory.withDefaults(session, nextStatus, null, null, null, null, null, 62));
        }

        // Re-reads the session so the result reflects what the store now holds; checkNotNull
        // throws if it has disappeared.
        LessonSession updatedSession = db.session_etKszSA(sessionId);
        Intrinsics.checkNotNull(updatedSession);
        return new Success(updatedSession);
    }

    /**
     * Does nothing when extra holds null or expandRange finds no range; otherwise it passes the
     * range's d and e values to the callback in arg. It always returns Unit.
     */
    private Unit invoke3(a0.b_2 frame) {
        A0.M_2 pointer = (A0.M_2) ((I.b0_2) extra).getValue();
        if (pointer != null) {
            int wordStart = pointer.b.g(frame.a);
            O1.i_2 range = ReaderSupport.expandRange(sessionId, (O1.i_2) payload, wordStart);

            if (range != null) {
                Function2 onLongPress = (Function2) arg;
                Object text = range.e;
                onLongPress.invoke(range.d, text);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards sessionId and the three String fields, together with the open connection, to the
     * DAO's transactional update.
     */
    private Unit invoke4(androidx.sqlite.SQLiteConnection $this$transaction) {
        return RoomReadingDao.transactionUpdatePrepared(sessionId, (String) payload, (String) arg, (String) extra,
                $this$transaction);
    }
}
