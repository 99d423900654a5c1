/*
 * Reloads the lesson held in view-model state through the injected fetcher, keyed by its session
 * id. On success the fetched session becomes the active book and all data is reloaded. On error
 * the message is shown, and a copy stored in Room is applied only if the read returns one. The
 * secondary constructor wraps a CreateWordEntry in the fetcher lambda.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.LessonSession
import app.learning.Result
import app.learning.Success
import app.reader.DbQuery
import app.reader.ui.ReaderSupport
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import kotlinx.coroutines.flow.update

/** Загружает текущий урок через [fetcher]; при ошибке показывает сообщение и берёт сохранённую копию из хранилища. */
class BookLoader(
    private val viewModel: TutorViewModel,
    private val fetcher: suspend (String) -> Result<LessonSession>,
) {
    suspend operator fun invoke() {
        // With no lesson in state, it returns before fetching and leaves state untouched.
        val book = viewModel.state.value.lesson ?: return
        when (val loaded = fetcher(book.sessionId)) {
            is ErrResult -> {
                // The message is set before the fallback read, so it stays visible even when the
                // stored copy loads.
                viewModel.state.update { it.copy(message = ReaderSupport.errorMessage(loaded.error)) }
                (viewModel.graph.storage as RoomTransactionRunner)
                    .read(DbQuery(book.sessionId, 21))
                    ?.let { viewModel.setActiveBook(it, startPage = true) }
            }
            is Success -> {
                viewModel.setActiveBook(loaded.value, startPage = true)
                // Only the success path calls reloadAll; the fallback path does not reload.
                viewModel.reloadAll()
            }
        }
    }

    /** The Java callers' form, with the continuation the task starts without. */
    constructor(
        viewModel: TutorViewModel,
        fetcher: CreateWordEntry,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, { marker: String -> fetcher(marker) })
}
