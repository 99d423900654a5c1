package app.readerui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tutor2.LessonLabels
import app.tutor2.PrimaryButton
import app.tutor2.SelectionUi
import app.tutor2.accentColor
import app.tutor2.cardColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The selection editor under the reader: for the pending passage (quote), its type (the lesson's
 * question categories), a comment, then explain or keep as a note, or cancel; for the passages
 * already kept on the page, their type, comment and explanation, and withdraw.
 */
@Composable
fun SelectionEditor(
    quote: String?,
    type: String,
    comment: String,
    selections: List<SelectionUi>,
    onType: (String) -> Unit,
    onComment: (String) -> Unit,
    onSend: (explain: Boolean) -> Unit,
    onCancel: () -> Unit,
    onSelectionType: (SelectionUi, String) -> Unit,
    onWithdraw: (SelectionUi) -> Unit,
) {
    Column(Modifier.fillMaxWidth().heightIn(max = 240.dp).background(cardColor()).verticalScroll(rememberScrollState()).padding(12.dp)) {
        if (quote != null) {
            Text("«$quote»", color = textColor(), fontSize = 18.sp)
            TypeChips(type, onType)
            Text("Комментарий", color = secondaryTextColor(), fontSize = 12.sp)
            BasicTextField(comment, onComment, Modifier.fillMaxWidth().background(secondaryTextColor().copy(alpha = 0.12f)).padding(8.dp), textStyle = TextStyle(color = textColor()))
            Row {
                PrimaryButton("Объяснить") { onSend(true) }
                PrimaryButton("В заметки") { onSend(false) }
                PrimaryButton("Отмена") { onCancel() }
            }
        }
        for (selection in selections) {
            Text("«${selection.quote}»", Modifier.padding(top = 8.dp), color = textColor())
            TypeChips(selection.type) { onSelectionType(selection, it) }
            selection.comment?.takeIf { it.isNotBlank() }?.let { Text(it, color = secondaryTextColor()) }
            selection.explanation?.let { Text(it, color = textColor()) }
            PrimaryButton("Отозвать") { onWithdraw(selection) }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TypeChips(type: String, onType: (String) -> Unit) {
    FlowRow {
        for (category in LessonLabels.questionCategories.filterIsInstance<Pair<*, *>>()) {
            val key = category.first as String
            Text(category.second as String, Modifier.clickable { onType(key) }.padding(6.dp),
                color = if (key == type) accentColor() else secondaryTextColor(), fontSize = 13.sp)
        }
    }
}
