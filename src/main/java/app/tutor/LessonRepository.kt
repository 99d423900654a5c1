package app.tutor

import app.config.ReaderConfig
import app.learning.AiCallStatus
import app.learning.AnswerDraft
import app.learning.AssistanceEvent
import app.learning.AssistanceLevel
import app.learning.AttemptFreeze
import app.learning.BookFragment
import app.learning.BookStatus
import app.learning.BudgetExceeded
import app.learning.Concept
import app.learning.ConceptKind
import app.learning.ErrResult
import app.learning.EvidenceSource
import app.learning.EvidenceStrength
import app.learning.ExplainRecord
import app.learning.LearnerKnowledgeState
import app.learning.LearnerObservation
import app.learning.LearnerSelection
import app.learning.LearningStatus
import app.learning.LessonNotReady
import app.learning.LessonReview
import app.learning.LessonSession
import app.learning.ModelSnapshot
import app.learning.ObservationProposal
import app.learning.ObservationId
import app.learning.Outcome
import app.learning.ProposalStatus
import app.learning.ProviderNotConfigured
import app.learning.QuestionReview
import app.learning.Result
import app.learning.SelectionInvalid
import app.learning.SelectionReview
import app.learning.SenseScope
import app.learning.SessionEvent
import app.learning.SessionNotFound
import app.learning.StudentSubmission
import app.learning.Success
import app.pedagogy.core.JsonSchemas
import app.pedagogy.core.MemoryPacket
import app.pedagogy.core.PedagogicalStrategy
import app.pedagogy.core.PrepareInputFactory
import app.pedagogy.core.WireMapper
import app.reader.DataStoreHolder
import app.reader.util.ReaderHelpers
import app.reader2.SpanKind
import app.reader2.TextUtils
import app.reader3.ReaderUtils
import app.session.SessionStore
import app.session.TransactionRunner
import app.support.matchQuote
import app.util.InterpolationUtil
import com.lanvitor.extensivereadingtutor.llm.EvaluateLessonInput
import com.lanvitor.extensivereadingtutor.llm.EvaluationDraft
import com.lanvitor.extensivereadingtutor.llm.ExplainDraft
import com.lanvitor.extensivereadingtutor.llm.LlmTutorService
import com.lanvitor.extensivereadingtutor.llm.ObservationDraft
import com.lanvitor.extensivereadingtutor.llm.PrepareLessonInput
import com.lanvitor.extensivereadingtutor.pedagogy.AssistanceWire
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWire
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire
import com.lanvitor.extensivereadingtutor.pedagogy.RevealedExplanationWire
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire
import reader.epub.MultiHolder
import java.time.Duration
import java.time.Instant
import learning.evidence.AcceptanceRecord
import learning.evidence.EvidenceUnit
import learning.evidence.RejectionRecord
import learning.evidence.RowKey

/**
 * The lesson engine the start builds (J8-J12): sessions on a fragment, the prepared lesson, drafts,
 * the submitted and frozen attempt, the review and what it commits to the learner model,
 * selections and their explanations. Model calls run outside the store's transactions; what they
 * return is committed in one transaction (SessionTransaction for prepare and explain).
 */
