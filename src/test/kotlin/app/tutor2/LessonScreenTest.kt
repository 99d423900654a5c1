package app.tutor2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.learning.AnswerEntity
import app.reader.DbQuery
import app.reader.LlmStandIn
import app.session.SessionStore
import com.lanvitor.extensivereadingtutor.TutorApplication
import com.lanvitor.extensivereadingtutor.start.ManifestActivities
import com.lanvitor.extensivereadingtutor.start.StartRun
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The lesson on screen from the app's start: prepared, answered, a hint, submitted and reviewed; then the progress tab. */
@RunWith(RobolectricTestRunner::class)
class LessonScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as TutorApplication
    private val graph get() = app.graph

    @Test fun aSectionsLessonIsAnsweredWithAHintSubmittedAndReviewedAndTheProgressTabCountsIt() {
        AndroidKeyStoreStandIn.install()
        runBlocking {
            graph.saveLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-lesson-5", "", 30)
            graph.bookStore.parseEpub(epub(), "content://downloads/1", "west.epub")
        }
        start {
            shows("花果山")
            compose.onAllNodesWithText("花果山", substring = true)[0].performClick()
            shows("Занятие по разделу")
            compose.onNodeWithText("Занятие по разделу").performScrollTo().performClick()
            shows("Отправить ответы")
            val fields = compose.onAllNodes(hasSetTextAction())
            val count = fields.fetchSemanticsNodes().size
            for (i in 0 until count) fields[i].performTextInput("花果山上有一块仙石")
            // The drafts are saved as typed, one job a question.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.waitUntil(10_000) { drafts().size == count }
            compose.onNodeWithText("Подсказка").performScrollTo().performClick()
            shows("Подсказка: ")
            compose.onNodeWithText("Отправить ответы").performScrollTo().performClick()
            shows("Завершено")
            val verdicts = listOf("— верно", "— частично").sumOf { compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().size }
            assertEquals(count, verdicts)
            shows("Reviewed $count answers")
            compose.onNodeWithText("←").performSemanticsAction(SemanticsActions.OnClick)
            shows("Мои книги")
            compose.onNodeWithText("Прогресс").performSemanticsAction(SemanticsActions.OnClick)
            shows("Пройдено занятий: 1")
            shows("наблюдений")
        }
    }

    @Test fun aChangedLearningPreferenceIsKeptAfterARestart() {
        AndroidKeyStoreStandIn.install()
        fun openForm() {
            shows("Мои книги")
            compose.onNodeWithText("Настройки").performSemanticsAction(SemanticsActions.OnClick)
            shows("Настройки LLM")
            compose.onNodeWithText("Настройки LLM").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            shows("Сложность")
        }
        start {
            openForm()
            compose.onNodeWithText("Сложнее").performSemanticsAction(SemanticsActions.OnClick)
            shows("✓ Сложнее")
            compose.onNodeWithText("800 знаков").performSemanticsAction(SemanticsActions.OnClick)
            shows("✓ 800 знаков")
        }
        start {
            openForm()
            shows("✓ Сложнее")
            shows("✓ 800 знаков")
        }
    }

    private fun drafts(): List<*> = runBlocking {
        graph.database.read { store -> (store as SessionStore).allSessions().flatMap { DbQuery(it.id, 14).invoke(store) as List<AnswerEntity> } }
    } as List<*>

    private fun start(check: () -> Unit) {
        ManifestActivities.register(app)
        ActivityScenario.launch<Activity>(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, StartRun.MAIN_ACTIVITY)).use { check() }
    }

    private fun shows(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun epub(): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            fun put(name: String, text: String) { zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() }
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="book.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            put("book.opf", """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>花果山</dc:title><dc:creator>吴承恩</dc:creator><dc:language>zh</dc:language></metadata><manifest><item id="c" href="c.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c"/></spine></package>""")
            put("c.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><body><h1>第一回</h1><p>花果山上有一块仙石。那块仙石，高有三丈六尺五寸。</p></body></html>""")
        }
    }.toByteArray()

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
