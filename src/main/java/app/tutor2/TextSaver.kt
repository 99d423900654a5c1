/*
 * Writes text into the entry's session in one transaction built from the lesson repository. On
 * success the returned session becomes the active book at its start page; on error only the
 * message is shown. It implements suspend () -> Unit, so it can be passed wherever such a lambda
 * is expected.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.Success
import app.tutor.LessonRepository
import app.tutor.LessonSessionOp
import app.reader.ui.ReaderSupport
import kotlinx.coroutines.flow.update

/** Пишет текст одной транзакцией и делает полученную сессию активной. */
class TextSaver(
    private val viewModel: TutorViewModel,
    private val entry: LessonPanel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val ctx = viewModel.graph.lessons as LessonRepository
        val command = LessonSessionOp(entry.sessionId, ctx, text)
        when (val saved = ctx.database.transaction(command)) {
            is ErrResult -> viewModel.state.update {
                it.copy(message = ReaderSupport.errorMessage(saved.error))
            }
            is Success<*> -> {
                // The success value must be a LessonSession; any other type throws
                // ClassCastException here.
                viewModel.setActiveBook(saved.value as app.learning.LessonSession, startPage = true)
            }
        }
    }
}
