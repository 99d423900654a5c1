/*
 * Records the reader's lesson first; only when the card's lesson is REVIEW_READY does it open the
 * review and refresh state while holding the mutex.
 */
package app.tutor2

import app.learning.LessonStatus
import kotlinx.coroutines.sync.withLock

suspend fun TutorViewModel.guardedSync(reader: ReaderUiState, lessonId: String, card: LessonCard, index: Int) {
    repository.rememberLesson(reader.bookId, lessonId)
    if (card.lesson?.status != LessonStatus.REVIEW_READY) return
    mutex.withLock {
        repository.lessons.openReview(card.lesson.id)
        refreshState(reader.bookId, index)
    }
}
