/*
 * Compose UI tests of ReaderPager on Robolectric. A three-page book, whose last page belongs to a
 * second chapter, is drawn from the reader state. The callbacks record taps, selections, settled
 * pages and continue requests into the lists and counter that the tests assert. They also write
 * back into the mutable reader and pending states, so the recomposed pager shows the new page,
 * pinyin setting or selection.
 */
package app.readerui

import android.content.ComponentName
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import app.tutor2.ReaderPageUi
import app.tutor2.PageSpec
import app.tutor2.ReaderUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's pages, pinyin, taps and selections as ReaderPager draws them. */
@RunWith(RobolectricTestRunner::class)
class ReaderPagerTest {
    private val compose = createComposeRule()
    /**
     * Registers ComponentActivity with the shadow package manager so that the compose rule can
     * launch it. The rule chain runs this before the compose rule starts.
     */
    private val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
        }
    }
    @get:Rule val chain: RuleChain = RuleChain.outerRule(host).around(compose)

    private val pages = listOf(
        ReaderPageUi("0:0", "你好世界。", "第一回", null),
        ReaderPageUi("0:5", "我们走吧。", "第一回", null),
        ReaderPageUi("1:0", "山高水长。", "第二回", null),
    )
    /**
     * The reader starts on page 0 with pinyin shown, and the pinyin callback flips showPinyin
     * through copy.
     */
    private var reader by mutableStateOf(ReaderUiState("b1", "西游记", pages, 0, true, false))
    private val taps = mutableListOf<String>()
    private val selections = mutableListOf<Pair<Int, Int>>()
    private val settled = mutableListOf<Int>()
    private var continued = 0
    private val selecting = I.b0_2(mutableStateOf(false))
    private var pending by mutableStateOf<O1.i_2?>(null)

    private fun show() = compose.setContent {
        // A long-press selection is recorded and also set as pending, and the spec hands pending
        // back to the pager as the current selection.
        val spec = PageSpec(emptyList(), pending, { taps.add(it as String) }, { start, end -> selections.add(start as Int to end as Int); pending = O1.i_2(start, end) }, { })
        // Settling on a page records its index and copies it into reader as the page, so the page
        // indicator follows.
        ReaderPager(reader, spec, selecting, {}, { settled.add(it); reader = ReaderUiState.copy(reader, null, it, false, false, 0b110100) }, { continued++ },
            { reader = ReaderUiState.copy(reader, null, 0, !reader.showPinyin, false, 0b101100) })
    }

    @Test fun pinyinStandsAboveTheCharactersWithCaronsForTheThirdToneAndIsToggled() {
        show()
        compose.onNodeWithText("nǐ").assertExists()
        compose.onNodeWithText("hǎo").assertExists()
        compose.onNodeWithText("shì").assertExists()
        compose.onNodeWithText("Пиньинь ✓").performClick()
        compose.onNodeWithText("nǐ").assertDoesNotExist()
        // With pinyin off, the sentence is drawn as a single text node instead of one node per
        // character.
        compose.onNodeWithText("你好世界。").assertExists()
    }

    @Test fun aTapGivesTheCharacterAndLongPressesSelectAPassage() {
        show()
        compose.onNodeWithText("好").performClick()
        // Tapping the full stop adds nothing, so only 好 reaches taps.
        compose.onNodeWithText("。").performClick()
        assertEquals(listOf("好"), taps)
        compose.onNodeWithText("好").performTouchInput { longClick() }
        compose.onNodeWithText("界").performTouchInput { longClick() }
        // Offsets count characters of 你好世界。. A long press on 好 (index 1) gives 1 to 2, and a
        // second long press on 界 (index 3) moves the end to 4.
        compose.runOnIdle { assertEquals(listOf(1 to 2, 1 to 4), selections) }
        assertEquals(true, selecting.value)
    }

    @Test fun withoutPinyinALongPressSelectsFromTheTextLayout() {
        reader = ReaderUiState.copy(reader, null, 0, false, false, 0b101100)
        show()
        // A point at the left edge, halfway down, falls on 你, so the text layout gives 0 to 1.
        compose.onNodeWithText("你好世界。").performTouchInput { longClick(percentOffset(0f, 0.5f)) }
        compose.runOnIdle { assertEquals(listOf(0 to 1), selections) }
    }

    @Test fun pagingSettlesOnTheNextPageAndTheChapterSwitchGoesToTheNextChapter() {
        show()
        compose.onNodeWithText("1 / 3").assertExists()
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.runOnIdle { assertEquals(listOf(1), settled) }
        compose.onNodeWithText("2 / 3").assertExists()
        // The chapter switch moves from page 1 to page 2, the first page of 第二回.
        compose.onNodeWithText("›").performClick()
        compose.runOnIdle { assertEquals(listOf(1, 2), settled) }
        compose.onNodeWithText("山").assertExists()
        compose.runOnIdle { reader = ReaderUiState.copy(reader, null, 0, false, false, 0b110100) }
        compose.onNodeWithText("1 / 3").assertExists()
    }

    @Test fun pullingUpPastTheLastPageAsksToContinue() {
        show()
        // From page 0 the pull asks nothing. Only on the last page, index 2, does it count.
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.8f, endY = 0f) }
        compose.runOnIdle { assertEquals(0, continued) }
        compose.runOnIdle { reader = ReaderUiState.copy(reader, null, 2, false, false, 0b110100) }
        compose.onNodeWithText("3 / 3").assertExists()
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.8f, endY = 0f) }
        compose.runOnIdle { assertEquals(1, continued) }
    }
}
