/*
 * Implements one callback with two unrelated jobs, chosen by the kind field that each constructor
 * fixes. Kind 0 runs against a SessionStore. It finds the successful explanation for one selection
 * revision, saves a copy of it stamped with the current time and whether help came before the
 * attempt was frozen, and may log an assistance event. It then returns the stored record in a
 * Success. Kind 1 receives a text layout, expands a stored range through ReaderSupport and passes
 * the two resulting ints to a callback.
 */
package app.tutor;

import checks.Checks;

import app.collections.EmptyItems;
import kotlin.Unit;
import O1.i_2;
import app.functional.BinaryFunction;
import app.functional.UnaryFunction;
import androidx.compose.ui.text.TextLayoutResult;
import app.learning.AiCallStatus;
import app.learning.AssistanceEvent;
import app.learning.AssistanceLevel;
import app.learning.ErrResult;
import app.learning.ReviewStatus;
import app.learning.ExplainRecord;
import app.learning.LessonNotReady;
import app.learning.LessonSession;
import app.learning.SessionNotFound;
import app.learning.Success;
import app.reader.ui.ReaderSupport;
import app.session.SessionStore;
import app.time.Clocks;

import java.io.Serializable;
import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Kind 0 marks a finished explanation as shown and records the help given;
 * kind 1 expands a reader range and hands its bounds to a callback.
 */
public final class ExplainSelectionOp implements UnaryFunction {
    /**
     * Selects the branch in invoke: the four-argument constructor sets 0, the range constructor
     * sets 1, and any other value would fall into the range branch.
     */
    public final int kind;
    public final String sessionId;
    /**
     * Holds the selection id String in kind 0 and the range object in kind 1, so each branch casts
     * it back to the type its constructor stored.
     */
    public final Serializable requestType;
    public final int revision;
    /**
     * Holds the LessonRepository in kind 0 and the two-argument callback in kind 1; a wrong
     * kind/field pairing fails with ClassCastException at the cast.
     */
    public final Object lessonService;

    /**
     * Builds the kind 0 operation; requestType here is the selection id that invoke matches
     * against stored explanation records.
     */
    public ExplainSelectionOp(int revision, LessonRepository repository, String sessionId, String requestType) {
        this.kind = 0;
        this.sessionId = sessionId;
        this.lessonService = repository;
        this.requestType = requestType;
        this.revision = revision;
    }

