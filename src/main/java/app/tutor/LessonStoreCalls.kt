package app.tutor

import app.learning.AiCallId
import app.learning.AiCallStatus
import app.learning.BookFragment
import app.learning.BookStatus
import app.learning.LearnerPreferences
import app.learning.LessonSession
import app.learning.LlmFailureKind
import app.reader2.SpanKind
import app.reader2.LocatedQuote
import app.session.SessionHead
import app.session.SessionStore
import com.lanvitor.extensivereadingtutor.llm.PreparedDraft
import java.time.Instant

/*
 * The names the Kotlin lesson code (SessionTransaction.kt) calls for the store's members, the
 * domain fields and RecordFactory's builders, handing on to them.
 */

internal fun SessionStore.session(id: String): LessonSession? = session_etKszSA(id)
internal fun SessionStore.book(id: String) = book_io7AZyE(id)
internal fun SessionStore.fragment(id: String): BookFragment? = fragment_E8DhlqU(id)
internal fun SessionStore.preferences(learnerId: String): LearnerPreferences? = preferences_am8Lnu4(learnerId)
internal fun SessionStore.selections(sessionId: String) = selections_etKszSA(sessionId)
internal fun SessionStore.savePrepared(sessionId: String, introduction: String, hints: List<String>, strategyVersion: String) =
    savePrepared_Nk8kIhU(sessionId, introduction, hints, strategyVersion)
internal fun SessionStore.saveProvenance(callId: AiCallId, provenance: String) = saveProvenance_OvKOqQQ(callId.value, provenance)
internal fun SessionStore.saveInputSnapshot(sessionId: String, key: String, json: String) = saveInputSnapshot_g_uZHow(sessionId, key, json)

internal val LessonSession.state: BookStatus get() = status
internal val BookFragment.text: String get() = originalText
internal val LearnerPreferences.language: String get() = studyLanguage
internal val LearnerPreferences.depth get() = hintDepth
internal val LocatedQuote.uniqueness: SpanKind get() = kind
internal val ExplainWork.request get() = input

/** The session head with a new status; the prepare call id given, or the session's own. */
internal fun LessonSession.withDefaults(status: BookStatus, prepareCall: AiCallId? = null, updatedAt: Instant): SessionHead =
    RecordFactory.withDefaults(this, status, prepareCall?.value, null, updatedAt, null, null, 0b110100 or (if (prepareCall == null) 0b10 else 0))

internal fun buildPrepareRecord(id: AiCallId, sessionId: String, providerConfigId: String, providerKind: String, model: String, promptVersion: String,
    strategyVersion: String, status: AiCallStatus, draft: PreparedDraft, fingerprint: String, startedAt: Instant, finishedAt: Instant) =
    RecordFactory.buildPrepareCall(id.value, sessionId, providerConfigId, providerKind, model, promptVersion, strategyVersion, status, draft, fingerprint, startedAt, finishedAt)

/** A refused model reply, with the reason the lesson code gives. */
internal fun LlmFailure(detail: String) = app.learning.LlmFailure(LlmFailureKind.BAD_RESPONSE, detail)

/** The language a lesson is in: the book's own when it names one, else the learner's study language (RecordFactory.resolveTitle). */
internal fun resolveLanguage(bookLanguage: String?, studyLanguage: String): String = RecordFactory.resolveTitle(bookLanguage, studyLanguage)

internal val PrepareWork.provenance: String get() = reportJson
