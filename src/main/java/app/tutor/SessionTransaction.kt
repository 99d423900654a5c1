/*
 * Commits a finished prepare or explain result to a lesson session by acting as a function over a
 * SessionStore. The chosen constructor fixes which commit path invoke runs. The two prepare paths
 * first check that the session is not yet prepared. They then turn the draft into questions, write
 * a call record, and move the session state with ABORT_PREPARE or COMMIT_PREPARE. The explain path
 * checks that the selection and the quotes still hold, then saves an explanation record and an
 * input snapshot.
 */
package app.tutor

import app.learning.AppResult
import app.learning.AssistanceEvent
import app.learning.AssistanceLevel
import app.learning.AssistanceTarget
import app.learning.BookStatus
import app.learning.CallId
import app.learning.Depth
import app.learning.ErrResult
import app.learning.ExplanationKind
import app.learning.Fragment
import app.learning.LessonQuestion
import app.learning.LlmFailure
import app.learning.QuestionId
import app.learning.QuestionPurpose
import app.learning.QuestionRubric
import app.learning.QuestionType
import app.learning.AiCallStatus as ReviewStatus
import app.learning.SelectionInvalid
import app.learning.SessionId
import app.learning.SessionNotFound
import app.learning.SessionTransition
import app.learning.Success
import app.learning.SourceSpan
import app.preferences.defaultPreferences
import app.reader2.MatchUniqueness
import app.reader2.TextUtils
import app.reader3.ReaderUtils
import app.session.SessionStore
import app.support.errorMessage
import app.support.matchQuote
import app.pedagogy.core.Accept
import app.pedagogy.core.AcceptedHint
import app.pedagogy.core.AcceptedQuestion
import app.pedagogy.core.GrammarCatalog
import app.pedagogy.core.PedagogicalStrategy
import app.pedagogy.core.Reject
import app.pedagogy.core.WireMapper
import com.lanvitor.extensivereadingtutor.llm.ExplainDraft
import com.lanvitor.extensivereadingtutor.llm.PreparedDraft
import com.lanvitor.extensivereadingtutor.llm.fingerprint
import com.lanvitor.extensivereadingtutor.pedagogy.HintOutputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2
import com.lanvitor.extensivereadingtutor.pedagogy.QuestionOutputV2
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire
import java.time.Instant
import java.util.ArrayList

