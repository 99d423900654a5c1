/*
 * Draws the selection editor's two parts: the pending passage with its type chips, a comment field
 * and three buttons, and the kept passages, each with its type chips, optional comment and
 * explanation, and explain and withdraw buttons. Both parts share TypeChips, which lays out the
 * lesson's question categories as tappable labels and marks the one whose key equals the current
 * type. The caller owns all the state: fields and chips only report changes through their
 * callbacks, and what they show is whatever the caller passes back in.
 */
package app.readerui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The pending passage under the reader (quote): its type (the lesson's question categories), a
 * comment, then explain or keep as a note (while enabled), or cancel.
 */
@Composable
fun PendingSelection(
    quote: String,
    type: String,
    comment: String,
    enabled: Boolean,
    onType: (String) -> Unit,
    onComment: (String) -> Unit,
    onSend: (explain: Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    Text("«$quote»", color = textColor(), fontSize = 18.sp)
    TypeChips(type, onType)
    Text("Комментарий", color = secondaryTextColor(), fontSize = 12.sp)
    // The field is controlled: it shows comment and hands each edit to onComment, so typed text
    // appears only once the caller passes the new value back.
    BasicTextField(comment, onComment, Modifier.fillMaxWidth().background(secondaryTextColor().copy(alpha = 0.12f)).padding(8.dp), textStyle = TextStyle(color = textColor()))
    // The buttons fill the width, so they stand one under another.
    PrimaryButton("Объяснить", enabled) { onSend(true) }
    // onSend(false) keeps the passage as a note instead of explaining it; enabled turns both send
    // buttons on or off together, while cancel stays active.
    PrimaryButton("В заметки", enabled) { onSend(false) }
    PrimaryButton("Отмена") { onCancel() }
}

/** The passages kept on the page: their type, comment and explanation; explain (action 1) or withdraw (action 0). */
@Composable
fun KeptSelections(selections: List<SelectionUi>, onType: (SelectionUi, String) -> Unit, onAction: (SelectionUi, Int) -> Unit) {
    for (selection in selections) {
        Text("«${selection.quote}»", Modifier.padding(top = 8.dp), color = textColor())
        TypeChips(selection.type) { onType(selection, it) }
        // A null or blank comment adds no line at all; an explanation shows whenever it is
        // non-null.
        selection.comment?.takeIf { it.isNotBlank() }?.let { Text(it, color = secondaryTextColor()) }
        selection.explanation?.let { Text(it, color = textColor()) }
        PrimaryButton("Объяснить") { onAction(selection, 1) }
        PrimaryButton("Отозвать") { onAction(selection, 0) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TypeChips(type: String, onType: (String) -> Unit) {
    FlowRow {
        // Entries that are not Pairs are skipped; in each pair, first is the key sent to onType
        // and second is the label shown.
        for (category in LessonLabels.questionCategories.filterIsInstance<Pair<*, *>>()) {
            val key = category.first as String
            // When no category key equals type, for example an empty type, every chip shows in the
            // secondary colour.
            Text(category.second as String, Modifier.clickable { onType(key) }.padding(6.dp),
                color = if (key == type) accentColor() else secondaryTextColor(), fontSize = 13.sp)
        }
    }
}
