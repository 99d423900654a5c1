/*
 * Packs many small actions into one function object: the constructor stores a kind code plus a
 * receiver and a payload, and invoke uses the kind to choose what to run with those two and the
 * argument it is given. The actions are finding the lesson session at a book's reading cursor,
 * importing a document from a content URI, handing selection and question edits to the tutor view
 * model, running one of the reading DAO's transaction helpers on a database connection, removing a
 * scheduled callback, and releasing a lock. Every checked or unchecked throwable leaves invoke
 * unchanged through a generic rethrow.
 */
package app.tutor;

import app.learning.BookFragment;
import app.learning.LessonSession;
import app.learning.TextCursor;

import app.tutor2.KeyValueUpdate;
import app.tutor2.LoadBooksJob;
import app.tutor2.QuestionUi;
import app.tutor2.SelectionUi;
import app.tutor2.TranslateWordJob;
import app.tutor2.TutorViewModel;

import app.functional.UnaryFunction;
import app.reader.util.ExchangeCardFunctions;
import app.reader.ui.ReaderSupport;
import app.bookshelf.BookshelfUtilsKt;
import app.session.SessionStore;
import app.callbacks.ScheduledCallback;
import app.concurrent.Launcher;
import kotlinx.coroutines.Job;
import app.core.UnitValue;
import app.database.DbConnection;
import app.dispatch.HandlerDispatcher;
import app.sync.Lock;