/** Lesson session changes written to the store after a prepare or explain result. */
class SessionTransaction private constructor(
    private val sessionId: String,
    private val prepared: AppResult<*>,
    private val repository: LessonRepository,
    private val input: PrepareWork?,
    private val explain: ExplainWork?,
    private val timestamp: Instant?,
    private val selectionId: String?,
    private val operation: Int,
) : (SessionStore) -> AppResult<*> {
    /** [operation] 0 commits quote-located questions, 1 commits validated structured output. */
    constructor(repository: LessonRepository, sessionId: String, work: PrepareWork, prepared: AppResult<*>, timestamp: Instant, operation: Int) : this(sessionId, prepared, repository, work, null, timestamp, null, operation)

    /**
     * Always sets operation 2 and leaves the prepare input and timestamp null, so this instance
     * can only run explainCommit.
     */
    constructor(sessionId: String, prepared: AppResult<*>, repository: LessonRepository, explain: ExplainWork, selectionId: String) : this(sessionId, prepared, repository, null, explain, null, selectionId, 2)

    /**
     * Values other than 0 and 1 go to explainCommit, which requires explain. The prepare
     * constructor must therefore be given 0 or 1, or the requireNotNull check throws.
     */
    override fun invoke(input: SessionStore): AppResult<*> = when (operation) {
        0 -> prepareCommit(input)
        1 -> prepareFull(input)
        else -> explainCommit(input)
    }

    /**
     * Quote-locating commit. Each question keeps only the first span that TextUtils.locateQuote
     * finds for its single sourceQuote, and no validation beyond locating is done.
     */
    private fun prepareCommit(store: SessionStore): AppResult<*> {
        val work = requireNotNull(input)
        // The prepare paths assume the result is Ok with a PreparedDraft. An Err here fails the
        // cast instead of returning an error result.
        val draft = (prepared as Success<PreparedDraft>).value
        val id = sessionId
        val session = store.session(id) ?: return ErrResult(SessionNotFound(id))
        // Stops before any write when the session is already prepared, so repeating a commit never
        // duplicates questions or call records.
        if (session.prepared != null) return Success(session)
        val now = repository.clock.now()
        // Questions whose quote cannot be located are dropped silently, and each kept question is
        // paired with its match for the span.
        val questionAttempts = draft.questions.mapNotNull { item -> TextUtils.locateQuote(work.fragment, item.sourceQuote)?.let { item to it } }
        val names = repository.ids
        // The call id is taken before the branch, so the rejected record and the success record
        // share the same way of naming it.
        val callName = CallId(names.next("call"))
        val fingerprint = fingerprint("prepare", draft.model, work.fragment.text)
        // The rejected path runs only when no question at all was located. The call is stored as
        // REJECTED_OUTPUT and the session head is saved only if ABORT_PREPARE is a legal
        // transition. The error is returned either way.
        if (questionAttempts.isEmpty()) {
            val configId = work.input.providerConfigId
            val providerName = draft.providerKind
            val model = draft.model
            val version = PedagogicalStrategy.STRATEGY_V1
            val promptVersion = version.prepareTemplateVersion
            val reviewStatus = ReviewStatus.REJECTED_OUTPUT
            val strategyVersion = version.version
            // Safe from null only because the prepare constructor takes a non-null Instant.
            val instant = timestamp!!
            val record = buildPrepareRecord(callName, id, configId, providerName, model, promptVersion, strategyVersion, reviewStatus, draft, fingerprint, instant, now)
            store.insertCall(record)
            val transition = ReaderUtils.transitionState(session.state, SessionTransition.ABORT_PREPARE)
            if (transition is Success<BookStatus>) store.saveSessionHead(session.withDefaults(transition.value, updatedAt = now))
            return ErrResult(LlmFailure("Цитаты вопросов не найдены в оригинале."))
        }
        // The order index counts located questions only. If three questions are drafted and the
        // second is not found, the other two get orders 0 and 1.
        val questions = questionAttempts.mapIndexed { index, item ->
            val question = item.first
            val quote = item.second
            LessonQuestion(names.next("q"), id, question.type, question.prompt, question.targetSkill, question.targetExpression, listOf(quote.span), index)
        }
        // The transition is checked before any insert, so an illegal state returns its Err with
        // nothing written.
        val ready = ReaderUtils.transitionState(session.state, SessionTransition.COMMIT_PREPARE)
        if (ready is ErrResult) return ready
        val promptVersion = draft.providerKind
        val model = draft.model
        val strategyVersion = PedagogicalStrategy.STRATEGY_V1
        val promptVersion2 = strategyVersion.prepareTemplateVersion
        val record = ReviewStatus.SUCCEEDED
        val strategyVersion2 = strategyVersion.version
        val configId = work.input.providerConfigId
        val instant = timestamp!!
        // The second argument slot gets draft.providerKind here, the same value the rejected
        // branch passes as providerName.
        val record2 = buildPrepareRecord(callName, id, configId, promptVersion, model, promptVersion2, strategyVersion2, record, draft, fingerprint, instant, now)
        store.insertCall(record2)
        store.insertQuestions(questions)
        store.savePrepared(id, draft.introduction, draft.hints, strategyVersion2)
        // The session head is saved last, with the new state and callName, after the call,
        // questions and prepared content are stored.
        val stateRecord = session.withDefaults((ready as Success<BookStatus>).value, callName, updatedAt = now)
        store.saveSessionHead(stateRecord)
        // Reads the session back from the store, so the caller gets the written data rather than
        // the stale session value.
        return Success(store.session(id)!!)
    }

    /**
     * Structured commit. It rebuilds the draft as PrepareOutputV2 wire output, runs
     * validatePrepare, and stores anchors, rubrics and hint assistance events only when validation
     * accepts.
     */
    private fun prepareFull(store: SessionStore): AppResult<*> {
        val work = requireNotNull(input)
        val draft = (prepared as Success<PreparedDraft>).value
        val id = sessionId
        val session = store.session(id) ?: return ErrResult(SessionNotFound(id))
        if (session.prepared != null) return Success(session)
        val now = repository.clock.now()
        val names = repository.ids
        val callName = CallId(names.next("call"))
        val book = store.book(session.bookId)
        // Without stored preferences, defaults built at the current clock time supply the depth
        // and language used in validation.
        val preferences = store.preferences(session.learnerId) ?: defaultPreferences(now)
        val language = resolveLanguage(book?.language, preferences.language)
        val questions = draft.questions.mapIndexed { index, item ->
            val quotes = item.sourceQuotes.ifEmpty {
                item.sourceQuote.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
            }
            val rubric = item.rubric
            // Missing or blank local ids fall back to a 1-based position.
            val value = item.localId?.takeIf { it.isNotBlank() } ?: "q${index + 1}"
            // A missing rubric becomes empty fields, with evidence quotes taken from the
            // question's own quotes. Its blank expectedMeaning then causes a rejection in
            // validatePrepare.
            QuestionOutputV2(value, item.type, item.prompt, item.targetSkill, item.targetExpression, item.conceptRef, quotes, item.purpose, RubricWire(rubric?.expectedMeaning ?: "", rubric?.requiredPoints ?: emptyList(), rubric?.acceptableAlternatives ?: emptyList(), rubric?.unsupportedInferences ?: emptyList(), rubric?.evidenceQuotes ?: quotes))
        }
        // Planned hints are used when present. Otherwise plain hint strings become SCAFFOLD hints
        // named h1, h2 and so on, with no targets, which validation turns into whole-lesson hints.
        val output = if (draft.hintPlans.isNotEmpty()) {
            draft.hintPlans.map { item ->
                HintOutputV2(item.localId, item.text, item.targetQuestionLocalIds, item.assistanceLevel)
            }
        } else {
            draft.hints.mapIndexed { index, item ->
                HintOutputV2("h${index + 1}", item, emptyList(), AssistanceLevel.SCAFFOLD)
            }
        }
        val parsed = PrepareOutputV2(draft.introduction, output, questions)
        // Only concept ids already in the store count as known to validation, apart from grammar
        // catalog entries.
        val conceptIds = store.concepts().map { it.id }.toSet()
        val validation = validatePrepare(parsed, work.fragment, conceptIds, preferences.depth, language)
        // A blank request fingerprint is replaced by a cache key built from the model, the fixed
        // 0.4, the token limit and both prompts. That value becomes the call record's fingerprint
        // on both branches.
        val derived = draft.requestFingerprint.ifBlank {
            WireMapper.cacheKey(draft.model, 0.4, work.input.maxOutputTokens, work.input.systemPrompt.orEmpty(), work.input.userPayload.orEmpty())
        }
        val journal = validation is Reject
        val value = session.state
        val provenance = work.provenance
        // On rejection the call is stored as REJECTED_OUTPUT with its provenance, and the state is
        // aborted if the transition allows it. The Reject reason is returned as the failure
        // message.
        if (journal) {
            val providerConfigId = work.input.providerConfigId
            val configVersion = draft.providerKind
            val model = draft.model
            val strategyVersion = PedagogicalStrategy.STRATEGY_V2
            val promptVersion = strategyVersion.prepareTemplateVersion
            val strategyVersion2 = strategyVersion.version
            val reviewStatus = ReviewStatus.REJECTED_OUTPUT
            val instant = timestamp!!
            val record = buildPrepareRecord(callName, id, providerConfigId, configVersion, model, promptVersion, strategyVersion2, reviewStatus, draft, derived, instant, now)
            store.insertCall(record)
            store.saveProvenance(callName, provenance)
            val transition = ReaderUtils.transitionState(value, SessionTransition.ABORT_PREPARE)
            if (transition is Success<BookStatus>) store.saveSessionHead(session.withDefaults(transition.value, updatedAt = now))
            return ErrResult(LlmFailure((validation as Reject).reason))
        }
        val accepted = validation as Accept
        // Question ids are new ids, while localId is kept so hints can be matched to questions
        // below.
        val lessonQuestions = accepted.questions.mapIndexed { index, item ->
            LessonQuestion(names.next("q"), id, item.type, item.prompt, item.targetSkill, item.targetExpression, item.anchors, index, item.purpose, item.conceptRef, item.rubric, item.localId)
        }
        val ready = ReaderUtils.transitionState(value, SessionTransition.COMMIT_PREPARE)
        if (ready is ErrResult) return ready
        val promptVersion = draft.providerKind
        val model = draft.model
        val strategyVersion = PedagogicalStrategy.STRATEGY_V2
        val promptVersion2 = strategyVersion.prepareTemplateVersion
        val record = ReviewStatus.SUCCEEDED
        val configId = work.input.providerConfigId
        val instant = timestamp!!
        val record2 = buildPrepareRecord(callName, id, configId, promptVersion, model, promptVersion2, strategyVersion.version, record, draft, derived, instant, now)
        store.insertCall(record2)
        store.saveProvenance(callName, provenance)
        val payload = work.input.userPayload.orEmpty()
        // The user payload is saved under the key "prepare", or as an empty string when absent.
        store.saveInputSnapshot(id, "prepare", payload)
        store.insertQuestions(lessonQuestions)
        // Each hint's target local ids are matched against the saved questions. A hint targeting
        // ["q2"] gets one AssistanceTarget holding the generated id of the question whose localId
        // is q2.
        accepted.hints.forEach { item ->
            val destination = ArrayList<LessonQuestion>()
            lessonQuestions.forEach { question ->
                if (item.targetLocalIds.contains(question.localId)) destination.add(question)
            }
            val scope = destination.map { question -> AssistanceTarget(question.id) }
            // A hint without target questions applies to the whole lesson.
            store.insertAssistance(AssistanceEvent(names.next("assist"), id, item.assistanceLevel, if (item.scopeAll) emptyList() else scope, item.scopeAll, false, null, null, item.text, now, "shown-hint", true))
        }
        val savedHints = accepted.hints
        // Only hint texts are stored as prepared content. Levels and targets live in the
        // assistance events written above.
        store.savePrepared(id, draft.introduction, savedHints.map(AcceptedHint::text), PedagogicalStrategy.STRATEGY_V2.version)
        val stateRecord = session.withDefaults((ready as Success<BookStatus>).value, callName, updatedAt = now)
        store.saveSessionHead(stateRecord)
        return Success(store.session(id)!!)
    }

    /** Checks the structured prepare output against the fragment and lesson policy; returns [Reject] or [Accept]. */
    private fun validatePrepare(output: PrepareOutputV2, fragment: Fragment, conceptIds: Set<String>, depth: Depth, language: String): Any {
        // Checks run in order and the first failure returns a Reject with its message. DETAILED
        // depth allows up to 4 questions and any other depth allows 3. An empty list is always
        // rejected.
        val maxQuestions = if (depth == Depth.DETAILED) 4 else 3
        val questions = output.questions
        if (questions.size !in 1..maxQuestions) return Reject("Нужно от 1 до $maxQuestions вопросов.")
        val hints = output.hints
        if (hints.size > 2) return Reject("Подсказок до ответа не больше 2.")
        if (output.introduction.isBlank()) return Reject("Пустое введение.")
        val localIds = questions.map { it.localId }
        if (localIds.any { it.isBlank() } || localIds.toSet().size != localIds.size) return Reject("localId вопросов должны быть уникальными.")
        // Together with the next check, this allows at most one REVISIT question and never only
        // REVISIT. Three questions with one REVISIT pass; two REVISIT questions fail.
        if (questions.all { it.purpose == QuestionPurpose.REVISIT }) return Reject("Хотя бы один вопрос должен быть о текущем фрагменте.")
        if (questions.count { it.purpose == QuestionPurpose.REVISIT } > 1) return Reject("Не больше одного вопроса-повторения.")
        val acceptedQuestions = ArrayList<AcceptedQuestion>()
        for (question in questions) {
            if (question.type == QuestionType.ACTIVE_PRODUCTION) return Reject("Продуктивное задание не запрошено политикой.")
            if (question.prompt.isBlank()) return Reject("Пустой вопрос.")
            val quotes = question.sourceQuotes
            if (quotes.isEmpty()) return Reject("У вопроса нет цитаты.")
            val rubric = question.rubric
            if (rubric.evidenceQuotes.isEmpty()) return Reject("У рубрики нет цитаты из фрагмента.")
            val anchors = ArrayList<SourceSpan>()
            // Every question quote must match the fragment exactly once. The matched spans become
            // anchors in quote order, and one missing or repeated quote rejects the whole output.
            for (quote in quotes) {
                val match = matchQuote(fragment, quote)
                when (match.uniqueness) {
                    MatchUniqueness.UNIQUE -> anchors.add(match.span!!)
                    MatchUniqueness.NOT_FOUND -> return Reject("Цитата вопроса не входит во фрагмент.")
                    MatchUniqueness.AMBIGUOUS -> return Reject("Цитата вопроса встречается больше одного раза. Нужна однозначная опора.")
                }
            }
            // Rubric evidence quotes must also be unique matches, but they are only checked and
            // are not added to the anchors.
            if (rubric.evidenceQuotes.any { quote -> matchQuote(fragment, quote).uniqueness != MatchUniqueness.UNIQUE }) {
                return Reject("Цитата рубрики не является однозначной цитатой фрагмента.")
            }
            val expectedMeaning = rubric.expectedMeaning
            if (expectedMeaning.isBlank()) return Reject("У рубрики нет ожидаемого смысла.")
            val conceptRef = question.conceptRef?.takeIf { it.isNotBlank() }
            // Grammar catalog entries are accepted only for Chinese lessons.
            if (conceptRef != null && !conceptIds.contains(conceptRef) && (if (GrammarCatalog.find(conceptRef) != null) "zh" else null) != language) {
                return Reject("Модель прислала неизвестный conceptRef.")
            }
            val prompt = question.prompt.trim()
            // A target expression that is blank after trimming is stored as null.
            val targetExpression = question.targetExpression?.trim()?.takeIf { it.isNotEmpty() }
            val acceptedRubric = QuestionRubric(expectedMeaning.trim(), rubric.requiredPoints, rubric.acceptableAlternatives, rubric.unsupportedInferences, rubric.evidenceQuotes)
            acceptedQuestions.add(AcceptedQuestion(question.localId, question.type, prompt, question.targetSkill, targetExpression, conceptRef, question.purpose, anchors, acceptedRubric))
        }
        val acceptedHints = ArrayList<AcceptedHint>()
        for (hint in hints) {
            if (hint.text.isBlank()) return Reject("Пустая подсказка.")
            val level = hint.assistanceLevel
            // Hints given before an answer may not use these three levels.
            if (level == AssistanceLevel.ANSWER_GIVEN || level == AssistanceLevel.NONE_RECORDED || level == AssistanceLevel.UNKNOWN) {
                return Reject("До ответа нельзя отдавать готовый ответ и нельзя помечать помощь как неизвестную.")
            }
            val targets = hint.targetQuestionLocalIds
            // Targets must name question local ids from this same output. An empty target list
            // sets the scopeAll flag.
            if (targets.any { !localIds.contains(it) }) return Reject("Подсказка ссылается на неизвестный вопрос.")
            acceptedHints.add(AcceptedHint(hint.localId, hint.text.trim(), targets, hint.assistanceLevel, targets.isEmpty()))
        }
        return Accept(acceptedQuestions, acceptedHints)
    }

    /**
     * Explain commit. The result is saved as a record in every outcome, but an input snapshot is
     * stored only when the selection is still current and every quote checks out.
     */
    private fun explainCommit(store: SessionStore): AppResult<*> {
        val id = sessionId
        val session = store.session(id) ?: return ErrResult(SessionNotFound(id))
        // The selection may be absent, deleted or revised since the request. A null here takes the
        // invalid-selection branch below.
        val selection = store.selections(id).firstOrNull { item -> item.id == selectionId }
        val failure = requireNotNull(explain)
        // A provider failure is recorded as a failed explanation and the original Err is returned
        // unchanged.
        if (prepared is ErrResult) {
            store.saveExplainRecord(repository.buildFailedExplanation(failure, session, errorMessage(prepared.error)))
            return prepared
        }
        val result = (prepared as Success<ExplainDraft>).value
        // A missing, deleted or re-revised selection still has its draft saved through
        // buildSucceededExplanation, but the caller receives SelectionInvalid. For example, draft
        // revision 2 against selection revision 3 takes this branch.
        return if (selection == null || selection.revision != result.selectionRevision || selection.deletedAt != null) {
            store.saveExplainRecord(repository.buildSucceededExplanation(failure, session, result))
            ErrResult(SelectionInvalid("Выделение изменилось. Старый ответ не относится к текущему запросу."))
        } else {
            // Assumes the session's fragment exists in the store, or the non-null assertion
            // throws.
            val fragment = store.fragment(session.fragmentId)!!
            // Quote checks apply only to EXPLAINED results. Other statuses are saved without
            // checking quotes.
            if (result.status == ExplanationKind.EXPLAINED) {
                val sourceQuotes = result.sourceQuotes
                for (item in sourceQuotes) {
                    // Both the quote and the fragment are NFC-normalized, and the quote is
                    // trimmed, before a case-sensitive substring test. A quote of only spaces
                    // becomes empty and fails.
                    val quote = TextUtils.normalizeNfc(item).trim()
                    if (quote.isEmpty() || !TextUtils.normalizeNfc(fragment.text).contains(quote, false)) {
                        store.saveExplainRecord(repository.buildFailedExplanation(failure, session, "Цитата объяснения не из фрагмента."))
                        return ErrResult(LlmFailure("Цитата объяснения не из фрагмента."))
                    }
                }
            }
            val explanation = repository.buildSucceededExplanation(failure, session, result)
            store.saveExplainRecord(explanation)
            val userPayload = failure.request.userPayload
            // The snapshot key combines selection id and revision, so selection s1 at revision 3
            // is stored under "explain-s1-3".
            store.saveInputSnapshot(id, "explain-" + selection.id + "-" + selection.revision, userPayload)
            Success(explanation)
        }
    }
}
