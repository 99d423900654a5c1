package com.lanvitor.extensivereadingtutor

import android.content.Intent
import android.net.Uri
import androidkeystore.AndroidKeyStoreStandIn
import app.learning.ProviderConfig
import app.learning.Success
import app.reader.DEFAULT_PROVIDER_ID
import app.reader.LlmStandIn
import app.reader.Settings
import app.session.SessionStore
import com.lanvitor.extensivereadingtutor.start.ManifestActivities
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.lanvitor.extensivereadingtutor.start.StartRun
import com.lanvitor.extensivereadingtutor.start.TestEpub
import java.io.File

/** The start through the app's manifest: TutorApplication, the graph it builds, MainActivity's screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun theAppOpensOnTheShelfWithTheBooksStoredBeforeTheStart() {
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        runBlocking { app.graph.bookStore.parseEpub(TestEpub.bytes("花果山"), "content://downloads/1", "west.epub") }
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
            showsAll("Мои книги", "花果山", "吴承恩")
        }
    }

    @Test fun theAppOpenedWithAnEpubImportsItOntoTheShelf() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "west.epub").apply { writeBytes(TestEpub.bytes("西游记")) }
        start(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/epub+zip")) {
            showsAll("Мои книги", "西游记", "吴承恩")
        }
        val graph = (RuntimeEnvironment.getApplication() as TutorApplication).graph
        val books = runBlocking { graph.database.read { (it as SessionStore).books() } } as List<*>
        assertEquals(1, books.size)
    }

    @Test fun theVolumeKeysTogglePinyinOnlyWhileABookIsOpen() {
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        runBlocking { app.graph.bookStore.parseEpub(TestEpub.bytes("花果山"), "content://downloads/1", "west.epub") }
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) { scenario ->
            showsAll("花果山")
            scenario.onActivity { assertFalse(it.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))) }
            compose.onAllNodesWithText("花果山")[0].performClick()
            showsAll("Пиньинь")
            scenario.onActivity { assertTrue(it.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))) }
            showsAll("Пиньинь ✓")
        }
    }

    @Test fun theAppOpenedWithABrokenFileOrABookAlreadyOnTheShelfSaysWhy() {
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        val broken = File(app.cacheDir, "broken.epub").apply { writeText("not a zip") }
        start(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(broken), "application/epub+zip")) {
            showsAll("Не удалось прочитать EPUB")
        }
        val twice = File(app.cacheDir, "west.epub").apply { writeBytes(TestEpub.bytes("西游记")) }
        runBlocking { app.graph.bookStore.parseEpub(twice.readBytes(), "content://downloads/1", "west.epub") }
        start(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(twice), "application/epub+zip")) {
            showsAll("Эта книга уже есть на полке.")
        }
    }

    @Test fun aBookRemovedFromTheShelfLeavesItWithItsFile() {
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        val book = runBlocking { app.graph.bookStore.parseEpub(TestEpub.bytes("花果山"), "content://downloads/1", "west.epub") } as Success<*>
        val file = File((book.value as app.learning.Book).localRef)
        assertTrue(file.isFile)
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
            showsAll("花果山")
            compose.onAllNodesWithText("花果山")[0].performTouchInput { longClick() }
            showsAll("Убрать «花果山» с полки?")
            compose.onNodeWithText("Убрать").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("花果山", substring = true).fetchSemanticsNodes().isEmpty() }
        }
        assertFalse(file.exists())
    }

    private fun start(intent: Intent, check: (ActivityScenario<Activity>) -> Unit) {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        ManifestActivities.register(app)
        ActivityScenario.launch<Activity>(intent.setClassName(app, StartRun.MAIN_ACTIVITY)).use { check(it) }
    }

    private fun showsAll(vararg texts: String) = compose.waitUntil(20_000) {
        texts.all { compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
    @Test fun theManifestStartsTheApplicationAndOpensEpubFilesWithMainActivity() {
        val app = RuntimeEnvironment.getApplication() as TutorApplication
        ManifestActivities.register(app)
        val main = "com.lanvitor.extensivereadingtutor.ui.MainActivity"
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val file = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://downloads/west.epub"), "application/epub+zip")
            .setPackage(app.packageName)
        assertEquals(listOf(main, main), listOf(launcher, file).map { app.packageManager.queryIntentActivities(it, 0).singleOrNull()?.activityInfo?.name })
    }

    @Test fun theGraphSavesTheConnectionForTheLessonsAndProbesIt() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val graph = (RuntimeEnvironment.getApplication() as TutorApplication).graph
        assertFalse(graph.hasApiKey())
        graph.saveLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-start-2718", "", 30)
        assertTrue(graph.hasApiKey())
        assertEquals(Settings(LlmStandIn.baseUrl, "stand-in", "", 30), graph.settings.connection())
        val provider = graph.database.read { (it as SessionStore).provider(DEFAULT_PROVIDER_ID) } as ProviderConfig
        assertEquals(LlmStandIn.baseUrl, provider.baseUrl)

        assertTrue((graph.connectionStatus() as Success).value.isNotBlank())
        val probe = graph.exchanges.list().single()
        assertEquals(listOf("probe", 200), listOf(probe.purpose, probe.httpStatus))
        assertFalse(probe.requestHeadersJson.contains("sk-start-2718"))
    }

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
