/*
 * Robolectric UI tests that launch the app's launcher activity and drive its Compose screens:
 * adding an EPUB through the document picker, removing a book behind a confirmation, saving LLM
 * settings past a timeout check, and opening the request log. Each test goes through start(),
 * which installs the in-memory AndroidKeyStore provider and calls ManifestActivities.register
 * before launching, then closes the scenario once the check returns. Screen state is awaited with
 * shows() and gone(), which poll the semantics tree for up to 20 seconds instead of asserting at
 * once. The LLM server behind LlmStandIn is started once before the class and stopped after it.
 */
package com.lanvitor.extensivereadingtutor.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import app.learning.Book
import app.learning.Success
import app.reader.LlmStandIn
import com.lanvitor.extensivereadingtutor.TutorApplication
import com.lanvitor.extensivereadingtutor.start.ManifestActivities
import com.lanvitor.extensivereadingtutor.start.StartRun
import com.lanvitor.extensivereadingtutor.start.TestEpub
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
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The shell from MainActivity: the shelf and its add button, removal, the LLM settings and the request log. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * The empty rule launches nothing itself; it finds the Compose content of whatever activity
     * start() launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as TutorApplication

    @Test fun aBookPickedWithTheAddButtonIsOnTheShelfUnderItsFilterTabs() {
        val file = File(app.cacheDir, "west.epub").apply { writeBytes(TestEpub.bytes("西游记")) }
        start { scenario ->
            shows("Полка пустая. Добавьте DRM-free EPUB кнопкой +.")
            compose.onNodeWithText("+").performClick()
            // No picker runs under Robolectric: the test takes the intent the activity started for
            // a result and answers it with the file's URI, as a picker would after a choice.
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            // The book shows with its title and a tab count of 1; the finished tab then shows its
            // empty text without the book, and the all tab lists it again.
            shows("西游记", "Читаю 1")
            compose.onNodeWithText("Завершено 0").performClick()
            shows("В этой полке пока пусто.")
            compose.onNodeWithText("西游记").assertDoesNotExist()
            compose.onNodeWithText("Все 1").performClick()
            shows("西游记")
        }
    }

    @Test fun aBookIsRemovedOnlyAfterItsConfirmationWithItsFile() {
        // Stored before launch so the shelf shows it at once; the file lies under filesDir/books,
        // named by the book's id.
        val book = runBlocking { app.graph.bookStore.parseEpub(TestEpub.bytes("花果山"), "content://downloads/1", "west.epub") } as Success
        val stored = File(app.filesDir, "books/${(book.value as Book).id}.epub")
        assertTrue(stored.exists())
        start {
            shows("花果山")
            compose.onNodeWithText("花果山").performTouchInput { longClick() }
            shows("Убрать «花果山» с полки? Занятия останутся.")
            // Cancelling must close the dialog and keep the book; only the next long press
            // followed by the confirm button removes it.
            compose.onNodeWithText("Отмена").performClick()
            gone("Убрать «花果山» с полки?")
            compose.onNodeWithText("花果山").performTouchInput { longClick() }
            compose.onNodeWithText("Убрать").performClick()
            shows("Полка пустая. Добавьте DRM-free EPUB кнопкой +.")
        }
        // Checked after the scenario has closed: removal also deletes the stored EPUB.
        assertFalse(stored.exists())
    }

    @Test fun settingsWithABadTimeoutAreRefusedAndGoodOnesSavedAndProbed() = start {
        openSettings()
        compose.onNodeWithContentDescription("Base URL").performTextReplacement(LlmStandIn.baseUrl)
        compose.onNodeWithContentDescription("Модель").performTextReplacement("stand-in")
        compose.onNodeWithContentDescription("API-ключ").performTextReplacement("sk-shell-31415")
        // 0 lies outside 1 to 1800, so saving is refused with the banner and, as the next
        // assertion checks, no API key is stored.
        compose.onNodeWithContentDescription("Таймаут, с").performTextReplacement("0")
        compose.onNodeWithText("Сохранить").performScrollTo().performClick()
        shows("Таймаут — целое число секунд от 1 до 1800.")
        assertFalse(runBlocking { app.graph.hasApiKey() })
        // The banner is dismissed with a tap.
        compose.onNodeWithText("Таймаут — целое число секунд от 1 до 1800.").performClick()
        gone("Таймаут — целое число секунд")

        // 30 is in range, so the same fields now save and the key is stored.
        compose.onNodeWithContentDescription("Таймаут, с").performTextReplacement("30")
        compose.onNodeWithText("Сохранить").performScrollTo().performClick()
        shows("Настройки сохранены.", "API-ключ (сохранён)")
        assertTrue(runBlocking { app.graph.hasApiKey() })
        compose.onNodeWithText("Настройки сохранены.").performClick()
        gone("Настройки сохранены.")
        compose.onNodeWithText("Проверить соединение").performScrollTo().performClick()
        shows("Соединение есть. Ответ:")
    }

    @Test fun theRequestLogOpensAnExchangeWithItsKeyRedacted() {
        // Installed here as well as in start(), because the settings are saved and the connection
        // checked before start() runs.
        AndroidKeyStoreStandIn.install()
        runBlocking {
            app.graph.saveLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-shell-27182", "", 30)
            assertTrue(app.graph.connectionStatus() is Success)
        }
        start {
            openSettings()
            compose.onNodeWithText("Журнал запросов").performScrollTo().performClick()
            shows("Журнал запросов", "Проверка соединения")
            compose.onNodeWithText("Проверка соединения").performClick()
            shows("Запрос", "Ответ", "Bearer [redacted]", "\"model\"")
            // Counts nodes holding the key anywhere in their text; zero means it appears only in
            // redacted form.
            assertEquals(0, compose.onAllNodesWithText("sk-shell-27182", substring = true).fetchSemanticsNodes().size)
            // One side opened alone: the response, without the request's headers.
            compose.onNodeWithText("Ответ").performScrollTo().performClick()
            // With the response side opened alone, the request's redacted authorization header
            // leaves the screen.
            gone("Bearer [redacted]")
            shows("Ответ")
        }
    }

    private fun openSettings() {
        // Several nodes carry exactly this text, and a single-node finder fails on several
        // matches, so the first is clicked.
        compose.onAllNodesWithText("Настройки").onFirst().performClick()
        compose.onNodeWithText("Настройки LLM").performClick()
        shows("Base URL")
    }

    private fun start(check: (ActivityScenario<Activity>) -> Unit) {
        AndroidKeyStoreStandIn.install()
        ManifestActivities.register(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, StartRun.MAIN_ACTIVITY)
        // use() closes the scenario even when the check throws, so no activity outlives its test.
        ActivityScenario.launch<Activity>(launcher).use { check(it) }
    }

    /**
     * Passes once every text is a substring of some node; waitUntil throws after 20 seconds, which
     * fails the test.
     */
    private fun shows(vararg texts: String) = compose.waitUntil(20_000) {
        texts.all { compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Substring matching lets a leading part stand for a longer message, as the dialog and banner
     * checks use it.
     */
    private fun gone(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()
    }

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
