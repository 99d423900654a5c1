/*
 * Runs lessons through LessonRepository on a Room TutorDatabase. LlmTutorService calls the
 * LlmStandIn server over HTTP, and each exchange is logged to a JSON file; the tests then read the
 * store to check what each step left. Every test starts from book b1, which holds one block of
 * text, with settings saved to point at that server. The store helper runs a block in a
 * transaction, and ok unwraps a result. Covered are the lesson steps in order, learner memory in
 * the prepare prompt, help on selections, and refusals for steps out of order, exceeded budgets
 * and evidence not taken from the learner.
 */
package app.tutor

import androidkeystore.AndroidKeyStoreStandIn
import app.config.ReaderConfig
import app.learning.AiCallStatus
import app.learning.Book
import app.learning.BookBlock
import app.learning.BookStatus
import app.learning.EpubMetadata
import app.learning.ErrResult
import app.learning.HelpTiming
import app.learning.LearnerSelection
import app.learning.LessonSession
import app.learning.LlmFailure
import app.learning.ModelSnapshot
import app.learning.ProposalStatus
import app.learning.RequestType
import app.learning.RequestedAtPhase
import app.learning.StudentSubmission
import app.learning.SubmittedAnswer
import app.learning.Success
import app.reader.AppPreferences
import app.reader.CoroutineDelay
import app.reader.DEFAULT_PROVIDER_ID
import app.reader.DataStoreHolder
import app.reader.DbQuery
import app.reader.EpubStore
import app.reader.LlmComponents
import app.reader.LlmStandIn
import app.reader.saveLlmSettings
import app.reader2.TextUtils
import app.retry.RetryConfig
import app.session.SessionStore
import app.util.InterpolationUtil
import com.lanvitor.extensivereadingtutor.llm.FileExchangeStore
import com.lanvitor.extensivereadingtutor.llm.LlmTutorService
import com.lanvitor.extensivereadingtutor.llm.OkHttpJsonClient
import com.lanvitor.extensivereadingtutor.llm.RetryingDraftGenerator
import com.lanvitor.extensivereadingtutor.storage.room.RoomLearningStore
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import com.lanvitor.extensivereadingtutor.storage.room.TutorDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reader.epub.MultiHolder
import java.io.File
import java.time.Instant

