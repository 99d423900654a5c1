package app.tutor2

import app.bookshelf.isIdle
import kotlinx.coroutines.flow.update

/** Запускает разбор текущей страницы, если он ещё не идёт; на время разбора помечает читалку как занятую. */
class ErrorStateClearer(
    private val viewModel: TutorViewModel,
) {
    suspend operator fun invoke() {
        val reader = viewModel.state.value.reader ?: return
        val page = reader.pages.getOrNull(reader.index) ?: return
        // Returns early when a parse is already running or the page's lesson is not idle, so runs
        // do not overlap.
        if (reader.analyzing || !page.lesson.isIdle()) return
        viewModel.state.update { it.copy(message = null, reader = it.reader?.copy(analyzing = true)) }
        try {
            viewModel.selectConcept(reader.bookId, page)
        } finally {
            // Clears the busy flag even if selectConcept throws or the coroutine is cancelled.
            viewModel.state.update { it.copy(reader = it.reader?.copy(analyzing = false)) }
        }
    }

    /** The Java callers' form, with the continuation the task starts without. */
    constructor(viewModel: TutorViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
}
