package app.tutor2

import app.common.userMessage
import app.learning.ErrResult
import app.learning.Success
import app.session.StorageConflictException
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The import of an EPUB's bytes (the shelf's add button, or the file the app was opened with):
 * the book stored through MultiHolder.parseEpub, the shelf reloaded and shown. A book already on
 * the shelf is refused, and a file that isn't an EPUB gives its error.
 */
class LoadBooksJob(
    private val viewModel: TutorViewModel,
    private val bytes: ByteArray,
    private val uri: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val imported = try {
            viewModel.graph.bookStore.parseEpub(bytes, uri, uri.substringAfterLast('/').substringBeforeLast('.'))
        } catch (conflict: StorageConflictException) {
            viewModel.state.update { it.copy(error = "Эта книга уже есть на полке.") }
            return
        }
        when (imported) {
            is ErrResult -> viewModel.state.update { it.copy(error = userMessage(imported.error)) }
            is Success -> {
                viewModel.reloadAll()
                viewModel.state.update { it.copy(tab = ShelfState.BOOKS, route = Route.Shelf, error = null) }
            }
        }
    }
}
