/*
 * Reads a stored Chinese book through MainActivity under Robolectric. The qualifiers fix the
 * screen size the pages are laid out on, and every test expects the book to fill two pages. Before
 * each test, storeABook points the LLM at LlmStandIn, turns pinyin off and parses a book titled
 * 西游记. The tests page forward, toggle pinyin, tap characters for the word sheet, select a passage
 * by two long presses and explain or drop it, and use the lessons tab's search. selectionKinds
 * reads back the stored type of each selection.
 */
package com.lanvitor.extensivereadingtutor

import android.app.Activity
import android.content.Intent
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertCountEquals
import androidx.test.core.app.ActivityScenario
import app.learning.LearnerSelection
import app.learning.RequestType
import app.learning.Success
import app.reader.DbQuery
import app.reader.LlmStandIn
import app.session.SessionStore
import com.lanvitor.extensivereadingtutor.start.ManifestActivities
import com.lanvitor.extensivereadingtutor.start.TestEpub
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Reading a stored Chinese book from the app's start: pages, pinyin, a word, a selection explained. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReaderJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication() as TutorApplication

    /**
     * Runs before each test, before start launches anything.
     */
    @Before fun storeABook() = runBlocking {
        AndroidKeyStoreStandIn.install()
        ManifestActivities.register(app)
        app.graph.saveLlmSettings(LlmStandIn.baseUrl, "stand-in", "sk-reader-1", "", 30)
        // The pinyin mode is kept in the app's settings, which outlive one test here.
        app.graph.settings.saveSpreadMode(false)
        // check throws if the parse did not succeed, so a test never starts without its book.
        check(app.graph.bookStore.parseEpub(TestEpub.bytes("西游记"), "content://books/west", "west.epub") is Success<*>)
    }

    /**
     * Launched by class name without the launcher category; each caller closes the scenario with
     * use.
     */
    private fun start(): ActivityScenario<Activity> =
        ActivityScenario.launch<Activity>(Intent(Intent.ACTION_MAIN).setClassName(app, "com.lanvitor.extensivereadingtutor.ui.MainActivity"))

    /**
     * Matches whole text unless substring is set; waits at most 10 seconds.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun openBook() {
        waitFor("西游记")
        compose.onNodeWithText("西游记").performClick()
        // " / 2" matches the page counter "1 / 2" or "2 / 2", so the reader is open on either
        // page.
        waitFor(" / 2", substring = true)
    }

    @Test fun aBookPagesForwardAndReopensOnTheSamePage() {
        start().use {
            openBook()
            compose.onNodeWithText("1 / 2").assertExists()
            compose.onRoot().performTouchInput { swipeLeft() }
            waitFor("2 / 2")
            // Back to the shelf; reopening must land on page 2 and show that page's text.
            compose.onNodeWithText("←").performClick()
            openBook()
            compose.onNodeWithText("2 / 2").assertExists()
            compose.onNodeWithText("花果山上有一块仙石。").assertExists()
        }
    }

    @Test fun thePinyinToggleShowsTheSyllables() {
        start().use {
            openBook()
            // Pinyin starts off because storeABook saved the mode as false.
            compose.onNodeWithText("huí").assertDoesNotExist()
            compose.onNodeWithText("Пиньинь").performClick()
            waitFor("huí")
            compose.onNodeWithText("dì").assertExists()
            // While pinyin is on, the button's label gains " ✓", and this click turns it off.
            compose.onNodeWithText("Пиньинь ✓").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("huí")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun aTappedCharacterOpensItsWordSheet() {
        start().use {
            openBook()
            compose.onNodeWithText("Пиньинь").performClick()
            waitFor("huí")
            // With pinyin on, 回 has a node of its own and can be clicked alone.
            compose.onNodeWithText("回").performClick()
            waitFor("Понятно")
            compose.onNodeWithText("В знаниях этого выражения ещё нет.").assertExists()
            // Exactly two nodes may read huí while the sheet is open.
            compose.onAllNodes(hasText("huí")).assertCountEquals(2)
            compose.onNodeWithText("Понятно").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Понятно")).fetchSemanticsNodes().isEmpty() }
            // Without pinyin a page is one text: a tap gives the run of CJK characters around it.
            compose.onNodeWithText("Пиньинь ✓").performClick()
            compose.onRoot().performTouchInput { swipeLeft() }
            waitFor("2 / 2")
            // A tap at the line's left edge lands on 花; the run of CJK characters up to 。 ends at
            // 石, so the sheet shows huā and shí.
            compose.onNodeWithText("花果山上有一块仙石。").performTouchInput { click(centerLeft) }
            waitFor("Понятно")
            compose.onNodeWithText("huā").assertExists()
            compose.onNodeWithText("shí").assertExists()
        }
    }

    /** The book opened on its second page, with pinyin, and 花果山 selected by two long presses. */
    private fun selectOnSecondPage() {
        openBook()
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor("2 / 2")
        compose.onNodeWithText("Пиньинь").performClick()
        waitFor("huā")
        // The first long press marks 花 and the second marks 山; the passage in between shows as
        // «花果山».
        compose.onNodeWithText("花").performTouchInput { longClick() }
        compose.onNodeWithText("山").performTouchInput { longClick() }
        waitFor("«花果山»")
    }

    @Test fun aSelectedPassageIsExplainedByTheModelAndWithdrawn() {
        start().use {
            selectOnSecondPage()
            compose.onNodeWithText("Объяснить").performClick()
            // "3 characters" is the length of 花果山.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("«花果山» (3 characters", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The explanation is shown before the job ends; its busy veil takes clicks until then.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Объясняю выделение")).fetchSemanticsNodes().isEmpty() }
            // The kept passage's type changed is stored, and the lesson shown again.
            compose.onNodeWithText("Грамматика").performScrollTo().performClick()
            // Exactly one stored selection across all sessions, with its type now GRAMMAR.
            compose.waitUntil(10_000) { selectionKinds() == listOf(RequestType.GRAMMAR) }
            compose.onNodeWithText("Отозвать").performScrollTo().performClick()
            // After withdrawal no node contains «花果山».
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("«花果山»", substring = true)).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun aPendingPassageIsDroppedWhenThePageChanges() {
        start().use {
            selectOnSecondPage()
            // The editor under the pager takes the screen's middle: the swipe runs on the page's heading.
            compose.onNodeWithText("第一回").performTouchInput { swipeRight() }
            waitFor("1 / 2")
            // Back on page 1, the pending passage's button is gone.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Объяснить")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun theLessonsTabShowsTheBookBeingReadAndLooksUpAnExpression() {
        start().use {
            openBook()
            compose.onNodeWithText("←").performClick()
            compose.onNodeWithText("Занятия").performClick()
            waitFor("Сейчас")
            // "Читать" on the current-book card reopens the reader.
            compose.onNodeWithText("Читать").performClick()
            waitFor(" / 2", substring = true)
            compose.onNodeWithText("←").performClick()
            waitFor("Поиск по словам и выражениям")
            // onNode needs exactly one editable node on screen, or it throws.
            compose.onNode(hasSetTextAction()).performTextInput("花果山")
            compose.onNode(hasSetTextAction()).performImeAction()
            waitFor("Понятно")
            compose.onNodeWithText("huā").assertExists()
            compose.onNodeWithText("В знаниях этого выражения ещё нет.").assertExists()
        }
    }

    /**
     * For each session, the query with its id and 3 is read as LearnerSelection rows; their
     * request types are joined across all sessions.
     */
    private fun selectionKinds(): List<*> = runBlocking {
        app.graph.database.read { store -> (store as SessionStore).allSessions().flatMap { session ->
            (DbQuery(session.id, 3).invoke(store) as List<*>).map { (it as LearnerSelection).requestType } } }
    } as List<*>

    companion object {
        // The same LlmStandIn serves every test in the class.
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
