package app.tabs

import app.refs.UnaryReference
import app.tutor2.TutorUiState
import app.tutor2.TutorViewModel

/** The request log (the AuxRoute), on the view model's actions. */
object RouteScreens {
    @JvmStatic
    fun auxScreen(state: TutorUiState, viewModel: TutorViewModel, composer: app.runtime.Composer, changed: Int) =
        ShellParts.requestLog(state, TabScreens.action(viewModel, "goHome"),
            UnaryReference(1, viewModel, TutorViewModel::class.java, "openExchange", "openExchange(Ljava/lang/String;)V", 0, 0), composer)
}