/** Lessons through LessonRepository, built as TutorApplication builds it, against the LLM stand-in. */
@RunWith(RobolectricTestRunner::class)
class LessonRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The offsets used below count characters of this string: 筋 sits at 10 and the first full stop
     * at 19.
     */
    private val text = "孙悟空跳上云头，一个筋斗就是十万八千里。师父在山下等他回来。"
    private lateinit var database: TutorDatabase
    private lateinit var runner: RoomTransactionRunner
    private lateinit var components: LlmComponents
    private lateinit var lessons: LessonRepository

    /**
     * saveLlmSettings runs before any lesson step, so the provider and key exist when the service
     * calls the model.
     */
    @Before fun build() = runBlocking {
        AndroidKeyStoreStandIn.install()
        database = TutorDatabase.open(context)
        runner = RoomTransactionRunner(database)
        components = LlmComponents().apply {
            transactionRunner = runner
            secretStore = EpubStore(File(context.filesDir, "secrets"))
            httpClient = OkHttpJsonClient()
            exchangeStore = FileExchangeStore(File(context.filesDir, "llm-exchanges.json"), 40)
        }
        val service = LlmTutorService(components, RetryingDraftGenerator(CoroutineDelay.INSTANCE), RetryConfig(8, AppPreferences(context)))
        val readerConfig = ReaderConfig(3)
        val interpolationUtil = InterpolationUtil()
        val reference = DataStoreHolder().apply { value = ModelSnapshot(DEFAULT_PROVIDER_ID, "OPENAI_COMPATIBLE", "stand-in") }
        val multiHolder = MultiHolder(runner, readerConfig, interpolationUtil)
        lessons = LessonRepository(runner, service, multiHolder, readerConfig, interpolationUtil, reference)
        saveLlmSettings(AppPreferences(context), components.secretStore, runner, LlmStandIn.baseUrl, "stand-in", "sk-lesson-42", "", 30)
        store {
            it.insertBook(Book("b1", "西游记", "吴承恩", "zh", "content://books/b1", "/books/b1.epub", "hash-1", Instant.EPOCH, EpubMetadata(null, null, null, "zh"), null))
            it.insertBlocks(listOf(BookBlock("k1", "b1", 0, "c1.xhtml", 0, text, TextUtils.hashText(text), "第一回")))
        }
    }

    @After fun close() = database.close()

    @Suppress("UNCHECKED_CAST")
    private fun <T> store(block: (SessionStore) -> T): T = runBlocking { runner.transaction { block(it as SessionStore) } } as T

    /**
     * Returns the value of a Success, or fails the test with the whole result in the message.
     */
    private fun <T> ok(result: app.learning.Result<T>): T = (result as? Success<T> ?: error("expected success: $result")).value

    @Test fun wholeLessonLeavesQuestionsReviewObservationsAndKnowledge() = runBlocking {
        val session = ok(lessons.createSession("b1", "0:0"))
        val prepared = ok(lessons.prepareIntro(session.id))
        assertEquals(BookStatus.INTRO_READY, prepared.status)
        val questions = prepared.prepared!!.questions as List<app.learning.LessonQuestion>
        // Every anchor the model gave must quote the fragment text verbatim.
        assertTrue(questions.isNotEmpty() && questions.all { q -> q.sourceAnchors.all { text.contains(it.quote) } })
        // The prepared hints are logged as shown help, and so reach the frozen attempt.
        assertEquals(prepared.prepared!!.hints.size, store { it.assistanceEvents_etKszSA(session.id) }.count { it.source == "shown-hint" })

        // Runs DbQuery kind 6 in a transaction. lessonStepsOutOfOrderAreRefused shows
        // saveSubmission refused before this step and accepted after it.
        ok(runBlocking { runner.transaction(DbQuery(session.id, 6)) } as app.learning.Result<LessonSession>)
        lessons.saveDraft(session.id, questions[0].id, "他跳")
        lessons.saveDraft(session.id, questions[0].id, "孙悟空跳上云头")
        // Drafts for a question replace each other, so two saves leave only the later text.
        assertEquals(listOf("孙悟空跳上云头"), store { it.drafts_etKszSA(session.id) }.map { it.text })
        // The first question gets an answer quoted from the text and the rest are sent empty,
        // because every question needs an entry.
        val answers = questions.mapIndexed { i, q -> SubmittedAnswer(q.id, if (i == 0) "孙悟空跳上云头，一个筋斗就是十万八千里" else "") }
        ok(lessons.saveSubmission(session.id, StudentSubmission(session.id, answers, null, false, "", "", 0, Instant.EPOCH)))
        val reviewed = ok(lessons.reviewAnswers(session.id))

        assertEquals(BookStatus.COMPLETED, reviewed.status)
        assertEquals(questions.map { it.id }, reviewed.review!!.results.map { (it as app.learning.QuestionReview).questionId })
        val observations = store { it.observations_am8Lnu4("local") }
        assertTrue(observations.isNotEmpty())
        val proposals = store { (it as RoomLearningStore).proposals_etKszSA(session.id) }
        // The set of stored observation ids equals the set taken from accepted proposals.
        assertEquals(observations.map { it.observationId }.toSet(), proposals.filter { it.status == ProposalStatus.ACCEPTED }.map { it.observationId }.toSet())
        val knowledge = store { it.knowledge_am8Lnu4("local") }
        // Knowledge states cite exactly the stored observations, unwrapped from ObservationId.
        assertEquals(observations.map { it.observationId }.toSet(), knowledge.flatMap { s -> s.observationIds.map { (it as app.learning.ObservationId).value } }.toSet())
        val progress = store { it.progress_io7AZyE("b1")!! }
        // The fragment this session read is now listed as completed in the book's progress.
        assertEquals(listOf(app.learning.FragmentId(session.fragmentId)), progress.completedFragmentIds)
        // Reading goes on past the section (here the book's only block ends with it).
        assertEquals(app.learning.TextCursor(0, text.length), progress.cursor)
        // One completed range is stored for the book, and it is tied to this session.
        assertEquals(listOf(session.id), store { (it as RoomLearningStore).completedRanges_io7AZyE("b1") }.map { it.sessionId })
        // Reviewed once: asking again calls no model and changes nothing.
        assertEquals(reviewed, ok(lessons.reviewAnswers(session.id)))
        // Only prepare and evaluate calls appear in the log, so the repeated review reached no
        // model.
        assertEquals(listOf("evaluate", "prepare"), components.exchangeStore.list().map { it.purpose }.distinct())
        // The review sends the prompts frozen with the submission.
        val evaluate = kotlinx.serialization.json.Json.parseToJsonElement(components.exchangeStore.list().single { it.purpose == "evaluate" }.requestBody).jsonObject
        // Each evaluate message content equals the input snapshot stored under the matching key,
        // in system-then-user order.
        assertEquals(listOf("evaluate-system", "evaluate-user").map { k -> store { it.inputSnapshot_vdyRaRM(session.id, k) } },
            evaluate.getValue("messages").jsonArray.map { it.jsonObject.getValue("content").jsonPrimitive.content })
    }

    @Test fun whatTheLearnerModelKnowsOfTheFragmentReachesThePrepareRequest() = runBlocking {
        store {
            it.upsertConcept(app.learning.Concept("zh:筋斗", "zh", "筋斗"))
            it.upsertConcept(app.learning.Concept("zh:西瓜", "zh", "西瓜"))
            // Two weak concepts are stored: 筋斗 occurs in the text and 西瓜 does not, which the
            // assertions below rely on.
            it.replaceKnowledge_BfQreXM("local", listOf("zh:筋斗", "zh:西瓜").map { id ->
                app.learning.LearnerKnowledgeState("local:$id", "local", "zh", id, null, app.learning.SkillType.values().first(), app.learning.LearningStatus.NEEDS_REVIEW,
                    0, 0, 1, app.learning.Outcome.NEGATIVE, Instant.EPOCH, app.learning.EvidenceStrength.ERROR, arrayListOf<Any>(), 0, 0, 1, 1, 1, null, Instant.EPOCH,
                    listOf<Any>(), "projector-v1", "NEEDS_REVIEW", false, app.learning.SenseScope.CONTEXTUAL_ONLY)
            })
        }
        // The session is prepared after the knowledge is stored, so the prepare request is built
        // with it in place.
        val session = ok(lessons.createSession("b1", "0:0"))
        ok(lessons.prepareIntro(session.id))

        val request = kotlinx.serialization.json.Json.parseToJsonElement(components.exchangeStore.list().single { it.purpose == "prepare" }.requestBody).jsonObject
        val messages = request.getValue("messages").jsonArray.map { it.jsonObject.getValue("content").jsonPrimitive.content }
        // The prepare call sends a system prompt carrying an output schema, then a JSON user
        // message holding a memory object.
        assertTrue(messages[0].startsWith("You are the reading tutor inside an application.") && messages[0].contains("OUTPUT_SCHEMA\n"))
        val memory = kotlinx.serialization.json.Json.parseToJsonElement(messages[1]).jsonObject.getValue("memory").jsonObject
        // Only the concept that stands in the fragment, weak, and so the one to revisit.
        assertEquals(listOf("zh:筋斗"), memory.getValue("relevantDifficulties").jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content })
        assertEquals("zh:筋斗", memory.getValue("revisitCandidateId").jsonPrimitive.content)
    }

    @Test fun explanationAskedTwiceCallsTheModelOnceAndShownHelpIsLogged() = runBlocking {
        // Selected in the reader with an explanation asked at once, as prepareReview asks it.
        val session = ok(lessons.createSession("b1", "0:0"))
        // Characters 10 up to 19 (end excluded) select 筋斗就是十万八千里, asking for its meaning with help
        // now.
        val asked = ok(lessons.submitAnswer(session.id, 10, 19, RequestType.MEANING, null, HelpTiming.NOW))
        // requestHelp calls the model and returns a record. Its selection revision goes to
        // markHelpShown, which leaves revealedAt set and the help event logged.
        ok(lessons.markHelpShown(session.id, asked.id, ok(lessons.requestHelp(session.id, asked.id)).selectionRevision))
        val selection = store { it.selections_etKszSA(session.id) }.single()
        // The stored quote is exactly the text between the requested offsets.
        assertEquals("筋斗就是十万八千里", selection.quotedText)
        val record = store { it.explainRecords_etKszSA(session.id) }.single()
        assertEquals(AiCallStatus.SUCCEEDED to selection.revision, record.status to record.selectionRevision)
        assertNotNull(record.revealedAt)
        assertEquals(listOf("explain-selection"), store { it.assistanceEvents_etKszSA(session.id) }.map { it.source })

        // A second request at the same revision returns the stored record and adds no exchange.
        assertEquals(record.id, ok(lessons.requestHelp(session.id, selection.id)).id)
        assertEquals(1, components.exchangeStore.list().count { it.purpose == "explain-selection" })
        // A new revision is a new question to the model.
        ok(note(session.id, selection.id, RequestType.GRAMMAR, "为什么"))
        // The grammar note raises the revision to 2, so the next request is sent to the model
        // again.
        assertEquals(2, ok(lessons.requestHelp(session.id, selection.id)).selectionRevision)
        assertEquals(2, components.exchangeStore.list().count { it.purpose == "explain-selection" })

        ok(lessons.withdrawSelection(session.id, selection.id))
        // Withdrawal keeps the row and sets its deletedAt.
        assertNotNull(store { it.selections_etKszSA(session.id) }.single().deletedAt)
    }

    @Test fun aWordThatStandsTwiceIsSavedWhereItWasSelected() = runBlocking {
        val twice = "他说他明天回来。"
        store {
            it.insertBook(Book("b2", "短文", "", "zh", "content://books/b2", "/books/b2.epub", "hash-2", Instant.EPOCH, EpubMetadata(null, null, null, "zh"), null))
            it.insertBlocks(listOf(BookBlock("k2", "b2", 0, "c1.xhtml", 0, twice, TextUtils.hashText(twice), "第一回")))
        }
        val session = ok(lessons.createSession("b2", "0:0"))
        // The second 他 is selected, not the first.
        val selection = ok(lessons.submitAnswer(session.id, 2, 3, RequestType.MEANING, null, HelpTiming.WITH_REVIEW))
        assertEquals(listOf(app.learning.SourceSpan("他", "k2", 2, 3)), selection.sourceAnchors)
    }

    @Test fun observationsWhoseEvidenceIsNotTheLearnersWordsAreRefused() = runBlocking {
        val session = ok(lessons.createSession("b1", "0:0"))
        val questions = ok(lessons.prepareIntro(session.id)).prepared!!.questions as List<app.learning.LessonQuestion>
        ok(runBlocking { runner.transaction(DbQuery(session.id, 6)) } as app.learning.Result<LessonSession>)
        // A long answer: the review quotes it cut short ("…"), which is not what the learner wrote.
        val answers = questions.map { SubmittedAnswer(it.id, text.repeat(5)) }
        ok(lessons.saveSubmission(session.id, StudentSubmission(session.id, answers, null, false, "", "", 0, Instant.EPOCH)))
        val reviewed = ok(lessons.reviewAnswers(session.id))

        // The review still answers every question even though its observations are refused.
        assertEquals(questions.size, reviewed.review!!.results.size)
        val proposals = store { (it as RoomLearningStore).proposals_etKszSA(session.id) }
        assertTrue(proposals.isNotEmpty())
        // Every proposal is rejected with the same Russian reason, so nothing reaches observations
        // or knowledge.
        assertEquals(setOf(ProposalStatus.REJECTED to "Свидетельство не из слов ученика."), proposals.map { it.status to it.rejectionReason }.toSet())
        assertTrue(store { it.observations_am8Lnu4("local") }.isEmpty())
        assertTrue(store { it.knowledge_am8Lnu4("local") }.isEmpty())
    }

    @Test fun lessonStepsOutOfOrderAreRefused() = runBlocking {
        val session = ok(lessons.createSession("b1", "0:0"))
        // Reviewing a session that was never prepared fails with LessonNotReady.
        assertTrue((lessons.reviewAnswers(session.id) as ErrResult).error is app.learning.LessonNotReady)
        ok(lessons.prepareIntro(session.id))
        val questions = store { it.session_etKszSA(session.id) }!!.prepared!!.questions as List<app.learning.LessonQuestion>
        fun answered(answers: List<SubmittedAnswer>) = StudentSubmission(session.id, answers, null, false, "", "", 0, Instant.EPOCH)
        val submission = answered(questions.map { SubmittedAnswer(it.id, "") })
        // The questions are not open yet.
        assertTrue((lessons.saveSubmission(session.id, submission) as ErrResult).error is app.learning.IllegalTransition)
        // A refused submission leaves no attempt freeze behind.
        assertNull(store { it.attemptFreeze_etKszSA(session.id) })
        // Characters 0 to 5 select 孙悟空跳上, and this selection is later frozen with the attempt.
        val selection = ok(lessons.submitAnswer(session.id, 0, 5, RequestType.GENERAL, null, HelpTiming.WITH_REVIEW))
        ok(runBlocking { runner.transaction(DbQuery(session.id, 6)) } as app.learning.Result<LessonSession>)
        assertTrue((lessons.saveDraft(session.id, "q-none", "?") as ErrResult).error is app.learning.QuestionNotFound)
        // Every question needs an answer; then a resend of other answers is refused.
        assertTrue((lessons.saveSubmission(session.id, answered(submission.answers.drop(1))) as ErrResult).error is app.learning.SubmissionMismatch)
        // A model whose context window can't take the review: refused at submission, nothing stored.
        contextWindow(4096)
        // With the window at 4096 tokens the check fails before anything is stored, so the session
        // still has no submission.
        assertTrue((lessons.saveSubmission(session.id, submission) as ErrResult).error is app.learning.BudgetExceeded)
        assertNull(store { it.session_etKszSA(session.id) }!!.submission)
        // Lifting the limit lets the same submission through.
        contextWindow(null)
        ok(lessons.saveSubmission(session.id, submission))
        // Once an answer set is stored, a different set for the same questions is refused.
        assertTrue((lessons.saveSubmission(session.id, answered(questions.map { SubmittedAnswer(it.id, "?") })) as ErrResult).error is app.learning.SubmissionMismatch)
        val question = questions.first()
        // After submission, drafts are locked.
        assertTrue((lessons.saveDraft(session.id, question.id, "later") as ErrResult).error is app.learning.AnswersLocked)
        // A model whose context window can't take the frozen attempt: no call, nothing changed.
        contextWindow(4096)
        assertTrue((lessons.reviewAnswers(session.id) as ErrResult).error is app.learning.BudgetExceeded)
        // The session stays in AWAITING_ANSWERS, and no evaluate exchange is logged.
        assertEquals(BookStatus.AWAITING_ANSWERS, store { it.session_etKszSA(session.id) }!!.status)
        assertEquals(0, components.exchangeStore.list().count { it.purpose == "evaluate" })
        // Frozen with the attempt: the selection can be neither withdrawn nor changed.
        assertTrue((lessons.withdrawSelection(session.id, selection.id) as ErrResult).error is app.learning.SelectionInvalid)
        assertTrue((note(session.id, selection.id, RequestType.MEANING, "?") as ErrResult).error is app.learning.SelectionInvalid)
        // The selection keeps its first revision and has no deletedAt after both refusals.
        assertEquals(listOf(selection.revision to null), store { it.selections_etKszSA(session.id) }.map { it.revision to it.deletedAt })
    }

    /** A note on a selection as BookImporter writes it (DatabaseAction kind 1). */
    private fun note(sessionId: String, selectionId: String, type: RequestType, comment: String) =
        runBlocking { runner.transaction(app.reader2.DatabaseAction(sessionId, type, comment, selectionId, 1)) } as app.learning.Result<*>

    /**
     * Rewrites the default provider, keeping its id, name, kind and URL, and puts the token limit
     * in the capabilities' last argument. Null is what lifts the limit in the tests.
     */
    private fun contextWindow(tokens: Int?) = store {
        val provider = it.provider(DEFAULT_PROVIDER_ID)!!
        it.upsertProvider(app.learning.ProviderConfig(provider.providerId, provider.displayName, provider.kind, provider.baseUrl,
            app.learning.LlmCapabilities(true, true, true, false, tokens)))
    }

    @Test fun explanationQuotingWhatIsNotInTheFragmentIsRefused() = runBlocking {
        val session = ok(lessons.createSession("b1", "0:0"))
        // A selection whose words are not (or no longer) in the fragment: the reply quotes them.
        store {
            // The selection carries no anchors and quotes 猪八戒吃西瓜, which does not occur in b1's
            // text.
            it.saveSelection(LearnerSelection("sel-1", 1, "local", "b1", session.fragmentId, session.id, listOf<Any>(), "猪八戒吃西瓜", RequestType.MEANING, null,
                HelpTiming.NOW, Instant.EPOCH, RequestedAtPhase.READING, "", "", null))
        }
        // The refusal comes back as an LlmFailure, not as a lesson error.
        val refused = lessons.requestHelp(session.id, "sel-1") as ErrResult
        assertTrue(refused.error is LlmFailure)
        val records = store { it.explainRecords_etKszSA(session.id) }
        // The failed call is stored as a FAILED record with no explanation.
        assertEquals(listOf(AiCallStatus.FAILED to null), records.map { it.status to it.explanation })
        // No input snapshot is kept for the refused explanation.
        assertNull(store { it.inputSnapshot_vdyRaRM(session.id, "explain-sel-1-1") })
    }

    companion object {
        /**
         * One server serves the whole class, and it is started before any test's build saves its
         * URL.
         */
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
