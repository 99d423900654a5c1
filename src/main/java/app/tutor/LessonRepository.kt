package app.tutor

import app.config.ReaderConfig
import app.learning.AiCallStatus
import app.learning.AnswerDraft
import app.learning.AssistanceLevel
import app.learning.AttemptFreeze
import app.learning.BookFragment
import app.learning.BookStatus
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
import app.pedagogy.core.MemoryConcept
import app.pedagogy.core.MemoryPacket
import app.pedagogy.core.PedagogicalStrategy
import app.pedagogy.core.PrepareInputFactory
import app.reader.DataStoreHolder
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
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire
import reader.epub.MultiHolder
import java.time.Duration
import java.time.Instant
import learning.evidence.AcceptanceRecord
import learning.evidence.EvidenceUnit
import learning.evidence.RejectionRecord
import learning.evidence.RowKey

/**
 * The lesson engine the start builds: sessions on a fragment, the prepared lesson, drafts,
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
    /** The prepare context's builder: its lesson policy (LessonAction case 2). */
    @JvmField val buildPromptContext = PrepareInputFactory(0)
    /** SessionAction's name for [buildPromptContext] (the evaluate input's lesson policy). */
    @JvmField val queueBuffer: PrepareInputFactory = buildPromptContext
    private val policy = buildPromptContext.memory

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
        // LessonAction: case 2 the prepare-v2 input (the memory packet within its byte budget, the
        // system prompt with the schema, the token budget), case 0 the V1 input.
        val step = write { db -> LessonAction(sessionId, model, this, if (pedagogy == PedagogicalStrategy.STRATEGY_V2) 2 else 0).invoke(db) as PrepareStep }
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
     * An answer as typed so far (one per question, the latest kept), DatabaseAction kind 2:
     * refused once the answers are submitted or for a question not in the lesson; the first
     * draft moves the lesson from QUESTIONS_READY to AWAITING_ANSWERS.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveDraft(sessionId: String, questionId: String, text: String): Result<LessonSession> =
        write { db -> app.reader2.DatabaseAction(sessionId, questionId, text, null, 2).invoke(db) as Result<LessonSession> }

    /**
     * Submits the answers (SessionAction kind 1): refused unless every question is answered and the
     * questions are open; an identical resend gives the lesson unchanged, another one is refused.
     * A v2 lesson's evaluate input is built and checked against the model's context window first
     * (BudgetExceeded, nothing stored, when it can't fit); then the submission, the frozen attempt
     * and the "evaluate-user" / "evaluate-system" snapshots are stored.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveSubmission(sessionId: String, submission: StudentSubmission): Result<LessonSession> =
        write { db -> app.reader2.SessionAction(sessionId, submission, this, 1).invoke(db) as Result<LessonSession> }

    /**
     * The review of the submitted answers (evaluate-v2 over the frozen input), then the
     * evaluation commit and the section completed.
     */
    suspend fun reviewAnswers(sessionId: String): Result<LessonSession> {
        val model = model
        // LessonAction: case 1 the evaluate-v2 input as frozen at submission, checked against the
        // model's context window; any other label the V1 input with the memory packet.
        val step = write { db -> LessonAction(sessionId, model, this, if (pedagogy == PedagogicalStrategy.STRATEGY_V2) 1 else 3).invoke(db) as EvalStep }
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
                independent.size >= 3 && errors == 0 && independent.map { it.studyDate }.toSet().size >= 2 ->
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

    /** A selection of the lesson's text (offsets in the fragment), with what the learner asks about it. */
    suspend fun submitAnswer(sessionId: String, start: Int, end: Int, requestType: app.learning.RequestType, comment: String?, timing: app.learning.HelpTiming): Result<LearnerSelection> = write { db ->
        val session = db.session(sessionId) ?: return@write ErrResult(SessionNotFound(sessionId))
        val fragment = db.fragment(session.fragmentId)!!
        val text = fragment.originalText
        if (start < 0 || end > text.length || start >= end) return@write ErrResult(SelectionInvalid("Выделение вне фрагмента."))
        val quote = text.substring(start, end)
        // The anchor that holds the selected offsets (the anchors' texts are joined by line breaks).
        val anchorStarts = fragment.anchors.runningFold(0) { at, anchor -> at + anchor.quote.length + 1 }
        val span = fragment.anchors.indices.firstOrNull { start >= anchorStarts[it] && end <= anchorStarts[it] + fragment.anchors[it].quote.length }?.let {
            val anchor = fragment.anchors[it]
            val from = anchor.startCodePoint + anchor.quote.codePointCount(0, start - anchorStarts[it])
            app.learning.SourceSpan(quote, anchor.blockId, from, from + quote.codePointCount(0, quote.length))
        } ?: TextUtils.locateQuote(fragment, quote)?.span
        val phase = if (session.submission != null) app.learning.RequestedAtPhase.REVIEW else app.learning.RequestedAtPhase.READING
        val selection = LearnerSelection(ids.next("selection"), 1, session.learnerId, session.bookId, session.fragmentId, sessionId, listOfNotNull(span), quote,
            requestType, comment, timing, clock.now(), phase, text.substring(maxOf(0, start - 48), start), text.substring(end, minOf(text.length, end + 48)), null)
        db.saveSelection(selection)
        Success(selection)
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

    /** The explanation shown (ExplainSelectionOp kind 0): stamped once, and logged as help (MEANING_GIVEN) while the attempt isn't frozen. */
    @Suppress("UNCHECKED_CAST")
    suspend fun markHelpShown(sessionId: String, selectionId: String, revision: Int): Result<ExplainRecord> =
        write { db -> ExplainSelectionOp(revision, this, sessionId, selectionId).invoke(db) as Result<ExplainRecord> }

    fun buildFailedExplanation(work: ExplainWork, session: LessonSession, error: String): ExplainRecord =
        ExplainRecord(ids.next("explain"), session.id, work.selection.id, work.selection.revision, work.key, AiCallStatus.FAILED, null, null, null, null, null,
            emptyList<String>(), null, null, clock.now(), work.input.providerKind, work.input.model, "explain-selection-v1", error, false)

    fun buildSucceededExplanation(work: ExplainWork, session: LessonSession, draft: ExplainDraft): ExplainRecord =
        ExplainRecord(ids.next("explain"), session.id, draft.selectionId, draft.selectionRevision, work.key, AiCallStatus.SUCCEEDED, draft.rawJson, draft.explanation,
            draft.contextualMeaning, draft.nuance, draft.example, draft.sourceQuotes, draft.status, null, clock.now(), draft.providerKind, draft.model,
            "explain-selection-v1", null, false)

    /**
     * The V1 memory packet (LessonAction cases 0 and 3): what the learner model knows of the
     * concepts whose labels occur in the fragment, weakest first, at most twelve (the rest counted
     * as omitted), and the question types of the learner's recent lessons.
     */
    fun buildMemoryPacket(db: SessionStore, fragmentText: String, sessionId: String): MemoryPacket {
        val session = db.session(sessionId)!!
        val concepts = db.concepts().associateBy { it.id }
        val present = db.knowledge_am8Lnu4(session.learnerId).mapNotNull { state ->
            val concept = state.conceptId?.let { concepts[it] } ?: return@mapNotNull null
            if (!app.reading.TermMatcher.containsTerm(state.language, fragmentText, concept.label)) return@mapNotNull null
            MemoryConcept(concept.id, concept.label, state.skillType.name, state.status.name, state.successCount, state.errorCount, state.evidenceStrength?.name)
        }.sortedBy { it.status != LearningStatus.NEEDS_REVIEW.name }
        val kept = present.take(12)
        return MemoryPacket(present.size - kept.size, kept, emptyList<Any>(), db.recentQuestionTypes_hcbEqiQ(session.learnerId, 6, sessionId))
    }
}
