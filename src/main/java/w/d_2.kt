package w

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * The foundation pager's PagerState under the decompiler's name: j is the current page, u the page
 * count as a state, s (an extension, as the Kotlin callers import it) scrolls to a page.
 */
class d_2(@JvmField val real: PagerState) {
    @JvmField
    val u: State<Int> = derivedStateOf { real.pageCount }

    fun j(): Int = real.currentPage
}

suspend fun d_2.s(page: Int) = real.scrollToPage(page)
