/*
 * Connects TutorViewModel to ShellParts. The tab entry points forward the state and the callbacks
 * they receive to the ShellParts function of the same name. The settings and exchange routes build
 * their own callbacks as references to view model methods, and action builds the references for
 * methods without arguments. Both exchange views use the exchange log as their back target.
 */
package app.tabs

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.refs.NoArgReference
import app.tutor2.AiRawExchange
import app.tutor2.FieldUpdateAction
import app.tutor2.TutorUiState
import app.tutor2.TutorViewModel

/** The main screen's tabs and the settings and exchange routes, on the view model's actions. */
object TabScreens {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): U.p_2 = ShellParts.clip(modifier, shape)

    /**
     * The state and callbacks pass straight through to ShellParts.bookListTab.
     */
    @JvmStatic
    fun bookListTab(state: TutorUiState, onOpenBook: UnaryFunction, onLookup: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        ShellParts.bookListTab(state, onOpenBook, onLookup, composer)

    @JvmStatic
    fun actionTab(state: TutorUiState, onLookup: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        ShellParts.actionTab(state, onLookup, composer)

    @JvmStatic
    fun settingsEntryTab(state: TutorUiState, onOpenSettings: NullaryFunction, composer: app.runtime.Composer, changed: Int) =
        ShellParts.settingsEntryTab(state, onOpenSettings, composer)

    /** The LLM settings (the ExtraRoute): the fields through FieldUpdateAction (2 base URL, 4 model, 3 key, 1 extra body, 0 timeout). */
    @JvmStatic
    fun extraScreen(state: TutorUiState, viewModel: TutorViewModel, composer: app.runtime.Composer, changed: Int) =
        ShellParts.settingsForm(state, listOf(2, 4, 3, 1, 0).map { FieldUpdateAction(viewModel, state, it) },
            action(viewModel, "goHome"), action(viewModel, "saveSettings"), action(viewModel, "checkConnection"),
            action(viewModel, "openExchangeLog"), composer, listOf(0, 1, 2).map { app.tutor2.LessonInputAction(viewModel, it) })

    /**
     * Shows both sides, since side is null. A side's title calls the view model's
     * openExchangeSection with that ExchangeSide.
     */
    @JvmStatic
    fun paramScreen(state: TutorUiState, viewModel: TutorViewModel, composer: app.runtime.Composer, changed: Int) =
        ShellParts.exchange(state, null, action(viewModel, "openExchangeLog"), composer,
            app.refs.UnaryReference(1, viewModel, TutorViewModel::class.java, "openExchangeSection", "openExchangeSection(Lapp/tutor2/ExchangeSide;)V", 0, 0))

    /**
     * The side comes from the route when it is an AiRawExchange, and is null otherwise, which
     * shows both sides. No onSide is given here, so the section titles stay unclickable.
     */
    @JvmStatic
    fun argScreen(state: TutorUiState, viewModel: TutorViewModel, composer: app.runtime.Composer, changed: Int) =
        ShellParts.exchange(state, (state.route as? AiRawExchange)?.side, action(viewModel, "openExchangeLog"), composer)

    /**
     * The descriptor is the name followed by ()V, for example goHome()V. In JVM notation that is a
     * method with no parameters that returns void, so only such TutorViewModel methods fit.
     */
    internal fun action(viewModel: TutorViewModel, name: String) =
        NoArgReference(0, viewModel, TutorViewModel::class.java, name, "$name()V", 0, 0)
}
