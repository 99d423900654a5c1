package app.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.learning.Concept
import app.tutor2.PrimaryButton
import app.tutor2.ShelfBook
import app.tutor2.TutorUiState
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The main screen's other tabs (lessons by book, progress with the vocabulary, the settings
 * entry) in their plainest form, and the clip modifier the shell uses.
 */
object TabScreens {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): U.p_2 = U.p_2.of(modifier.clip(shape))

    @JvmStatic
    fun bookListTab(state: TutorUiState, onOpenBook: UnaryFunction, onLookup: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        I.Composables.run(composer) {
            TabColumn("Занятия") {
                state.shelf.filterIsInstance<ShelfBook>().forEach { book ->
                    Line("${book.title} · ${book.completedLessons}") { onOpenBook.invoke(book.id) }
                }
            }
        }

    @JvmStatic
    fun actionTab(state: TutorUiState, onLookup: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        I.Composables.run(composer) {
            TabColumn("Прогресс") {
                Text("Понятия: ${state.concepts.size} · Знания: ${state.knowledge.size} · Наблюдения: ${state.observations.size}",
                    color = secondaryTextColor(), fontSize = 13.sp)
                state.concepts.filterIsInstance<Concept>().forEach { concept ->
                    Line(concept.label ?: "") { onLookup.invoke(concept.label ?: "") }
                }
            }
        }

    @JvmStatic
    fun settingsEntryTab(state: TutorUiState, onOpenSettings: NullaryFunction, composer: app.runtime.Composer, changed: Int) =
        I.Composables.run(composer) {
            TabColumn("Настройки") {
                Text((state.baseUrl ?: "").ifBlank { "—" }, color = textColor())
                Text((state.modelName ?: "").ifBlank { "—" }, color = secondaryTextColor(), fontSize = 13.sp)
                state.probe?.let { Text(it, color = secondaryTextColor(), fontSize = 13.sp) }
                PrimaryButton("Настройки LLM") { onOpenSettings.invoke() }
            }
        }
}

@Composable
private fun TabColumn(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(title, color = textColor(), fontSize = 32.sp)
        content()
    }
}

@Composable
private fun Line(text: String, onClick: () -> Unit) {
    Text(text, Modifier.clickable(onClick = onClick).padding(vertical = 10.dp), color = textColor(), fontSize = 16.sp)
}
