/*
 * Packs one string argument and a numeric kind into a single-argument function, and invoke
 * switches on kind to decide what the input object must be and what to do with it. Most kinds look
 * something up in a SessionStore by the argument. Kinds 2, 6 and 11 also change stored books or
 * sessions. Kinds 15, 18, 19 and 20 return edited copies of a LessonPanel or LearnerPreferences.
 * Kinds from 22 up, and any kind not listed, query a SQLiteConnection through RoomReadingDao, so
 * the caller must pair each kind with the matching input type.
 */
package app.reader;

import checks.Checks;

import kotlin.Unit;

import com.lanvitor.extensivereadingtutor.storage.room.RoomReadingDao;

import app.reader3.ReaderUtils;
import reader.epub.MultiHolder;
import app.functional.UnaryFunction;
import app.learning.Book;
import app.learning.BookNotFound;
import app.learning.ErrResult;
import app.learning.IllegalTransition;
import app.learning.LearnerPreferences;
import app.learning.LessonSession;
import app.learning.Result;
import app.learning.SessionEvent;
import app.learning.SessionNotFound;
import app.learning.BookStatus;
import app.learning.Success;
import lessons.LessonSessions;
import app.session.SessionStore;
import androidx.sqlite.SQLiteConnection;
import app.tutor2.LessonPanel;
import util.BookValues;

import java.io.File;

public final class DbQuery implements UnaryFunction {
    public final String arg;
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default queryCompleted query.
     */
    public final int kind;

    public DbQuery(String str, int i) {
        this.kind = i;
        this.arg = str;
    }

    /**
     * The MultiHolder is neither kept nor read; this constructor only fixes kind to 2, the
     * book-eviction branch, with str as the book id.
     */
    public DbQuery(String str, MultiHolder multiHolder) {
        this.kind = 2;
        this.arg = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SessionStore) obj).provider(this.arg);
            case 1:
                return ((SessionStore) obj).bookByHash(this.arg);
            case 2: {
                SessionStore db = (SessionStore) obj;
                String bookId = this.arg;
                // A missing book is reported as an ErrResult carrying BookNotFound, not thrown,
                // and then nothing is deleted or saved.
                Book book = db.book_io7AZyE(bookId);
                Object result;
                if (book == null) {
                    result = new ErrResult(new BookNotFound(bookId));
                } else {
                    // The boolean from delete is ignored, so the book is still marked evicted when
                    // the file was already gone or could not be removed.
                    new File(book.localRef).delete();
                    // Saves a copy of the record with the evicted value from BookValues, so the
                    // book entry stays while its local file is dropped; the result is Success with
                    // Unit.
                    db.saveBook(Book.copy(book, null, null, BookValues.evicted(), 511));
                    result = new Success(Unit.INSTANCE);
                }
                return result;
            }
            case 3:
                return ((SessionStore) obj).selections_etKszSA(this.arg);
            case 4:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 5:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 6: {
                SessionStore db = (SessionStore) obj;
                String sessionId = this.arg;
                // Only a session in INTRO_READY goes through transitionState; a session with
                // ordinal 3 or more and non-null prepared is returned as Success unchanged, and
                // any other status yields IllegalTransition naming that status and
                // REVEAL_QUESTIONS.
                LessonSession session = db.session_etKszSA(sessionId);
                Object result;
                if (session == null) {
                    result = new ErrResult(new SessionNotFound(sessionId));
                } else {
                    BookStatus status = session.status;
                    if (status != BookStatus.INTRO_READY) {
                        // Sessions already past the intro with prepared content count as revealed.
                        if (status.ordinal() >= 3 && session.prepared != null) {
                            result = new Success(session);
                        } else {
                            result = new ErrResult(new IllegalTransition(status.name(), "REVEAL_QUESTIONS"));
                        }
                    } else {
                        Result transition = ReaderUtils.transitionState(status, SessionEvent.REVEAL_QUESTIONS);
                        // A rejected transition is passed back as it is, and the session is not
                        // saved.
                        if (transition instanceof ErrResult) {
                            result = transition;
                        } else {
                            // Stores only the session head, with the new status taken from the
                            // Success value of the transition.
                            db.saveSessionHead(LessonSessions.copy(session, (BookStatus) ((Success) transition).value, null, null, null, null, null, 62));
                            // Reads the session back so the caller gets the stored form;
                            // checkNotNull fails if it vanished between the save and the read.
                            LessonSession updated = db.session_etKszSA(sessionId);
                            Checks.checkNotNull(updated);
                            result = new Success(updated);
                        }
                    }
                }
                return result;
            }
            case 7:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 8:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 9:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 10:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 11: {
                SessionStore db = (SessionStore) obj;
                LessonSession session = db.session_etKszSA(this.arg);
                // A session left in PREPARING without prepared content goes back to CREATED.
                if (session != null && session.status == BookStatus.PREPARING && session.prepared == null) {
                    db.saveSessionHead(LessonSessions.copy(session, BookStatus.CREATED, null, null, null, null, null, 62));
                }
                // Returns Unit whether or not anything changed, so a missing session or one in
                // another state is left alone without an error.
                return Unit.INSTANCE;
            }
            case 12:
                return ((SessionStore) obj).fragment_E8DhlqU(this.arg);
            case 13:
                return ((SessionStore) obj).explainRecords_etKszSA(this.arg);
            case 14:
                return ((SessionStore) obj).drafts_etKszSA(this.arg);
            case 15:
                // Kinds 15 and 20 return a copy of the passed LessonPanel with the argument in a
                // different parameter position of copy.
                return LessonPanel.copy((LessonPanel) obj, null, null, null, false, this.arg, 393215);
            case 16:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 17:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 18:
                // Kinds 18 and 19 do the same for LearnerPreferences, placing the argument in the
                // first or the second parameter of copy.
                return LearnerPreferences.copy((LearnerPreferences) obj, this.arg, null, null, null, 0, null, 507);
            case 19:
                return LearnerPreferences.copy((LearnerPreferences) obj, null, this.arg, null, null, 0, null, 503);
            case 20:
                return LessonPanel.copy((LessonPanel) obj, null, null, this.arg, false, null, 523263);
            case 21:
                return ((SessionStore) obj).session_etKszSA(this.arg);
            case 22:
                // From kind 22 up the input is an open SQLiteConnection, and each kind names one
                // RoomReadingDao query run with the argument.
                return RoomReadingDao.queryBlock(this.arg, (SQLiteConnection) obj);
            case 23:
                return RoomReadingDao.queryFragment(this.arg, (SQLiteConnection) obj);
            case 24:
                return RoomReadingDao.queryProgress(this.arg, (SQLiteConnection) obj);
            case 25:
                return RoomReadingDao.queryReview(this.arg, (SQLiteConnection) obj);
            case 26:
                return RoomReadingDao.queryQuestionReviews(this.arg, (SQLiteConnection) obj);
            case 27:
                return RoomReadingDao.queryObservations(this.arg, (SQLiteConnection) obj);
            case 28:
                return RoomReadingDao.queryProvider(this.arg, (SQLiteConnection) obj);
            default:
                return RoomReadingDao.queryCompleted(this.arg, (SQLiteConnection) obj);
        }
    }
}
