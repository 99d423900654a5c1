/*
 * Suspend action that hands bookId straight to loadPageState.
 */
package app.tutor2

/** Вызывает [TutorViewModel.loadPageState] для [bookId]. */
class ItemSaver(private val viewModel: TutorViewModel, private val bookId: String) {
    suspend operator fun invoke() {
        viewModel.loadPageState(bookId)
    }
}
