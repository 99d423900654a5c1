package app.ui

import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.tabs.ShellParts
import app.tutor2.ReaderScreen
import app.tutor2.ReaderTheme
import app.tutor2.ShelfState
import app.tutor2.TutorViewModel
import app.tutor2.WordSheetUi

/** The main screen and the shell's compact tab bar and word sheet. */
object MainUi {
    /**
     * The main screen: the view model's state collected, and the shell (ReaderScreen kind 1) in the
     * app's theme, compact: the tab bar is the shell's only way between the tabs, so it is shown on
     * every screen size.
     */
    @JvmStatic
    fun mainScreen(viewModel: TutorViewModel, launchPicker: NullaryFunction, composer: app.runtime.Composer, changed: Int) {
        val state = app.state.StateCollector.collectAsState(viewModel.uiState, composer)
        val compact = true
        val content = Q.j_2.d(-1, ReaderScreen(compact, viewModel, launchPicker, state), composer)
        ReaderTheme.ThemeContent(content, composer, 0)
    }

    @JvmStatic
    fun tabBar(tab: ShelfState, onSelect: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        ShellParts.tabBar(tab, onSelect, composer)

    @JvmStatic
    fun wordSheet(sheet: WordSheetUi, onDismiss: NullaryFunction, onMarkShown: NullaryFunction, composer: app.runtime.Composer, changed: Int) =
        ShellParts.wordSheet(sheet, onDismiss, onMarkShown, composer)
}
