/*
 * Saves the title in one transaction, through the Room runner held as the book store's first
 * element, and passes the store itself into the query. On error the dialog closes and the error
 * message is shown. On success data is reloaded, and the UI returns to the books tab with the
 * reader and dialog cleared.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.Success
import reader.epub.MultiHolder
import app.reader.DbQuery
import app.reader.ui.ReaderSupport
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import kotlinx.coroutines.flow.update

/** Сохраняет [title] одной транзакцией; при успехе перезагружает данные и возвращается к списку книг. */
class BookmarkSaver(
    private val viewModel: TutorViewModel,
    private val title: String,
) {
    suspend operator fun invoke() {
        // This requires bookStore to be a MultiHolder whose first element is a
        // RoomTransactionRunner; otherwise the casts throw ClassCastException.
        val multiHolder = viewModel.graph.bookStore as MultiHolder
        val transactions = multiHolder.first as RoomTransactionRunner
        when (
            val saved = transactions.transaction(
                DbQuery(title, multiHolder),
            )
        ) {
            is ErrResult -> viewModel.state.update {
                it.copy(dialog = null, message = ReaderSupport.errorMessage(saved.error))
            }
            is Success<*> -> {
                // reloadAll is awaited before the state switches to the books tab.
                viewModel.reloadAll()
                viewModel.state.update {
                    it.copy(tab = ShelfState.BOOKS, screen = SkillInfo, dialog = null, reader = null)
                }
            }
        }
    }
}
