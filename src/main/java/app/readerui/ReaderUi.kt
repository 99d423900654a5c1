package app.readerui

import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.tabs.ShellParts
import app.tutor2.ReaderUiState
import app.tutor2.TutorUiState
import app.tutor2.TutorViewModel

/** The open book (the ReaderRef route). */
object ReaderUi {
    @JvmStatic
    fun readerView(
        reader: ReaderUiState, onLeave: NullaryFunction, onSettlePage: UnaryFunction, onIteration: NullaryFunction,
        viewModel: TutorViewModel, state: TutorUiState, composer: app.runtime.Composer, changed: Int,
    ) = ShellParts.reader(reader, onLeave, onSettlePage, composer)
}
