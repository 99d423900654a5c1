package app.readerui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.reader.ui.ReaderSupport
import app.tutor2.cardColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.tutor2.ReaderPageUi
import app.tutor2.PageSpec
import app.tutor2.ReaderUiState
import app.tutor2.SelectionUi
import app.tutor2.TutorSelectionAction
import app.tutor2.TutorUiState
import app.tutor2.TutorViewModel
import app.tutor2.TutorComposable
import app.tutor2.PrimaryButton

/**
 * The open book (the ReaderRef route): the pager over the reader's pages (a tap on a character
 * looks its word up, a long press and drag selects a passage, the pinyin toggle), and under it the
 * selection editor while a passage is pending or selected on the page.
 */
object ReaderUi {
    @JvmStatic
    fun readerView(
        reader: ReaderUiState, onLeave: NullaryFunction, onSettlePage: UnaryFunction, onIteration: NullaryFunction,
        viewModel: TutorViewModel, state: TutorUiState, composer: app.runtime.Composer, changed: Int,
    ) = ReaderSupport.readerScreen(reader, c2.a_2 { onLeave.invoke() }, c2.c_2 { onSettlePage.invoke(it) }, c2.a_2 { onIteration.invoke() },
        viewModel, state.pendingStart, state.pendingEnd, state.selectionType, state.selectionComment, composer, changed)
}

/** The open book as ReaderSupport.readerScreen draws it: the pending passage from start to end, with its type and comment. */
@Composable
fun ReaderView(
    reader: ReaderUiState, onLeave: () -> Unit, onSettlePage: (Int) -> Unit, onIteration: () -> Unit,
    viewModel: TutorViewModel, start: Int?, end: Int?, type: String, comment: String,
) {
    val selecting = rememberSelecting()
    val page = reader.pages.getOrNull(reader.index) as ReaderPageUi?
    val pending = if (start != null && end != null) O1.i_2(start, end) else null
    val selections = page?.lesson?.selections?.filterIsInstance<SelectionUi>() ?: emptyList()
    val spec = PageSpec(selections, pending,
        { character -> viewModel.lookupExpression(character as String, page?.text ?: "") },
        { from, to -> viewModel.selectRange(from as Int, to as Int) },
        { })
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f)) {
            ReaderPager(reader, spec, selecting, onLeave, onSettlePage, onIteration, { viewModel.togglePinyin() })
        }
        // The section's lesson under the page (TutorComposable kind 0, the whole panel), or the
        // button that starts one; it scrolls within a bounded height, the page keeping the rest.
        Column(Modifier.heightIn(max = 240.dp).verticalScroll(rememberScrollState())) {
            val lesson = page?.lesson
            if (lesson != null) TutorComposable(lesson, viewModel, 0, 0).invoke(I.p_2.of(currentComposer), 0)
            else if (page != null) PrimaryButton("Занятие по разделу") { onIteration.invoke() }
        }
        if (selecting.value == true && (pending != null || selections.isNotEmpty())) {
            Column(Modifier.fillMaxWidth().heightIn(max = 240.dp).background(cardColor()).verticalScroll(rememberScrollState()).padding(12.dp)) {
                if (page != null && start != null && end != null) {
                    val quote = page.text.substring(start.coerceIn(0, page.text.length), end.coerceIn(0, page.text.length))
                    ReaderSupport.selectionEditor(quote, start, end, type, comment, start < end, viewModel, I.p_2.of(currentComposer), 0)
                }
                KeptSelections(selections,
                    onType = { selection, kind -> app.tutor.ReaderBlock(2, viewModel, selection).invoke(kind) },
                    onAction = { selection, variant -> TutorSelectionAction(viewModel, selection, variant).invoke() })
            }
        }
    }
}
