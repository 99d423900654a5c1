package app.tutor2

import app.learning.LessonSession
import app.learning.Result
import kotlin.coroutines.Continuation

/**
 * The open lesson's answers sent under a marker (createWordEntry: saved, then completed), as the
 * fetcher BookLoader runs; the Java callers construct it as CreateWordEntry.
 */
class CreateWordEntry(
    private val viewModel: TutorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (String) -> Result<LessonSession> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(marker: String): Result<LessonSession> = viewModel.createWordEntry(marker) as Result<LessonSession>
}
