/*
 * Draws the progress and settings tabs' pieces from plain values and TutorUiState: a month
 * calendar with a legend, the vocabulary with each concept's latest learning status, a preferences
 * summary, a labelled count, a colour legend line and word lists. They keep no state of their own,
 * and taps only reach the callbacks passed in.
 */
package app.reader.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.learning.Concept
import app.learning.LearnerKnowledgeState
import app.tutor2.LessonLabels
import app.tutor2.PrimaryButton
import app.tutor2.StatusRowContent
import app.tutor2.TutorUiState
import app.tutor2.accentColor
import app.tutor2.cardColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor
import java.time.LocalDate
import java.time.YearMonth

/**
 * The progress tab's pieces (ReaderHelpers' composables, DispatchLambda's kinds 0 to 2): the
 * calendar of completed and observed days, the vocabulary, the settings tab's summary, a labelled
 * count and a legend line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ReviewCalendarContent(completed: Set<*>, observed: Set<*>) {
    // The month comes from the device clock, so the grid always shows the current month.
    val month = YearMonth.now()
    Text("${month.month.value}.${month.year}", color = textColor(), fontSize = 16.sp, modifier = Modifier.padding(top = 8.dp))
    FlowRow {
        // One cell per day of the month, 29 of them for February in a leap year.
        for (day in 1..month.lengthOfMonth()) {
            val date: LocalDate = month.atDay(day)
            // The sets are matched by equality with LocalDate values, and a completed day wins
            // over an observed one.
            val color = when (date) {
                in completed -> accentColor()
                in observed -> Color(0xFFBBDEFB)
                else -> cardColor()
            }
            Box(Modifier.padding(2.dp).size(28.dp).background(color), contentAlignment = Alignment.Center) {
                Text("$day", color = textColor(), fontSize = 11.sp)
            }
        }
    }
    FlowRow { StatusRowContent.instance.c(t.K_2(this), I.p_2.of(currentComposer), 0) }
}

@Composable
internal fun VocabularyContent(state: TutorUiState, onLookup: UnaryFunction) {
    val knowledge = state.knowledge.filterIsInstance<LearnerKnowledgeState>()
    Text("Словарь", color = textColor(), fontSize = 20.sp, modifier = Modifier.padding(top = 8.dp))
    state.concepts.filterIsInstance<Concept>().forEach { concept ->
        val status = knowledge.filter { it.conceptId == concept.id }.maxByOrNull { it.lastObservedAt ?: java.time.Instant.EPOCH }?.status
        // A missing label or status is dropped, so a concept with both shows "label · status" and
        // one with only a label shows just the label.
        Text(listOfNotNull(concept.label, status?.let(LessonLabels::learningStatusLabel)).joinToString(" · "),
            Modifier.clickable { onLookup.invoke(concept.label ?: "") }.padding(vertical = 8.dp), color = textColor(), fontSize = 16.sp)
    }
}

@Composable
internal fun SettingsSummary(state: TutorUiState, onOpenSettings: NullaryFunction) {
    val preferences = state.preferences
    if (preferences != null) {
        // The difficulty and hint depth appear under their enum constant names, and the fragment
        // length in code points.
        Text("Сложность: ${preferences.preferredDifficulty.name} · подсказки: ${preferences.hintDepth.name} · фрагмент: ${preferences.targetFragmentCodePoints}",
            color = secondaryTextColor(), fontSize = 13.sp)
    }
    PrimaryButton("Настройки LLM") { onOpenSettings.invoke() }
}

@Composable
internal fun LabeledValueContent(value: String, label: String, modifier: Modifier) {
    Column(modifier.padding(4.dp)) {
        Text(value, color = textColor(), fontSize = 24.sp)
        Text(label, color = secondaryTextColor(), fontSize = 13.sp)
    }
}

@Composable
internal fun InfoLineContent(color: Long, label: String) {
    Row(Modifier.padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The Long is turned into Compose's packed Color value as it stands.
        Box(Modifier.size(10.dp).background(Color(color.toULong())))
        Text(label, Modifier.padding(start = 4.dp), color = secondaryTextColor(), fontSize = 12.sp)
    }
}

@Composable
internal fun WordListContent(items: List<*>, known: List<*>, onSelect: c2.c_2?) {
    (items + known).forEach { item ->
        val word = wordLabel(item)
        // Without onSelect the words cannot be tapped.
        Text(word, Modifier.clickable(enabled = onSelect != null) { onSelect?.invoke(word) }.padding(vertical = 6.dp),
            color = if (item in known && item !in items) secondaryTextColor() else textColor(), fontSize = 16.sp)
    }
}

/**
 * A group lists its words joined with " · ", recursing into nested groups, and a null item or
 * label gives an empty string.
 */
private fun wordLabel(item: Any?): String = when (item) {
    is Concept -> item.label ?: ""
    is Iterable<*> -> item.joinToString(" · ") { wordLabel(it) }
    else -> item?.toString() ?: ""
}