    /**
     * Builds the kind 1 operation; the sessionId, range and revision are handed unchanged to
     * ReaderSupport.expandRange when invoked.
     */
    public ExplainSelectionOp(String sessionId, i_2 range, int revision, BinaryFunction showRange) {
        this.kind = 1;
        this.sessionId = sessionId;
        this.requestType = range;
        this.revision = revision;
        this.lessonService = showRange;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only kind 0 has its own case; every other kind value is handled by the default branch.
        switch (this.kind) {
            case 0: {
                SessionStore db = (SessionStore) p1;
                Checks.checkParameter(db, "db");
                String sessionId = this.sessionId;
                // A missing session ends the call at once with a SessionNotFound error, before any
                // record is read or written.
                LessonSession session = db.session_etKszSA(sessionId);
                if (session == null) {
                    SessionNotFound notFound = new SessionNotFound(sessionId);
                    ErrResult error = new ErrResult(notFound);
                    return error;
                }
                String selectionId = (String) this.requestType;
                // Takes the first record in store order that matches the selection id and this
                // exact revision, has status SUCCEEDED and a non-null explanation; failed calls
                // and other revisions never qualify.
                Iterator<? extends ExplainRecord> records = db.explainRecords_etKszSA(sessionId).iterator();
                Object found = null;
                while (records.hasNext()) {
                    ExplainRecord it = records.next();
                    if (Checks.areEqual(it.selectionId, selectionId) && it.selectionRevision == this.revision && it.status == AiCallStatus.SUCCEEDED && it.explanation != null) {
                        found = it;
                        break;
                    }
                }
                ExplainRecord record = (ExplainRecord) found;
                // No usable explanation yet yields LessonNotReady rather than an exception.
                if (record == null) {
                    LessonNotReady notReady = new LessonNotReady("Объяснение ещё не получено.");
                    ErrResult error = new ErrResult(notReady);
                    return error;
                }
                // A record that already has revealedAt is returned as is, so repeating the call
                // neither rewrites the record nor logs a second assistance event.
                if (record.revealedAt != null) {
                    Success success = new Success(record);
                    return success;
                }
                // Help counts as given before the attempt while no attempt is frozen yet.
                boolean beforeAttempt = db.attemptFreeze_etKszSA(sessionId) == null;
                LessonRepository lessonRepository = (LessonRepository) this.lessonService;
                // Dereferences the repository clock so a missing clock fails here, although the
                // time itself comes from Clocks.now().
                lessonRepository.clock.getClass();
                Instant now = Clocks.now();
                String id = record.id;
                // Each required field is checked in turn, so a record with a null required field
                // throws before anything is saved.
                Checks.checkParameter(id, "id");
                String recordSessionId = record.sessionId;
                Checks.checkParameter(recordSessionId, "sessionId");
                String recordSelectionId = record.selectionId;
                Checks.checkParameter(recordSelectionId, "selectionId");
                String idempotencyKey = record.idempotencyKey;
                Checks.checkParameter(idempotencyKey, "idempotencyKey");
                AiCallStatus status = record.status;
                Checks.checkParameter(status, "status");
                List sourceQuotes = record.sourceQuotes;
                Checks.checkParameter(sourceQuotes, "sourceQuotes");
                Instant createdAt = record.createdAt;
                String providerKind = record.providerKind;
                Checks.checkParameter(providerKind, "providerKind");
                String model = record.model;
                Checks.checkParameter(model, "model");
                String promptVersion = record.promptVersion;
                Checks.checkParameter(promptVersion, "promptVersion");
                ReviewStatus metadata = record.reviewStatus;
                String errorCode = record.error;
                int recordRevision = record.selectionRevision;
                String rawResponse = record.responseJson;
                String explanation = record.explanation;
                String nuance = record.contextualMeaning;
                String example = record.nuance;
                String failure = record.example;
                // Saves a new record built from the old one's fields plus the current time and the
                // before-attempt flag, replacing nothing in memory; the updated copy is fetched
                // back below.
                db.saveExplainRecord(new ExplainRecord(id, recordSessionId, recordSelectionId, recordRevision, idempotencyKey, status, rawResponse, explanation, nuance, example, failure, sourceQuotes, metadata, now, createdAt, providerKind, model, promptVersion, errorCode, beforeAttempt));
                if (beforeAttempt) {
                    String assistId = lessonRepository.strings.next("assist");
                    AssistanceLevel level = AssistanceLevel.MEANING_GIVEN;
                    EmptyItems noSpans = EmptyItems.INSTANCE;
                    Integer revisionValue = this.revision;
                    String shown = record.explanation;
                    String text = shown == null ? "" : shown;
                    // Logs MEANING_GIVEN help for this selection revision with the shown
                    // explanation text, or an empty string if it is null.
                    db.insertAssistance(new AssistanceEvent(assistId, sessionId, level, noSpans, false, true, selectionId, revisionValue, text, now, "explain-selection", true));
                }
                // Re-reads the records to return the stored version; if no record with the same id
                // is found, NoSuchElementException is thrown.
                Iterator<? extends ExplainRecord> saved = db.explainRecords_etKszSA(sessionId).iterator();
                ExplainRecord updated;
                do {
                    if (!saved.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    updated = saved.next();
                } while (!Checks.areEqual(updated.id, id));
                Success success = new Success(updated);
                return success;
            }
            default: {
                // The argument must be a TextLayoutResult; any other type throws
                // ClassCastException before the range is expanded.
                TextLayoutResult layout = (TextLayoutResult) p1;
                i_2 range = ReaderSupport.expandRange(this.sessionId, (i_2) this.requestType, this.revision);
                // A null expansion means nothing is reported and the callback is not invoked.
                if (range != null) {
                    BinaryFunction showRange = (BinaryFunction) this.lessonService;
                    Object first = range.d;
                    // Both fields are read as Numbers and narrowed to int, so for example values 3
                    // and 17 reach the callback as Integer 3 and Integer 17.
                    int start = ((Number) first).intValue();
                    Object second = range.e;
                    int last = ((Number) second).intValue();
                    first = Integer.valueOf(start);
                    second = Integer.valueOf(last);
                    showRange.invoke(first, second);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
