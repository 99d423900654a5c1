package app.tutor2

import w.s

/** Прокручивает пагер к индексу страницы читалки, ограниченному диапазоном страниц. */
class ProgressSync(private val reader: ReaderUiState, private val pager: w.d_2) {
    suspend operator fun invoke() {
        val lastPage = reader.pages.lastIndex
        if (lastPage < 0) return
        // With five pages, an index of 7 scrolls to 4 and -2 scrolls to 0.
        val clamped = reader.index.coerceIn(0, lastPage)
        if (pager.j() != clamped) pager.s(clamped)
    }
}
