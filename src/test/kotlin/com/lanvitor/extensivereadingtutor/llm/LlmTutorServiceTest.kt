/*
 * Drives one whole lesson through LlmTutorService against the LlmStandIn HTTP server, which runs
 * once for the class: first a prepare call, then an evaluate call built from the prepared
 * questions. The setup assembles LlmComponents from a Room transaction runner, an EpubStore for
 * secrets, an OkHttp client and a file exchange store, and the service wraps them with a retrying
 * draft generator. Call order matters. The first prepare fails with ProviderNotConfigured, and
 * only after saveLlmSettings do prepare and evaluate succeed. The assertions cover request
 * fingerprints, quote anchoring in the fragment, verdicts, observations and the exchange log.
 */
package com.lanvitor.extensivereadingtutor.llm

import androidkeystore.AndroidKeyStoreStandIn
import app.learning.BookFragment
import app.learning.Depth
import app.learning.ErrResult
import app.learning.LearnerPreferences
import app.learning.LessonQuestion
import app.learning.PreferredDifficulty
import app.learning.ProviderNotConfigured
import app.learning.ReadingMode
import app.learning.StudentSubmission
import app.learning.SubmittedAnswer
import app.learning.Success
import app.learning.TextAnchor
import app.pedagogy.core.JsonSchemas
import app.pedagogy.core.MemoryPacket
import app.pedagogy.core.PedagogicalStrategy
import app.pedagogy.core.PrepareInputFactory
import app.pedagogy.core.WireMapper
import app.reader.AppPreferences
import app.reader.CoroutineDelay
import app.reader.DEFAULT_PROVIDER_ID
import app.reader.EpubStore
import app.reader.LlmComponents
import app.reader.LlmStandIn
import app.reader.saveLlmSettings
import app.reader2.TextUtils
import app.retry.RetryConfig
import com.lanvitor.extensivereadingtutor.pedagogy.EvalQuestionWire
import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateInputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PreferencesWire
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareInputV2
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareMemoryWire
import com.lanvitor.extensivereadingtutor.pedagogy.RubricWire
import com.lanvitor.extensivereadingtutor.pedagogy.ShownHintWire
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import com.lanvitor.extensivereadingtutor.storage.room.TutorDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Instant

