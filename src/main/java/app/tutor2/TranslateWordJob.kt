package app.tutor2

import app.common.userMessage
import app.learning.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * An answer typed into a question (ReaderBlock kind 3): saved as the question's draft a moment
 * later, unless the next keystroke cancels this job first (its drafts are DatabaseAction kind 2).
 */
class TranslateWordJob(
    private val viewModel: TutorViewModel,
    private val questionId: String,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        val sessionId = viewModel.uiState.value.lesson?.sessionId ?: return
        val saved = viewModel.graph.lessons.saveDraft(sessionId, questionId, text)
        if (saved is Failure) viewModel.state.update { it.copy(error = userMessage(saved.error)) }
    }
}
