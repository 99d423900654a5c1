package app.tutor

import app.functional.UnaryFunction
import app.learning.BookId
import app.session.SessionStore

/** The book as the reader pages it (LessonRepository.loadBook), read through the store's runner. */
class BookQuery(@JvmField val lessons: LessonRepository, @JvmField val bookId: BookId) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = lessons.loadBook(p1 as SessionStore, bookId.value)
}