/** A lesson prepared and reviewed through LlmTutorService, built as TutorApplication builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LlmTutorServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val text = "孙悟空跳上云头，一个筋斗就是十万八千里。师父在山下等他回来。"
    /**
     * The fragment and its single TextAnchor both cover the whole text, from offset 0 to
     * text.length, and carry the hash from TextUtils.hashText.
     */
    private val fragment = BookFragment(text.length, "f1", "b1", text, TextUtils.hashText(text), "第一回", "c1.xhtml", "v1",
        arrayListOf(TextAnchor(0, 0, text.length, "b1", "c1.xhtml", "k1", text, TextUtils.hashText(text))))
    private val preferences = LearnerPreferences("local", "zh", "ru", "HSK3", PreferredDifficulty.BALANCED, Depth.STANDARD, 600, Instant.EPOCH, 0)
    private val wirePreferences = PreferencesWire("zh", "ru", "HSK3", PreferredDifficulty.BALANCED, Depth.STANDARD)
    /**
     * Memory with no items in any of its three lists; both calls receive it.
     */
    private val empty = MemoryPacket(0, emptyList<Any>(), emptyList<Any>(), emptyList<Any>())

    @Test fun lessonIsPreparedAndItsAnswersReviewedOverTheWire() = runBlocking {
        // Installed first, before any component that stores secrets is created.
        AndroidKeyStoreStandIn.install()
        val runner = RoomTransactionRunner(TutorDatabase.open(context))
        val components = LlmComponents().apply {
            transactionRunner = runner
            secretStore = EpubStore(File(context.filesDir, "secrets"))
            httpClient = OkHttpJsonClient()
            // Records each HTTP exchange, and the last assertion reads it back.
            exchangeStore = FileExchangeStore(File(context.filesDir, "llm-exchanges.json"), 40)
        }
        val service = LlmTutorService(components, RetryingDraftGenerator(CoroutineDelay.INSTANCE), RetryConfig(8, AppPreferences(context)))

        // Prepare as LessonAction label 2 does: PrepareInputV2 as the user message, the schema after OUTPUT_SCHEMA.
        val input = PrepareInputFactory.buildPrepareInput(fragment, wirePreferences, WireMapper.toLessonPolicyWire(PrepareInputFactory(0).memory, preferences),
            arrayListOf<Any>(), PrepareMemoryWire(emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), "", emptyList<Any>()), "前文。")
        val user = WireMapper.wireJson.encodeToString(PrepareInputV2.Companion.serializer(), input)
        val system = "Prepare one lesson.\n\nOUTPUT_SCHEMA\n" + JsonSchemas.prepareSchema
        val prepare = PrepareLessonInput(DEFAULT_PROVIDER_ID, "OPENAI_COMPATIBLE", "stand-in", PedagogicalStrategy.STRATEGY_V2, preferences,
            "第一回", "前文。", text, empty, system, user, 2200, JsonSchemas.prepareSchema, "prepare-v2")
        // While no settings are saved, the service returns ErrResult with ProviderNotConfigured
        // instead of succeeding.
        assertEquals(ProviderNotConfigured.INSTANCE, (service.prepareLesson(prepare) as ErrResult).error)
        saveLlmSettings(AppPreferences(context), components.secretStore, runner, LlmStandIn.baseUrl, "stand-in", "sk-lesson-42", "", 30)
        val prepared = (service.prepareLesson(prepare) as Success).value
        // The fingerprint is WireMapper.cacheKey over the model, 0.4, the 2200 token budget, and
        // the exact system and user text, so any change to the prompt text changes it.
        assertEquals(WireMapper.cacheKey("stand-in", 0.4, 2200, system, user), prepared.requestFingerprint)

        // Every quote stands in the fragment (located as the commit locates it); the questions as stored.
        val questions = prepared.questions.mapIndexed { i, q ->
            LessonQuestion("q-$i", "s1", q.type, q.prompt, q.targetSkill, q.targetExpression,
                q.sourceQuotes.map { TextUtils.locateQuote(fragment, it)!!.span }, i, q.purpose, q.conceptRef, q.rubric, q.localId)
        }
        // single() requires exactly one anchor per question. The expected quotes are the text's
        // two sentences in order.
        assertEquals(listOf("孙悟空跳上云头，一个筋斗就是十万八千里。", "师父在山下等他回来。"), questions.map { it.sourceAnchors.single().quote })

        // Evaluate as the submit freezes it (SessionAction kind 1) and LessonAction label 1 sends it.
        val answers = listOf(SubmittedAnswer("q-0", "他跳上云头"), SubmittedAnswer("q-1", "不知道"))
        // Each hint's target local ids are mapped to the stored ids, and the last flag is true
        // only when the hint targets no question.
        val hints = prepared.hintPlans.map { h -> ShownHintWire(h.text, h.assistanceLevel, ArrayList(questions.filter { it.localId in h.targetQuestionLocalIds }.map { it.id }), h.targetQuestionLocalIds.isEmpty()) }
        // rubric!! requires every prepared question to carry a rubric. first throws if no answer
        // has the question's id.
        val evalQuestions = questions.map { q ->
            val r = q.rubric!!
            EvalQuestionWire(q.id, q.type, q.prompt, q.targetSkill, q.targetExpression, q.purpose, ArrayList(q.sourceAnchors.map { it.quote }),
                RubricWire(r.expectedMeaning, r.requiredPoints, r.acceptableAlternatives, r.unsupportedInferences, r.evidenceQuotes), answers.first { it.questionId == q.id }.text)
        }
        val frozen = EvaluateInputV2(WireMapper.toFragmentWire(fragment), "前文。", prepared.introduction, ArrayList(evalQuestions), hints, arrayListOf<Any>(),
            null, false, "", "", arrayListOf<Any>(), arrayListOf<Any>(), arrayListOf<Any>(), WireMapper.toLessonPolicyWire(PrepareInputFactory(0).memory, preferences), wirePreferences)
        val evalUser = WireMapper.wireJson.encodeToString(EvaluateInputV2.Companion.serializer(), frozen)
        val evalSystem = "Review this lesson.\n\nOUTPUT_SCHEMA\n" + JsonSchemas.evaluateSchema
        val submission = StudentSubmission("s1", answers, null, false, "", "", 0, Instant.EPOCH)
        val review = (service.evaluateAnswers(EvaluateLessonInput(DEFAULT_PROVIDER_ID, "OPENAI_COMPATIBLE", "stand-in", PedagogicalStrategy.STRATEGY_V2,
            preferences, text, questions, submission, empty, evalSystem, evalUser, 4096, JsonSchemas.evaluateSchema, "evaluate-v2")) as Success).value
        // q-0 has an answer and comes back CORRECT, while q-1, answered 不知道, comes back
        // UNANSWERED.
        assertEquals(listOf("q-0" to ReadingMode.CORRECT, "q-1" to ReadingMode.UNANSWERED), review.reviews.map { it.questionId to it.verdict })
        assertEquals(listOf("q-0"), review.observations.map { it.questionId })
        // Every observation's quote must also be locatable in the fragment.
        review.observations.forEach { assertNotNull(it.sourceQuote, TextUtils.locateQuote(fragment, it.sourceQuote)) }
        // Evaluation uses 0.2 and 4096 in its fingerprint, so it differs from the prepare
        // fingerprint even for the same model.
        assertEquals(WireMapper.cacheKey("stand-in", 0.2, 4096, evalSystem, evalUser), review.requestFingerprint)
        // The list comes newest first: evaluate, then prepare, both with HTTP 200. The
        // unconfigured prepare added no record, because only two entries appear.
        assertEquals(listOf("evaluate" to 200, "prepare" to 200), components.exchangeStore.list().map { it.purpose to it.httpStatus })
    }

    companion object {
        /**
         * One server serves every test in the class. It starts before the first test and stops
         * after the last.
         */
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
