/*
 * Creates a lesson session from the panel entry, progress mode, subtitle and title in one database
 * transaction. On success it reads the panel back from Room storage and makes it the active book
 * at its start page. On failure it only puts the ReaderSupport error message into view-model
 * state.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.ProgressPosition
import app.learning.Success
import app.tutor.LessonRepository
import app.reader.ui.ReaderSupport
import app.sessions.CreateSessionOp
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import kotlinx.coroutines.flow.update

/** Создаёт сессию одной транзакцией; при успехе загружает её и делает активной, при ошибке показывает сообщение. */
class BookImporter(
    private val viewModel: TutorViewModel,
    private val entry: LessonPanel,
    private val title: String,
    private val mode: ProgressPosition,
    private val subtitle: String,
) {
    suspend operator fun invoke() {
        val ctx = viewModel.graph.lessons as LessonRepository
        // A blank subtitle such as "  " becomes null, so the session gets no subtitle rather than
        // whitespace.
        val subtitleText = subtitle.takeUnless { it.isBlank() }
        val command = CreateSessionOp(entry.sessionId, mode, subtitleText, title, 1)
        // If the read after a successful transaction returns null, neither the active book nor the
        // message changes.
        when (val saved = ctx.database.transaction(command)) {
            is ErrResult -> {
                viewModel.state.update { it.copy(message = ReaderSupport.errorMessage(saved.error)) }
            }
            is Success<*> -> (viewModel.graph.storage as RoomTransactionRunner).read(PanelQuery(entry, 1))
                ?.let { viewModel.setActiveBook(it, startPage = true) }
        }
    }
}
