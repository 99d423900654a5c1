package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.tutor2.PrimaryButton
import app.tutor2.ShelfState
import app.tutor2.WordSheetUi
import app.tutor2.cardColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/** The main screen's shell: the compact tab bar and the word sheet over the screen. */
object MainUi {

    @JvmStatic
    fun tabBar(tab: ShelfState, onSelect: UnaryFunction, composer: app.runtime.Composer, changed: Int) =
        I.Composables.run(composer) { TabBar(tab, onSelect) }

    @JvmStatic
    fun wordSheet(sheet: WordSheetUi, onDismiss: NullaryFunction, onMarkShown: NullaryFunction, composer: app.runtime.Composer, changed: Int) =
        I.Composables.run(composer) { WordSheet(sheet, onDismiss, onMarkShown) }
}

@Composable
private fun TabBar(tab: ShelfState, onSelect: UnaryFunction) {
    NavigationBar {
        ShelfState.entries.forEachIndexed { index, entry ->
            NavigationBarItem(
                selected = entry == tab,
                onClick = { onSelect.invoke(entry) },
                icon = {},
                label = { Text(tabLabels.getOrElse(index) { entry.name }) },
            )
        }
    }
}

private val tabLabels = listOf("Книги", "Занятия", "Прогресс", "Настройки")

@Composable
private fun WordSheet(sheet: WordSheetUi, onDismiss: NullaryFunction, onMarkShown: NullaryFunction) {
    Column(Modifier.fillMaxWidth().background(cardColor()).padding(16.dp)) {
        Text(sheet.expression, color = textColor(), fontSize = 28.sp)
        if (!sheet.gloss.isNullOrBlank()) Text(sheet.gloss, color = textColor())
        if (!sheet.example.isNullOrBlank()) Text(sheet.example, color = secondaryTextColor())
        Text("${sheet.status} · ${sheet.skill}", color = secondaryTextColor(), fontSize = 12.sp)
        PrimaryButton("Понятно") { onMarkShown.invoke() }
        PrimaryButton("Закрыть") { onDismiss.invoke() }
    }
}
