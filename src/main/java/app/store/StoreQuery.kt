package app.store

import app.functional.UnaryFunction
import app.learning.Book
import app.learning.BookBlock
import app.learning.BookStatus
import app.learning.LessonSession
import app.learning.TextCursor
import app.reader2.TextUtils
import app.session.SessionStore
import app.tutor2.ChapterRow
import app.tutor2.LessonLabels
import app.tutor2.SessionLine
import app.tutor2.ShelfBook
import app.tutor2.ShelfLoad
import app.tutor2.SortComparator
import tutor.ChapterMark
import java.time.ZoneId

/**
 * LambdaDispatcher under the name the view model reads the store with. Until LambdaDispatcher
 * builds (its case 7 needs BookshelfUtilsKt.buildSummary), this holds copies of its cases 6 (the
 * local learner's preferences) and 18 (the shelf: the books not removed, with progress, chapters
 * and sessions; the days of completed sessions and of observations).
 */
class StoreQuery(@JvmField val selector: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val store = p1 as SessionStore
        return when (selector) {
            6 -> store.preferences_am8Lnu4("local")
            18 -> shelf(store)
            else -> throw UnsupportedOperationException("LambdaDispatcher case $selector")
        }
    }

    private fun shelf(store: SessionStore): ShelfLoad {
        val zone = ZoneId.systemDefault()
        val allSessions = store.allSessions()
        val observations = store.observations_am8Lnu4("local")
        val months = listOf("янв", "фев", "мар", "апр", "мая", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")
        val shelfBooks = ArrayList<ShelfBook>()
        for (book: Book in store.books().filter { it.removedAt == null }) {
            val blocks = store.blocks_io7AZyE(book.id)
            val cursor = store.progress_io7AZyE(book.id)?.cursor ?: TextCursor(blocks.firstOrNull()?.orderInBook ?: 0, 0)
            val total = blocks.sumOf { TextUtils.codePointLength(it.text) }
            val read = blocks.sumOf { block ->
                val length = TextUtils.codePointLength(block.text)
                if (block.orderInBook < cursor.blockOrder) length else if (block.orderInBook == cursor.blockOrder) cursor.codePoint.coerceIn(0, length) else 0
            }
            val sessions = allSessions.filter { it.bookId == book.id }.sortedWith(SortComparator(1)) as List<LessonSession>
            val open = sessions.firstOrNull { it.status != BookStatus.COMPLETED }
            val latest = sessions.firstOrNull()
            val percent = if (total == 0) 0 else (read * 100L / total).toInt().coerceIn(0, 100)
            val last = blocks.maxByOrNull { it.orderInBook }
            val finished = last == null || cursor.blockOrder > last.orderInBook ||
                (cursor.blockOrder == last.orderInBook && cursor.codePoint >= TextUtils.codePointLength(last.text))
            val byOrder = blocks.sortedWith(SortComparator(2)) as List<BookBlock>
            val current = byOrder.firstOrNull { it.orderInBook == cursor.blockOrder }
                ?: byOrder.lastOrNull { it.orderInBook < cursor.blockOrder } ?: byOrder.firstOrNull()
            val place = current?.chapterTitle?.takeUnless { it.isBlank() } ?: "Начало книги"
            val lastSession = latest?.updatedAt?.atZone(zone)?.toLocalDate()
                ?.let { "${it.dayOfMonth} ${months[it.monthValue - 1]} · ${LessonLabels.bookStatusLabel(latest.status)}" }
                ?: "Занятий ещё не было"
            val spans = ArrayList<Triple<String, Int, Int>>()
            for (block in blocks.sortedWith(SortComparator(0)) as List<BookBlock>) {
                val title = block.chapterTitle?.takeUnless { it.isBlank() } ?: "Без названия"
                val previous = spans.lastOrNull()
                if (previous != null && previous.first == title) spans[spans.lastIndex] = Triple(title, previous.second, block.orderInBook)
                else spans.add(Triple(title, block.orderInBook, block.orderInBook))
            }
            val chapters = spans.map { (title, first, lastOrder) ->
                ChapterRow(title, if (cursor.blockOrder > lastOrder) ChapterMark.DONE else if (cursor.blockOrder < first) ChapterMark.AHEAD else ChapterMark.CURRENT)
            }
            val lines = sessions.take(8).mapTo(ArrayList()) { session ->
                val chapter = store.fragment_E8DhlqU(session.fragmentId)?.chapterTitle?.takeUnless { it.isBlank() } ?: "Фрагмент"
                SessionLine(session.id, session.status, session.completedAt ?: session.updatedAt, chapter)
            }
            shelfBooks.add(ShelfBook(book.id, book.title.ifBlank { "Без названия" }, book.author.ifBlank { "Автор не указан" }, percent, finished, place,
                lastSession, read, total, sessions.count { it.status == BookStatus.COMPLETED }, chapters, lines, open?.status, open?.submission != null, book.title.hashCode()))
        }
        val completedDays = allSessions.mapNotNullTo(ArrayList()) { it.completedAt?.atZone(zone)?.toLocalDate() }
        val observationDays = observations.mapTo(ArrayList()) { it.createdAt.atZone(zone).toLocalDate() }
        return ShelfLoad(shelfBooks, store.knowledge_am8Lnu4("local"), store.concepts(), observations, completedDays, observationDays)
    }
}
