/*
 * Submits an answer for a text selection in the book's tutor session, optionally requests help at
 * once and marks that help shown, then refreshes reader state.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.HelpTiming
import app.learning.RequestType
import app.learning.Success
import app.reader.ui.ReaderSupport
import kotlinx.coroutines.flow.update

suspend fun TutorViewModel.prepareReview(
    reader: ReaderUiState,
    selection: String,
    start: Int,
    end: Int,
    requestType: RequestType,
    note: String?,
    helpNow: Boolean
) {
    // With no session for this book and selection, nothing is submitted or refreshed.
    val tutorSession = session(reader.bookId, selection) ?: return
    val timing = if (helpNow) HelpTiming.NOW else HelpTiming.WITH_REVIEW
    val saved = when (val transaction = repository.lessons.submitAnswer(tutorSession.id, start, end, requestType, note, timing)) {
        is ErrResult -> {
            // A failed submit shows the error and returns before onLessonSaved or any refresh.
            stateFlow.update { it.copy(error = ReaderSupport.errorMessage(transaction.error)) }
            return
        }
        is Success -> transaction.value
    }
    onLessonSaved()
    if (helpNow) {
        when (val progress = repository.lessons.requestHelp(tutorSession.id, saved.id)) {
            is ErrResult -> stateFlow.update { it.copy(error = ReaderSupport.errorMessage(progress.error)) }
            // The help is only marked when it answers the submission just saved.
            is Success -> if (progress.value.revision == saved.revision && progress.value.help != null) {
                repository.lessons.markHelpShown(tutorSession.id, saved.id, saved.revision)
            }
        }
    }
    // Uses the reader's current index, or 0 with no reader; a help-request error does not skip
    // this refresh.
    refreshState(reader.bookId, stateFlow.value.reader?.index ?: 0)
}