import com.lanvitor.extensivereadingtutor.storage.room.CallEntity;
import com.lanvitor.extensivereadingtutor.storage.room.CompletedEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ConceptEntity;
import com.lanvitor.extensivereadingtutor.storage.room.CounterEntity;
import com.lanvitor.extensivereadingtutor.storage.room.PedagogyDocumentEntity;
import com.lanvitor.extensivereadingtutor.storage.room.DraftEntity;
import com.lanvitor.extensivereadingtutor.storage.room.FragmentEntity;
import com.lanvitor.extensivereadingtutor.storage.room.LearnerEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ObservationEntity;
import com.lanvitor.extensivereadingtutor.storage.room.PreferenceEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ProgressEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ProposalEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ProviderEntity;
import com.lanvitor.extensivereadingtutor.storage.room.RetractionEntity;
import com.lanvitor.extensivereadingtutor.storage.room.ReviewEntity;
import com.lanvitor.extensivereadingtutor.storage.room.RoomReadingDao;
import com.lanvitor.extensivereadingtutor.storage.room.SessionEntity;
import com.lanvitor.extensivereadingtutor.storage.room.SubmissionEntity;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ReaderBlock implements UnaryFunction {
    /**
     * Codes 0 to 21 each have their own branch in invoke; any other value, negative ones included,
     * runs the default branch, which releases a lock.
     */
    public final int kind;
    /**
     * Its type depends on kind and is fixed only by the cast in the matching branch, so pairing a
     * receiver with the wrong kind fails with ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object receiver;
    /**
     * Typed per kind like receiver; for the DAO kinds it is the entity to write, for kind 21 the
     * callback to remove.
     */
    public final Object payload;

    public ReaderBlock(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (kind) {
                // Looks up the session for the fragment at the cursor held in payload, in the book
                // whose id is the receiver.
                case 0: {
                    SessionStore store = (SessionStore) value;
                    String bookId = (String) receiver;
                    List blocks = store.blocks_io7AZyE(bookId);
                    Iterator fragments = store.fragments_io7AZyE(bookId).iterator();
                    BookFragment current = null;

                    // Stops at the first fragment that isCurrentBlock accepts for the cursor, so
                    // if several match, the earlier one in store order wins.
                    while (fragments.hasNext()) {
                        BookFragment fragment = (BookFragment) fragments.next();
                        if (BookshelfUtilsKt.isCurrentBlock(fragment, blocks, (TextCursor) this.payload)) {
                            current = fragment;
                            break;
                        }
                    }

                    // If no fragment matches the cursor, the session list is not scanned at all.
                    if (current != null) {
                        LessonSession found = null;
                        Iterator sessions = store.allSessions().iterator();

                        while (sessions.hasNext()) {
                            LessonSession session = (LessonSession) sessions.next();
                            if (Objects.equals(session.fragmentId, current.id)) {
                                found = session;
                                break;
                            }
                        }

                        // Still null when no stored session has this fragment's id, so callers get
                        // null both for "no fragment" and for "no session".
                        return found;
                    }

                    return null;
                }
                // A null URI or a null stream from the content resolver makes this a no-op that
                // returns the unit value without starting any job.
                case 1: {
                    Uri uri = (Uri) value;
                    if (uri != null) {
                        InputStream input = ((Context) receiver).getContentResolver().openInputStream(uri);
                        if (input != null) {
                            byte[] bytes;
                            try {
                                bytes = ReaderSupport.readAllBytes(input);
                            } catch (Throwable failure) {
                                try {
                                    throw failure;
                                } finally {
                                    ExchangeCardFunctions.closeFinally(input, failure);
                                }
                            }
                            // Closed only on the success path; the failure path above handles its
                            // own close.
                            input.close();
                            // The URI's string form is passed to the load job along with the
                            // bytes, so the import can refer back to its source.
                            String ref = uri.toString();
                            TutorViewModel viewModel = (TutorViewModel) payload;
                            // The bytes are read in full here, before the task starts, so the job
                            // never touches the stream.
                            viewModel.launchTask("Импортирую EPUB", new LoadBooksJob(viewModel, bytes, ref, null));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    String type = (String) value;
                    SelectionUi item = (SelectionUi) payload;
                    // The payload supplies both the id and the existing comment, so only the type
                    // changes through this call.
                    String id = item.id;
                    ((TutorViewModel) receiver).setSelectionType(id, type, item.comment);
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    String text = (String) value;
                    QuestionUi item = (QuestionUi) payload;
                    TutorViewModel viewModel = (TutorViewModel) receiver;
                    String key = item.id;
                    // The edited text is stored under the question id before translation starts,
                    // so the view model holds the new text even if the translation is later
                    // cancelled.
                    viewModel.applyUpdate(new KeyValueUpdate(key, 0, text));
                    LinkedHashMap jobs = viewModel.jobs;
                    // Cancel a translation still running for this question before starting a new one.
                    Job previous = (Job) jobs.get(key);
                    if (previous != null) {
                        previous.cancel(null);
                    }
                    TranslateWordJob translateWord = new TranslateWordJob(viewModel, key, text, null);
                    // Each new job replaces the old entry under the same key, so the map holds at
                    // most one translation job per question, and the latest edit wins.
                    jobs.put(key, Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, translateWord, 3));
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    // Cases 4 to 20 share one pattern: the receiver is the DAO, the payload is the
                    // entity, and the argument is the connection the transaction helper runs on.
                    return RoomReadingDao.transactionInsertSession((RoomReadingDao)this.receiver, (SessionEntity)this.payload, (DbConnection)value);
                }
                case 5: {
                    return RoomReadingDao.transactionInsertConcept((RoomReadingDao)this.receiver, (ConceptEntity)this.payload, (DbConnection)value);
                }
                case 6: {
                    return RoomReadingDao.transactionUpsertDocument((RoomReadingDao)this.receiver, (PedagogyDocumentEntity)this.payload, (DbConnection)value);
                }
                case 7: {
                    return RoomReadingDao.transactionInsertSequence((RoomReadingDao)this.receiver, (CounterEntity)this.payload, (DbConnection)value);
                }
                case 8: {
                    return RoomReadingDao.transactionUpsertDraft((RoomReadingDao)this.receiver, (DraftEntity)this.payload, (DbConnection)value);
                }
                case 9: {
                    return RoomReadingDao.transactionInsertReview((RoomReadingDao)this.receiver, (ReviewEntity)this.payload, (DbConnection)value);
                }
                case 10: {
                    return RoomReadingDao.transactionInsertRetraction((RoomReadingDao)this.receiver, (RetractionEntity)this.payload, (DbConnection)value);
                }
                case 11: {
                    return RoomReadingDao.transactionInsertObservation((RoomReadingDao)this.receiver, (ObservationEntity)this.payload, (DbConnection)value);
                }
                case 12: {
                    return RoomReadingDao.transactionInsertFragment((RoomReadingDao)this.receiver, (FragmentEntity)this.payload, (DbConnection)value);
                }
                case 13: {
                    return RoomReadingDao.transactionUpsertProvider((RoomReadingDao)this.receiver, (ProviderEntity)this.payload, (DbConnection)value);
                }
                case 14: {
                    return RoomReadingDao.transactionInsertProposal((RoomReadingDao)this.receiver, (ProposalEntity)this.payload, (DbConnection)value);
                }
                case 15: {
                    return RoomReadingDao.transactionInsertCall((RoomReadingDao)this.receiver, (CallEntity)this.payload, (DbConnection)value);
                }
                case 16: {
                    return RoomReadingDao.transactionInsertSubmission((RoomReadingDao)this.receiver, (SubmissionEntity)this.payload, (DbConnection)value);
                }
                case 17: {
                    return RoomReadingDao.transactionUpsertPreference((RoomReadingDao)this.receiver, (PreferenceEntity)this.payload, (DbConnection)value);
                }
                case 18: {
                    return RoomReadingDao.transactionInsertLearner((RoomReadingDao)this.receiver, (LearnerEntity)this.payload, (DbConnection)value);
                }
                case 19: {
                    return RoomReadingDao.transactionUpsertProgress((RoomReadingDao)this.receiver, (ProgressEntity)this.payload, (DbConnection)value);
                }
                case 20: {
                    return RoomReadingDao.transactionInsertCompleted((RoomReadingDao)this.receiver, (CompletedEntity)this.payload, (DbConnection)value);
                }
                case 21: {
                    ((HandlerDispatcher) this.receiver).handler.removeCallbacks((ScheduledCallback) this.payload);
                    return UnitValue.INSTANCE;
                }
                default: {
                    ((Lock) this.receiver).release(null);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // The throw statement only tells the compiler this path ends; rethrowUnchecked itself
            // always throws, so nothing is wrapped.
            throw rethrowUnchecked(error);
        }
    }

    // Lets checked exceptions (e.g. from openInputStream) pass through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
