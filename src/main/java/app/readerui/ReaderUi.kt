package app.readerui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.tutor2.ReaderPageUi
import app.tutor2.PageSpec
import app.tutor2.ReaderUiState
import app.tutor2.SelectionUi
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
    ) = I.Composables.run(composer) { ReaderView(reader, onLeave, onSettlePage, onIteration, viewModel, state) }
}

@Composable
private fun ReaderView(
    reader: ReaderUiState, onLeave: NullaryFunction, onSettlePage: UnaryFunction, onIteration: NullaryFunction,
    viewModel: TutorViewModel, state: TutorUiState,
) {
    val selecting = rememberSelecting()
    val page = reader.pages.getOrNull(reader.index) as ReaderPageUi?
    val start = state.pendingStart
    val end = state.pendingEnd
    val pending = if (start != null && end != null) O1.i_2(start, end) else null
    val selections = page?.lesson?.selections?.filterIsInstance<SelectionUi>() ?: emptyList()
    val spec = PageSpec(selections, pending,
        { character -> viewModel.lookupExpression(character as String, page?.text ?: "") },
        { from, to -> viewModel.selectRange(from as Int, to as Int) },
        { })
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f)) {
            ReaderPager(reader, spec, selecting, { onLeave.invoke() }, { onSettlePage.invoke(it) }, { onIteration.invoke() }, { viewModel.togglePinyin() })
        }
        // The section's lesson under the page (TutorComposable kind 0, the whole panel), or the
        // button that starts one.
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            val lesson = page?.lesson
            if (lesson != null) TutorComposable(lesson, viewModel, 0, 0).invoke(I.p_2.of(currentComposer), 0)
            else if (page != null) PrimaryButton("Занятие по разделу") { onIteration.invoke() }
        }
        if (selecting.value == true && (pending != null || selections.isNotEmpty())) {
            val quote = if (page != null && pending != null) page.text.substring(pending.d as Int, minOf(pending.e as Int, page.text.length)) else null
            SelectionEditor(quote, state.selectionType, state.selectionComment, selections,
                onType = { viewModel.editPending(it, state.selectionComment) },
                onComment = { viewModel.editPending(state.selectionType, it) },
                onSend = { explain -> viewModel.explainSelection(explain) },
                onCancel = { viewModel.clearSelection(); selecting.value = false },
                onSelectionType = { selection, type -> viewModel.addAnnotation(selection.id, type, selection.comment ?: "") },
                onWithdraw = { viewModel.withdrawSelection(it.id) })
        }
    }
}
