/*
 * Turns the open lesson into a StudentSubmission keyed by the marker and saves it; it asks the
 * repository to complete the submission only after a successful save.
 */
package app.tutor2

import app.learning.ErrResult
import app.learning.LessonNotReady
import app.learning.Result
import app.learning.StudentSubmission
import app.learning.SubmittedAnswer
import app.learning.Success
import java.time.Instant

suspend fun TutorViewModel.createWordEntry(marker: String): Result<*> {
    val current = stateFlow.value
    val currentLesson = current.lesson ?: return ErrResult(LessonNotReady("Занятие не открыто."))
    // Each question gets its draft, or an empty answer if it has none; blank feedback and comment
    // are sent as null, and revision starts at 0.
    val submission = StudentSubmission(
        id = marker,
        questions = currentLesson.questions.map { question ->
            SubmittedAnswer(question.id, currentLesson.drafts[question.id].orEmpty())
        },
        difficulty = currentLesson.difficulty,
        requestFurtherPractice = currentLesson.wantsMore,
        studentGeneratedAnswerFeedback = currentLesson.feedback?.takeIf { it.isNotBlank() },
        learningCommitteeComment = currentLesson.comment?.takeIf { it.isNotBlank() },
        revision = 0,
        submittedAt = Instant.now()
    )
    // A save error is returned unchanged; otherwise the completion result is returned.
    return when (val session = repository.lessons.saveSubmission(marker, submission)) {
        is ErrResult -> session
        is Success -> repository.lessons.completeSubmission(marker)
    }
}
