package app.tutor2

import app.learning.ErrResult
import app.learning.ExplainRecord
import app.learning.LessonSession
import app.learning.Success
import app.reader.DbQuery
import app.reader.ui.ReaderSupport
import app.tutor.LessonRepository
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Explains a kept passage of a lesson (TutorSelectionAction's second variant): the explanation is
 * asked for and shown (the lesson repository's help), then the lesson is made active again.
 */
class LookupWordJob(
    private val viewModel: TutorViewModel,
    private val entry: LessonPanel,
    private val selectionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val lessons = viewModel.graph.lessons as LessonRepository
        when (val explained = lessons.requestHelp(entry.sessionId, selectionId)) {
            is ErrResult -> viewModel.state.update { it.copy(message = ReaderSupport.errorMessage(explained.error)) }
            is Success<*> -> {
                lessons.markHelpShown(entry.sessionId, selectionId, (explained.value as ExplainRecord).selectionRevision)
                (lessons.database.read(DbQuery(entry.sessionId, 4)) as LessonSession?)?.let { viewModel.setActiveBook(it, startPage = true) }
            }
        }
    }
}
