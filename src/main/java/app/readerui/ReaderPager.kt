package app.readerui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tutor2.ReaderPageUi
import app.tutor2.PageSpec
import app.tutor2.PagerPageContent
import app.tutor2.PinyinFlowRow
import app.tutor2.ProgressSync
import app.tutor2.ReaderUiState
import app.tutor2.OverscrollFlingSettler
import app.tutor2.ProgressCollector
import app.tutor2.ScreenHolder
import app.tutor2.accentColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reader's pager: a top bar (back, title, the pinyin toggle), the pages (PagerPageContent, one
 * ReaderPageUi each), and the page count. The pager follows the reader's index (ProgressSync) and
 * reports each page it settles on; a chapter switch scrolls to the chapter's first page. selected
 * tells whether a passage is being selected on the current page (the selection editor shows then).
 * Pulling up past the end of the last page (OverscrollFlingSettler), or a tap on the page's header,
 * asks to continue (onContinue).
 */
@Composable
fun ReaderPager(
    reader: ReaderUiState,
    spec: PageSpec,
    selected: I.b0_2,
    onLeave: () -> Unit,
    onSettlePage: (Int) -> Unit,
    onContinue: () -> Unit,
    onTogglePinyin: () -> Unit,
) {
    val pages = reader.pages.filterIsInstance<ReaderPageUi>()
    val pagerState = rememberPagerState(initialPage = reader.index.coerceIn(0, maxOf(0, pages.lastIndex))) { pages.size }
    val pager = remember(pagerState) { w.d_2(pagerState) }
    val scope = rememberCoroutineScope()
    val settle by rememberUpdatedState(onSettlePage)
    val index by rememberUpdatedState(reader.index)
    LaunchedEffect(pager, reader.index, pages.size) { ProgressSync(reader, pager).invoke() }
    LaunchedEffect(pager) {
        snapshotFlow { pagerState.settledPage }.collect { page -> if (page != index && page < pagerState.pageCount) settle(page) }
    }
    val chapterSwitch = remember(spec, pager) {
        PageSpec(spec.highlights, spec.pending, spec.onCharacterTap, spec.onSelectRange) { page ->
            scope.launch { pagerState.scrollToPage(page as Int) }
            spec.onChapter.invoke(page)
        }
    }
    val pullOffset = remember { I.g0_2(mutableFloatStateOf(0f)) }
    val pulling = remember { I.b0_2(mutableStateOf(false)) }
    val holder = remember { ScreenHolder() }
    holder.visible = pagerState.currentPage == pages.lastIndex
    holder.onDismiss = c2.a_2 { onContinue() }
    holder.onConfirm = c2.c_2 { pulling.value = it }
    val threshold = with(LocalDensity.current) { 96.dp.toPx() }
    val settler = remember(holder, threshold) { OverscrollFlingSettler(holder, pullOffset, threshold, pulling) }
    // Whether the pull has started is told to the holder (onConfirm) each time it starts or ends.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(holder, pullOffset.g() > 0f, block = ProgressCollector(holder, pullOffset, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            Text("←", Modifier.clickable { onLeave() }.padding(8.dp), color = accentColor(), fontSize = 20.sp)
            Text(reader.title ?: "", Modifier.weight(1f).padding(8.dp), color = textColor(), fontSize = 16.sp)
            Text(if (reader.showPinyin) "Пиньинь ✓" else "Пиньинь", Modifier.clickable { onTogglePinyin() }.padding(8.dp), color = accentColor())
        }
        HorizontalPager(pagerState, Modifier.weight(1f).nestedScroll(settler.connection())) { page ->
            val current = pages[page]
            val chapterStarts = pages.indices.filter { it == 0 || pages[it].chapter != pages[it - 1].chapter }
            val previous = chapterStarts.lastOrNull { it < chapterStarts.last { start -> start <= page } }
            val next = chapterStarts.firstOrNull { it > page }
            PagerPageContent(reader, pager, c2.a_2 { onContinue() }, chapterSwitch, previous, next, reader.title, current.chapter, selected)
                .b(this, page, I.p_2.of(currentComposer), 0)
        }
        Text(if (pulling.value == true) "Отпустите, чтобы продолжить" else "${pagerState.currentPage + 1} / ${pages.size}", Modifier.padding(8.dp), color = secondaryTextColor())
    }
}

/** A fresh "passage being selected" state for ReaderPager. */
@Composable
fun rememberSelecting(): I.b0_2 = remember { I.b0_2(mutableStateOf(false)) }

/** A word or passage with its pinyin above it (PinyinFlowRow, nothing to tap), as the word sheet shows it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PinyinWord(text: String) {
    val row = PinyinFlowRow(text, d2.s_2(0), emptyList<Any>(), null, text, c2.e_2 { _, _ -> Unit }, c2.c_2 { Unit })
    FlowRow { row.c(this, I.p_2.of(currentComposer), 0) }
}
