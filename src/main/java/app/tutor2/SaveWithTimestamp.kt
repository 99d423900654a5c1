/*
 * Applies a transform to the current preferences, or to a new local source when there are none,
 * stamps one shared time, saves, then calls saveSettings.
 */
package app.tutor2

import app.learning.LearnerPreferences
import app.reader.util.ReaderHelpers
import java.time.Instant

suspend fun TutorViewModel.saveWithTimestamp(transform: (LearnerPreferences) -> LearnerPreferences) {
    val now = Instant.now()
    val current = stateFlow.value.preferences
        ?: ReaderHelpers.createLocalSource(now)
    val next = transform(current).copy(updatedAt = now)
    repository.preferences.save(next)
    saveSettings()
}
