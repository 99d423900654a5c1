package app.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.reader.ExchangeStore
import app.tutor2.TutorViewModel

/**
 * Makes the main screen's TutorViewModel over the app graph. [kind] is the number the screen
 * passes with it (16); it selects nothing here.
 */
class ViewModelFactory(private val kind: Int, private val graph: ExchangeStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass.isAssignableFrom(TutorViewModel::class.java)) { "Unknown view model: " + modelClass.name }
        return TutorViewModel(graph) as T
    }
}
