/*
 * Queries the graph's connection status and writes either a status line or an error message into
 * state.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.Success
import app.reader.ui.ReaderSupport
import kotlinx.coroutines.flow.update

/** Проверяет соединение и пишет результат в состояние. */
class ConnectionStatusUpdater(private val viewModel: TutorViewModel) {
    suspend operator fun invoke() {
        when (val status = viewModel.graph.connectionStatus()) {
            is Success ->
                viewModel.state.update {
                    // take(80) keeps at most the first 80 characters of the reply, so a
                    // 200-character answer shows its first 80.
                    it.copy(statusText = "Соединение есть. Ответ: ${status.value.take(80)}")
                }
            is ErrResult ->
                viewModel.state.update { it.copy(message = ReaderSupport.errorMessage(status.error)) }
        }
    }
}