class LessonRepository(
    @JvmField val database: TransactionRunner,
    @JvmField val tutorService: LlmTutorService,
    @JvmField val learner: MultiHolder,
    @JvmField val clock: ReaderConfig,
    @JvmField val ids: InterpolationUtil,
    @JvmField val modelConfig: DataStoreHolder,
) {
    @JvmField val pedagogy: PedagogicalStrategy = PedagogicalStrategy.STRATEGY_V2

    /** SessionParseBlock's and LessonSessionOp's names for [ids]. */
    @JvmField val idGenerator: InterpolationUtil = ids
    @JvmField val strings: app.ids.IdGenerator = ids
    private val policy = PrepareInputFactory(0).memory

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> write(block: (SessionStore) -> T): T = database.transaction { block(it as SessionStore) } as T

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(block: (SessionStore) -> T): T = database.read { block(it as SessionStore) } as T

    private val model: ModelSnapshot get() = modelConfig.value

    /** The book as the reader pages it (the book repository's loadBook). */
    fun loadBook(db: SessionStore, bookId: String) = learner.loadBook(db, bookId)

    /**
     * The lesson on a section of the book (a reader page, named by its place "block:codePoint"),
     * LessonSessionOp kind 0: the one that already covers its fragment, or a new one (CREATED) on
     * the page's fragment or on one cut from the page's start; it becomes the book's current one
     * when none is.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun createSession(bookId: String, sectionId: String): Result<LessonSession> =
        write { db -> LessonSessionOp(0, this, bookId, sectionId).invoke(db) as Result<LessonSession> }

    /** The introduction, hints and questions (prepare-v2), committed only when every quote stands in the fragment. */
    suspend fun prepareIntro(sessionId: String): Result<LessonSession> {
        val model = model
        val step = write<PrepareStep> { db ->
            val session = db.session(sessionId) ?: return@write FinishedPrepareStep(ErrResult(SessionNotFound(sessionId)))
            if (session.prepared != null) return@write FinishedPrepareStep(Success(session))
            if (model.model.isBlank()) return@write FinishedPrepareStep(ErrResult(ProviderNotConfigured.INSTANCE))
            val begun = ReaderUtils.transitionState(session.status, SessionEvent.BEGIN_PREPARE)
            if (begun !is Success) return@write FinishedPrepareStep(begun)
            db.saveSessionHead(session.withDefaults(begun.value, updatedAt = clock.now()))
            val fragment = db.fragment(session.fragmentId)!!
            val preferences = db.preferences(session.learnerId) ?: ReaderHelpers.createLocalSource(clock.now())
            val preceding = TextUtils.extractContext(db.blocks_io7AZyE(session.bookId), fragment)
            val input = PrepareInputFactory.buildPrepareInput(fragment, wirePreferences(preferences), WireMapper.toLessonPolicyWire(policy, preferences),
                arrayListOf<Any>(), PrepareMemoryWire(emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), "", emptyList<Any>()), preceding)
            val user = WireMapper.wireJson.encodeToString(PrepareInputV2.Companion.serializer(), input)
            RunPrepareStep(PrepareWork(fragment, PrepareLessonInput(model.providerConfigId, model.providerKind, model.model, pedagogy, preferences, fragment.chapterTitle,
                preceding.ifEmpty { null }, fragment.originalText, EMPTY_MEMORY, PREPARE_SYSTEM + JsonSchemas.prepareSchema, user,
                2200, JsonSchemas.prepareSchema, "prepare-v2"), ""))
        }
        @Suppress("UNCHECKED_CAST")
        if (step is FinishedPrepareStep) return step.result as Result<LessonSession>
        val work = (step as RunPrepareStep).work
        val startedAt = clock.now()
        val prepared = tutorService.prepareLesson(work.input)
        @Suppress("UNCHECKED_CAST")
        return write { db ->
            if (prepared is ErrResult) {
                val session = db.session(sessionId)!!
                val aborted = ReaderUtils.transitionState(session.status, SessionEvent.ABORT_PREPARE)
                if (aborted is Success) db.saveSessionHead(session.withDefaults(aborted.value, updatedAt = clock.now()))
                prepared
            } else SessionTransaction(this, sessionId, work, prepared as app.learning.AppResult<*>, startedAt, 1).invoke(db)
        } as Result<LessonSession>
    }

    /**
     * An answer as typed so far (one per question, the latest kept), as DatabaseAction kind 2 saves
     * it: refused once the answers are submitted or for a question not in the lesson; the first
     * draft moves the lesson from QUESTIONS_READY to AWAITING_ANSWERS.
     */
    suspend fun saveDraft(sessionId: String, questionId: String, text: String): Result<LessonSession> = write { db ->
        val session = db.session(sessionId) ?: return@write ErrResult(SessionNotFound(sessionId))
        if (session.submission != null) return@write ErrResult(app.learning.AnswersLocked(sessionId))
        val questions = (session.prepared?.questions ?: emptyList<Any>()) as List<app.learning.LessonQuestion>
        if (questions.none { it.id == questionId }) return@write ErrResult(app.learning.QuestionNotFound(questionId))
        val next = when (session.status) {
            BookStatus.QUESTIONS_READY -> ReaderUtils.transitionState(session.status, SessionEvent.BEGIN_ANSWERING).let { if (it is Success) it.value else return@write it as ErrResult }
            BookStatus.AWAITING_ANSWERS -> session.status
            else -> return@write ErrResult(app.learning.IllegalTransition(session.status.name, "saveAnswerDraft"))
        }
        db.saveDraft(AnswerDraft(sessionId, questionId, text, clock.now()))
        if (next != session.status) db.saveSessionHead(RecordFactory.withDefaults(session, next, null, null, null, null, null, 62))
        Success(db.session(sessionId)!!)
    }

    /**
     * Submits the answers: stored, and the attempt frozen with the evaluate-v2 input built from it
     * (the questions, answers, the hints and explanations shown, the open selections).
     */
    suspend fun saveSubmission(sessionId: String, submission: StudentSubmission): Result<LessonSession> = write { db ->
        val session = db.session(sessionId) ?: return@write ErrResult(SessionNotFound(sessionId))
        val prepared = session.prepared ?: return@write ErrResult(LessonNotReady("Сначала подготовьте занятие."))
        if (session.submission != null) return@write Success(session)
        if (session.status == BookStatus.INTRO_READY) return@write ErrResult(LessonNotReady("Вопросы ещё не открыты."))
        val now = clock.now()
        val answering = ReaderUtils.transitionState(session.status, SessionEvent.BEGIN_ANSWERING)
        if (answering is Success) db.saveSessionHead(session.withDefaults(answering.value, updatedAt = now))
        val fragment = db.fragment(session.fragmentId)!!
        val preferences = db.preferences(session.learnerId) ?: ReaderHelpers.createLocalSource(now)
        val questions = prepared.questions as List<app.learning.LessonQuestion>
        val answers = submission.answers.associate { it.questionId to it.text }
        val evalQuestions = questions.map { q ->
            val r = q.rubric
            EvalQuestionWire(q.id, q.type, q.prompt, q.targetSkill, q.targetExpression, q.purpose, ArrayList(q.sourceAnchors.map { it.quote }),
                r?.let { RubricWire(it.expectedMeaning, it.requiredPoints, it.acceptableAlternatives, it.unsupportedInferences, it.evidenceQuotes) }, answers[q.id] ?: "")
        }
        val assistance = db.assistanceEvents_etKszSA(sessionId)
        val hints = assistance.filter { it.source == "shown-hint" }.map { ShownHintWire(it.text, it.level, ArrayList((it.scopeQuestionIds as List<*>).map { q -> (q as app.learning.QuestionId).value }), it.scopeAll) }
        val selections = db.selections(sessionId).filter { it.deletedAt == null }.map { RecordFactory.toFrozenSelection(it) }
        val helpEvents = assistance.filter { it.source != "shown-hint" }.map { AssistanceWire(it.level, ArrayList((it.scopeQuestionIds as List<*>).map { q -> (q as app.learning.QuestionId).value }),
            it.scopeAll, it.scopeUnknown, it.selectionId, it.text) }
        val revealed = db.explainRecords_etKszSA(sessionId).filter { it.revealedAt != null && it.explanation != null }
        val input = EvaluateInputV2(WireMapper.toFragmentWire(fragment), TextUtils.extractContext(db.blocks_io7AZyE(session.bookId), fragment), prepared.introduction,
            ArrayList(evalQuestions), hints, ArrayList(helpEvents), submission.difficulty, submission.wantsMoreExplanation, submission.unclearNotes, submission.freeComment,
            ArrayList(selections.map { WireMapper.toSelectionWire(it) }), ArrayList(revealed.map { RevealedExplanationWire(it.selectionId, it.selectionRevision, it.explanation) }), arrayListOf<Any>(), WireMapper.toLessonPolicyWire(policy, preferences), wirePreferences(preferences))
        val user = WireMapper.wireJson.encodeToString(EvaluateInputV2.Companion.serializer(), input)
        db.insertSubmission(StudentSubmission(sessionId, submission.answers, submission.difficulty, submission.wantsMoreExplanation, submission.unclearNotes,
            submission.freeComment, submission.hintRequestCount, now))
        val frozenHelp = assistance.map { app.learning.FrozenAssistance(it.eventId, it.level, it.scopeQuestionIds as List<*>, it.scopeAll, it.scopeUnknown, it.selectionId, it.text, it.shownAt) }
        val frozenExplanations = revealed.map { app.learning.FrozenExplanation(it.selectionId, it.selectionRevision, it.explanation, it.contextualMeaning, it.nuance,
            it.example, it.sourceQuotes, it.revealedAt) }
        db.saveAttemptFreeze(AttemptFreeze(sessionId, now, ArrayList(selections), ArrayList(frozenExplanations), ArrayList(frozenHelp), user))
        db.saveInputSnapshot(sessionId, "evaluate-user", user)
        db.saveInputSnapshot(sessionId, "evaluate-system", EVALUATE_SYSTEM + JsonSchemas.evaluateSchema)
        Success(db.session(sessionId)!!)
    }

    /**
     * The review of the submitted answers (evaluate-v2 over the frozen input), then the
     * evaluation commit and the section completed.
     */
    suspend fun reviewAnswers(sessionId: String): Result<LessonSession> {
        val model = model
        val step = write<EvalStep> { db ->
            val session = db.session(sessionId) ?: return@write FinishedEvalTask(ErrResult(SessionNotFound(sessionId)))
            if (session.review != null) return@write FinishedEvalTask(Success(session))
            val submission = session.submission ?: return@write FinishedEvalTask(ErrResult(LessonNotReady("Сначала отправьте ответы.")))
            if (model.model.isBlank()) return@write FinishedEvalTask(ErrResult(ProviderNotConfigured.INSTANCE))
            val freeze = db.attemptFreeze_etKszSA(sessionId) ?: return@write FinishedEvalTask(ErrResult(LessonNotReady("Снимок ответов не найден.")))
            // The input as frozen at submission, checked against the model's context window.
            val user = db.inputSnapshot_vdyRaRM(sessionId, "evaluate-user") ?: freeze.evaluateInputJson
            val system = db.inputSnapshot_vdyRaRM(sessionId, "evaluate-system") ?: (EVALUATE_SYSTEM + JsonSchemas.evaluateSchema)
            val window = db.provider(model.providerConfigId)?.capabilities?.contextWindowTokens ?: 16384
            if (!WireMapper.fitsContext(WireMapper.estimateTokens(system, user), window, 4096)) return@write FinishedEvalTask(ErrResult(BudgetExceeded(
                "Разбор не помещается в окно модели. Сократите выделения или увеличьте лимит. Черновик и ответы сохранены. Неполный разбор не записан.")))
            val begun = ReaderUtils.transitionState(session.status, SessionEvent.BEGIN_EVALUATE)
            if (begun !is Success) return@write FinishedEvalTask(begun)
            db.saveSessionHead(session.withDefaults(begun.value, updatedAt = clock.now()))
            val preferences = db.preferences(session.learnerId) ?: ReaderHelpers.createLocalSource(clock.now())
            val fragment = db.fragment(session.fragmentId)!!
            RunEvalTask(EvalWork(fragment, EvaluateLessonInput(model.providerConfigId, model.providerKind, model.model, pedagogy, preferences, fragment.originalText,
                session.prepared!!.questions as List<app.learning.LessonQuestion>, submission, EMPTY_MEMORY, system, user, 4096, JsonSchemas.evaluateSchema, "evaluate-v2"), freeze))
        }
        @Suppress("UNCHECKED_CAST")
        if (step is FinishedEvalTask) return step.result as Result<LessonSession>
        val input = (step as RunEvalTask).work.input
        val startedAt = clock.now()
        val evaluated = tutorService.evaluateAnswers(input)
        return write { db ->
            val session = db.session(sessionId)!!
            if (evaluated !is Success) {
                val aborted = ReaderUtils.transitionState(session.status, SessionEvent.ABORT_EVALUATE)
                if (aborted is Success) db.saveSessionHead(session.withDefaults(aborted.value, updatedAt = clock.now()))
                return@write evaluated as ErrResult
            }
            commitEvaluation(db, session, input, evaluated.value, startedAt)
            complete(db, sessionId)
        }
    }

    /**
     * The evaluation commit: the call, each observation taken through acceptance (a proposal for
     * each, an observation for the accepted), the review (reviews, question_reviews, "review"),
     * the knowledge states projected again, the continuity notes kept, the session REVIEW_READY.
     */
    private fun commitEvaluation(db: SessionStore, session: LessonSession, input: EvaluateLessonInput, draft: EvaluationDraft, startedAt: Instant) {
        val now = clock.now()
        val callId = ids.next("call")
        db.insertCall(RecordFactory.buildEvaluateCall(callId, session.id, input.providerConfigId, draft.providerKind, draft.model, pedagogy.evaluateTemplateVersion,
            pedagogy.version, AiCallStatus.SUCCEEDED, draft.usage, draft.rawJson, draft.requestFingerprint, startedAt, now))
        val fragment = db.fragment(session.fragmentId)!!
        val language = RecordFactory.resolveTitle(db.book(session.bookId)?.language, db.preferences(session.learnerId)?.studyLanguage ?: "zh")
        val proposalIds = ArrayList<String>()
        val frozen = db.attemptFreeze_etKszSA(session.id)
        for (observation in draft.observations) {
            val hash = TextUtils.hashText(observation.payloadJson)
            if (db.proposalByHash_vdyRaRM(session.id, hash) != null) continue
            val proposalId = ids.next("proposal")
            when (val decision = acceptObservation(observation, hash, session, fragment, language, frozen)) {
                is RejectionRecord -> db.insertProposal(ObservationProposal(proposalId, session.id, hash, ProposalStatus.REJECTED, decision.reason, null, observation.payloadJson, now))
                is AcceptanceRecord -> {
                    val observationId = ids.next("obs")
                    decision.concept?.let { db.upsertConcept(it) }
                    db.insertObservation(LearnerObservation(observationId, session.learnerId, language, session.id, observation.questionId, decision.concept?.id,
                        observation.skillType, observation.observationType, observation.outcome, decision.studentEvidence, decision.sourceEvidence, listOf(decision.span),
                        observation.interpretation, observation.confidence, draft.providerKind, draft.model, pedagogy.evaluateTemplateVersion, now, db.allocateSequence(),
                        session.bookId, decision.diagnosticKey, observation.evidenceSource, observation.evidenceMode, decision.assistance, decision.eligibleForIndependentSuccess,
                        "evaluate-v2", pedagogy.version, decision.evidenceUnitId, decision.contextId, decision.selectionId, decision.selectionRevision, "UTC", SenseScope.CONTEXTUAL_ONLY))
                    db.insertProposal(ObservationProposal(proposalId, session.id, hash, ProposalStatus.ACCEPTED, null, observationId, observation.payloadJson, now))
                }
            }
            proposalIds.add(proposalId)
        }
        for (rejected in draft.rejectedObservations) {
            val proposalId = ids.next("proposal")
            db.insertProposal(ObservationProposal(proposalId, session.id, TextUtils.hashText(rejected.payloadJson), ProposalStatus.REJECTED, rejected.reason, null, rejected.payloadJson, now))
            proposalIds.add(proposalId)
        }
        val reviews = draft.reviews.map { QuestionReview(it.questionId, it.verdict, it.explanation, it.errorNotes, it.evidenceSufficient, it.examples,
            it.demonstratedMeaning, it.nuance, it.productionFeedback, it.rubricIssue) }
        val selectionReviews = draft.selectionReviews.map { SelectionReview(it.selectionId, it.selectionRevision, it.status, it.explanation, it.contextualMeaning,
            it.nuance, it.example, it.sourceQuotes) }
        db.insertReview(LessonReview(session.id, ArrayList(reviews), proposalIds, draft.nextRecommendations, callId, now, selectionReviews, draft.feedbackResponse))
        db.replaceKnowledge_BfQreXM(session.learnerId, projectKnowledge(db, session.learnerId))
        if (draft.continuityNotes.isNotEmpty()) db.saveContinuityNotes_YBpHHqE(session.bookId, db.continuityNotes_io7AZyE(session.bookId) + draft.continuityNotes)
        val committed = ReaderUtils.transitionState(session.status, SessionEvent.COMMIT_EVALUATE) as Success
        db.saveSessionHead(RecordFactory.withDefaults(session, committed.value, null, callId, now, null, now, 0b10010))
    }

    /**
     * An observation proposed by the review, accepted (AcceptanceRecord) or refused with its reason
     * (RejectionRecord). Accepted only when it names a question or frozen selection of this lesson,
     * its learner evidence stands in what the learner wrote there (the answer, the notes, the
     * comment, the selection's comment) and its source quote stands in the fragment. It counts
     * toward independent success only when positive, judged independent, and no help that gave the
     * meaning or the answer was shown for its question before the attempt.
     */
    private fun acceptObservation(observation: ObservationDraft, hash: String, session: LessonSession, fragment: BookFragment, language: String,
        frozen: AttemptFreeze?): Any {
        val submission = session.submission
        val questions = (session.prepared?.questions as List<app.learning.LessonQuestion>? ?: emptyList()).map { it.id }
        val selection = (frozen?.selections ?: arrayListOf<Any>()).map { it as app.learning.FrozenSelection }
            .firstOrNull { it.id == observation.selectionId && it.revision == observation.selectionRevision }
        val questionId = observation.questionId
        if (questionId != null && questionId !in questions) return RejectionRecord("Наблюдение ссылается на неизвестный вопрос.", hash)
        val written = when (observation.evidenceSource) {
            EvidenceSource.ANSWER -> submission?.answers?.firstOrNull { it.questionId == questionId }?.text
            EvidenceSource.UNCLEAR_NOTES -> submission?.unclearNotes
            EvidenceSource.FREE_COMMENT -> submission?.freeComment
            EvidenceSource.SELECTION_COMMENT -> selection?.comment ?: return RejectionRecord("Наблюдение ссылается на незафиксированное выделение.", hash)
        }
        val evidence = TextUtils.normalizeNfc(observation.studentEvidence).trim()
        if (evidence.isEmpty() || !TextUtils.normalizeNfc(written ?: "").contains(evidence)) return RejectionRecord("Свидетельство не из слов ученика.", hash)
        val quote = matchQuote(fragment, observation.sourceQuote)
        if (quote.kind == SpanKind.NOT_FOUND) return RejectionRecord("Цитата наблюдения не из фрагмента.", hash)
        val span = quote.span ?: TextUtils.locateQuote(fragment, observation.sourceQuote)!!.span
        val concept = (observation.conceptRef ?: observation.conceptLabel?.let { "$language:$it" })?.let { Concept(it, language, observation.conceptLabel ?: it, ConceptKind.LEXICAL) }
        val help = (frozen?.assistance ?: arrayListOf<Any>()).map { it as app.learning.FrozenAssistance }
            .filter { it.scopeAll || it.scopeUnknown || (it.scopeQuestionIds as List<*>).any { q -> (q as app.learning.QuestionId).value == questionId } }
        val independent = observation.outcome == Outcome.POSITIVE && observation.assistanceAssessment == AssistanceLevel.INDEPENDENT &&
            help.none { it.level == AssistanceLevel.MEANING_GIVEN || it.level == AssistanceLevel.ANSWER_GIVEN }
        // One demonstrated fact: one unit per question (or selection) and concept in this lesson.
        val unit = listOf(session.id, questionId ?: observation.selectionId, concept?.id ?: observation.diagnosticKey).joinToString(":")
        return AcceptanceRecord(concept, observation.diagnosticKey, observation.studentEvidence, observation.sourceQuote, span, observation.assistanceAssessment,
            independent, unit, fragment.id, hash, observation.selectionId, observation.selectionRevision)
    }

    /**
     * The knowledge states, projected again from the learner's observations as units of evidence
     * (retracted ones left out): one state per row key (learner, language, concept, diagnostic key,
     * skill, sense scope). The last unit an error: NEEDS_REVIEW; three independent units, no
     * error, on two study days: LIKELY_KNOWN, and STABLE once they span a week; else LEARNING.
     */
    private fun projectKnowledge(db: SessionStore, learnerId: String): List<LearnerKnowledgeState> {
        val observations = db.observations_am8Lnu4(learnerId)
        val retracted = observations.mapNotNull { db.retraction_v6lJoko(it.observationId)?.let { r -> ObservationId(r.observationId) } }.toSet()
        val byId = observations.associateBy { it.observationId }
        val units = util.InterpolationUtil.merge(observations, retracted) as List<EvidenceUnit>
        return units.groupBy { RowKey(it.learnerId, it.language, it.conceptId, it.diagnosticKey, it.skillType, it.senseScope) }.map { (key, rows) ->
            val seen = rows.flatMap { unit -> unit.observationIds.map { byId.getValue((it as ObservationId).value) } }
            val last = seen.maxBy { it.createdAt }
            val independent = rows.filter { it.kind == EvidenceStrength.INDEPENDENT_POSITIVE }
            val errors = rows.count { it.kind == EvidenceStrength.ERROR }
            val days = rows.map { it.studyDate }.toSet()
            val status = when {
                rows.last().kind == EvidenceStrength.ERROR -> LearningStatus.NEEDS_REVIEW
                independent.size >= 3 && errors == 0 && days.size >= 2 ->
                    if (Duration.between(independent.first().timestamp, independent.last().timestamp).toDays() >= 7) LearningStatus.STABLE else LearningStatus.LIKELY_KNOWN
                else -> LearningStatus.LEARNING
            }
            LearnerKnowledgeState(listOf(key.learnerId, key.language, key.conceptId, key.diagnosticKey, key.skillType, key.senseScope).joinToString(":"),
                key.learnerId, key.language, key.conceptId, key.diagnosticKey, key.skillType, status,
                seen.count { it.outcome == Outcome.POSITIVE }, seen.count { it.outcome == Outcome.WEAK }, seen.count { it.outcome == Outcome.NEGATIVE },
                last.outcome, last.createdAt, rows.last().kind, ArrayList(seen.map { ObservationId(it.observationId) }), independent.size,
                rows.count { it.kind == EvidenceStrength.ASSISTED_POSITIVE }, errors, rows.map { it.contextId }.toSet().size, days.size,
                independent.lastOrNull()?.timestamp, rows.lastOrNull { it.kind == EvidenceStrength.ERROR }?.timestamp, rows.map { it.evidenceId },
                "projector-v1", status.name, false, key.senseScope)
        }
    }

    /**
     * The section completed (SessionParseBlock): the lesson COMPLETED once its review covers the
     * answers and selections, its range added, the book's progress moved past it, and the next
     * fragment's length fitted to the difficulty the learner reported.
     */
    suspend fun completeSubmission(sessionId: String): Result<LessonSession> = write { db -> complete(db, sessionId) }

    @Suppress("UNCHECKED_CAST")
    private fun complete(db: SessionStore, sessionId: String): Result<LessonSession> = SessionParseBlock(sessionId, this).invoke(db) as Result<LessonSession>

    /** The review opened: the section completed, if the review didn't already complete it. */
    suspend fun openReview(sessionId: String): Result<LessonSession> = completeSubmission(sessionId)

    /**
     * A selection on a section of a book: the section's lesson (created when it has none), the
     * selection saved, and, when [explain], explained at once and the explanation marked shown.
     */
    suspend fun addSelection(bookId: String, sectionId: String, start: Int, end: Int, requestType: app.learning.RequestType, comment: String?, explain: Boolean): Result<LessonSession> {
        val session = createSession(bookId, sectionId)
        if (session !is Success) return session
        val timing = if (explain) app.learning.HelpTiming.NOW else app.learning.HelpTiming.WITH_REVIEW
        val selection = submitAnswer(session.value.id, start, end, requestType, comment, timing)
        if (selection !is Success) return selection as ErrResult
        if (explain) {
            val explained = requestHelp(session.value.id, selection.value.id)
            if (explained !is Success) return explained as ErrResult
            markHelpShown(session.value.id, selection.value.id, selection.value.revision)
        }
        return read { db -> Success(db.session(session.value.id)!!) }
    }

    /** A selection of the lesson's text (offsets in the fragment), with what the learner asks about it. */
    suspend fun submitAnswer(sessionId: String, start: Int, end: Int, requestType: app.learning.RequestType, comment: String?, timing: app.learning.HelpTiming): Result<LearnerSelection> = write { db ->
        val session = db.session(sessionId) ?: return@write ErrResult(SessionNotFound(sessionId))
        val fragment = db.fragment(session.fragmentId)!!
        val text = fragment.originalText
        if (start < 0 || end > text.length || start >= end) return@write ErrResult(SelectionInvalid("Выделение вне фрагмента."))
        val quote = text.substring(start, end)
        val span = TextUtils.locateQuote(fragment, quote)?.span
        val phase = if (session.submission != null) app.learning.RequestedAtPhase.REVIEW else app.learning.RequestedAtPhase.READING
        val selection = LearnerSelection(ids.next("selection"), 1, session.learnerId, session.bookId, session.fragmentId, sessionId, listOfNotNull(span), quote,
            requestType, comment, timing, clock.now(), phase, text.substring(maxOf(0, start - 48), start), text.substring(end, minOf(text.length, end + 48)), null)
        db.saveSelection(selection)
        Success(selection)
    }

    /**
     * A note on a selection, as DatabaseAction kind 1 edits it: refused once the selection is frozen
     * with the answers; the request type and comment replaced (CUSTOM without text is GENERAL), the
     * revision advanced only when either changed.
     */
    suspend fun addNote(sessionId: String, selectionId: String, requestType: app.learning.RequestType, comment: String?): Result<LessonSession> = write { db ->
        if (db.session(sessionId) == null) return@write ErrResult(SessionNotFound(sessionId))
        if (db.attemptFreeze_etKszSA(sessionId)?.selections?.any { (it as app.learning.FrozenSelection).id == selectionId } == true)
            return@write ErrResult(SelectionInvalid("Ответы уже отправлены. Новая пометка не меняет отправленный разбор."))
        val selection = db.selections(sessionId).firstOrNull { it.id == selectionId && it.deletedAt == null } ?: return@write ErrResult(SelectionInvalid("Пометка не найдена."))
        val topic = RecordFactory.toTopicSelection(requestType, comment)
        val changed = selection.requestType != topic.first || selection.comment != topic.second
        db.saveSelection(LearnerSelection.copy(selection, if (changed) selection.revision + 1 else selection.revision, topic.first, topic.second, null, 64765))
        Success(db.session(sessionId)!!)
    }

    /** A selection withdrawn (kept, marked deleted) while the attempt isn't frozen with it (LessonSessionOp kind 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun withdrawSelection(sessionId: String, selectionId: String): Result<LessonSession> =
        write { db -> LessonSessionOp(sessionId, this, selectionId).invoke(db) as Result<LessonSession> }

    /**
     * An explanation of a selection (explain-selection-v1), asked by LessonSessionOp: the same
     * selection revision and input reuse a succeeded record (the idempotency key); a reply is
     * saved once its quotes stand in the fragment (SessionTransaction).
     */
    suspend fun requestHelp(sessionId: String, selectionId: String): Result<ExplainRecord> {
        val step = write { db -> LessonSessionOp(2, this, sessionId, selectionId).invoke(db) as ExplainStep }
        @Suppress("UNCHECKED_CAST")
        if (step is FinishedExplainTask) return step.result as Result<ExplainRecord>
        val work = (step as RunExplainTask).work
        val drafted = tutorService.explainSelection(work.input)
        @Suppress("UNCHECKED_CAST")
        return write { db -> SessionTransaction(sessionId, drafted as app.learning.AppResult<*>, this, work, selectionId).invoke(db) } as Result<ExplainRecord>
    }

    /** The explanation shown: stamped once, and logged as help (MEANING_GIVEN) while the attempt isn't frozen. */
    suspend fun markHelpShown(sessionId: String, selectionId: String, revision: Int): Result<ExplainRecord> = write { db ->
        val record = db.explainRecords_etKszSA(sessionId).firstOrNull { it.selectionId == selectionId && it.selectionRevision == revision &&
            it.status == AiCallStatus.SUCCEEDED && it.explanation != null } ?: return@write ErrResult(LessonNotReady("Объяснение ещё не получено."))
        if (record.revealedAt != null) return@write Success(record)
        val now = clock.now()
        val beforeAttempt = db.attemptFreeze_etKszSA(sessionId) == null
        val shown = ExplainRecord(record.id, record.sessionId, record.selectionId, record.selectionRevision, record.idempotencyKey, record.status, record.responseJson,
            record.explanation, record.contextualMeaning, record.nuance, record.example, record.sourceQuotes, record.reviewStatus, now, record.createdAt,
            record.providerKind, record.model, record.promptVersion, record.error, beforeAttempt)
        db.saveExplainRecord(shown)
        if (beforeAttempt) db.insertAssistance(AssistanceEvent(ids.next("assist"), sessionId, AssistanceLevel.MEANING_GIVEN, emptyList<Any>(), false, true, selectionId,
            revision, record.explanation ?: "", now, "explain-selection", true))
        Success(shown)
    }

    fun buildFailedExplanation(work: ExplainWork, session: LessonSession, error: String): ExplainRecord =
        ExplainRecord(ids.next("explain"), session.id, work.selection.id, work.selection.revision, work.key, AiCallStatus.FAILED, null, null, null, null, null,
            emptyList<String>(), null, null, clock.now(), work.input.providerKind, work.input.model, "explain-selection-v1", error, false)

    fun buildSucceededExplanation(work: ExplainWork, session: LessonSession, draft: ExplainDraft): ExplainRecord =
        ExplainRecord(ids.next("explain"), session.id, draft.selectionId, draft.selectionRevision, work.key, AiCallStatus.SUCCEEDED, draft.rawJson, draft.explanation,
            draft.contextualMeaning, draft.nuance, draft.example, draft.sourceQuotes, draft.status, null, clock.now(), draft.providerKind, draft.model,
            "explain-selection-v1", null, false)

    private fun wirePreferences(preferences: app.learning.LearnerPreferences) = PreferencesWire(preferences.studyLanguage, preferences.explanationLanguage,
        preferences.selfAssessedLevel, preferences.preferredDifficulty, preferences.hintDepth)

    private companion object {
        val EMPTY_MEMORY = MemoryPacket(0, emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        const val PREPARE_SYSTEM = "Prepare one reading lesson on the supplied fragment: an introduction, hints and questions whose quotes stand in the fragment.\n\nOUTPUT_SCHEMA\n"
        const val EVALUATE_SYSTEM = "Review this submitted lesson: a verdict and feedback for every answer, observations grounded in the learner's words.\n\nOUTPUT_SCHEMA\n"
    }
}
