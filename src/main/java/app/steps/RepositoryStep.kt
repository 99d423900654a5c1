package app.steps

import app.functional.UnaryFunction
import app.reader.DbQuery
import app.session.SessionStore
import app.tutor.LessonRepository

/**
 * A step the view model runs on the lesson store in one transaction. Kind 4, at each load: the
 * lessons left in PREPARING without prepared content (a preparation cut off) go back to CREATED,
 * each through DbQuery kind 11.
 */
class RepositoryStep(@JvmField val kind: Int, @JvmField val lessons: LessonRepository) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val store = p1 as SessionStore
        when (kind) {
            4 -> for (session in store.allSessions()) DbQuery(session.id, 11).invoke(store)
            else -> throw UnsupportedOperationException("RepositoryStep kind $kind")
        }
        return Unit
    }
}
