package app.tutor2

import app.functional.UnaryFunction
import app.learning.LearnerPreferences
import kotlin.coroutines.Continuation

/**
 * The task the lesson screen launches to save a learning preference: [change] applied to the
 * preferences through saveWithTimestamp (the Java callers construct it as SaveWithTimestamp).
 */
class SaveWithTimestamp(
    private val viewModel: TutorViewModel,
    private val change: UnaryFunction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.saveWithTimestamp { change.invoke(it) as LearnerPreferences }
    }
}
