package app.tutor2

import app.learning.ErrResult
import app.learning.Success
import app.reader.ui.ReaderSupport
import kotlinx.coroutines.flow.update

/**
 * A kept selection of the lesson explained (TutorSelectionAction's second kind): the explanation
 * asked of the LLM (its quotes checked against the fragment), shown and marked shown, the lesson
 * reloaded with its typed answers.
 */
class LookupWordJob(
    private val viewModel: TutorViewModel,
    private val entry: LessonPanel,
    private val selectionId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val lessons = viewModel.graph.lessons
        when (val explained = lessons.requestHelp(entry.sessionId, selectionId)) {
            is ErrResult -> viewModel.state.update { it.copy(message = ReaderSupport.errorMessage(explained.error)) }
            is Success -> {
                lessons.markHelpShown(entry.sessionId, selectionId, explained.value.revision)
                viewModel.loadPageState(entry.bookId)
            }
        }
    }
}
