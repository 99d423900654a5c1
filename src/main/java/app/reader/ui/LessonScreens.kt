/*
 * Draws a section's lesson panel from a LessonPanel and sends every reader action to
 * TutorViewModel: asking for a lesson or another round, typing answers, ticking the wish for more
 * explanation and submitting. LessonContent lays out the whole panel, with LessonSection as its
 * header line and the question list drawn through TutorScreenContent, which QuestionList serves.
 * Whether the panel is submitted decides the layout: before submission the answer fields stay
 * editable and the submit controls are shown, and after it only the verdicts, notes and feedback
 * from the panel's lists stay in use.
 */
package app.reader.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.learning.ReadingMode
import app.tutor2.EnabledFlagUpdate
import app.tutor2.LessonLabels
import app.tutor2.LessonPanel
import app.tutor2.PrimaryButton
import app.tutor2.QuestionUi
import app.tutor2.ReviewUiState
import app.tutor2.SelectionReviewUi
import app.tutor2.TutorScreenContent
import app.tutor2.TutorViewModel
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The lesson panel of a section: the introduction, the hints asked one by one, the questions with
 * their answers (saved as typed), the wish for more explanation and the submit; once reviewed, a
 * verdict per question, the notes on the selections and the tutor's feedback.
 */
@Composable
internal fun LessonContent(panel: LessonPanel, viewModel: TutorViewModel) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        LessonSection(panel, viewModel)
        if (panel.introduction.isNotBlank()) Text(panel.introduction, color = textColor(), fontSize = 15.sp)
        val hints = panel.hints.filterIsInstance<String>()
        // The count is keyed on the session id, so a new lesson starts with no hints shown, while
        // rotation or process restore keeps the count for the same session.
        var hintsShown by rememberSaveable(panel.sessionId) { mutableIntStateOf(0) }
        hints.take(hintsShown).forEach { Text("Подсказка: $it", color = secondaryTextColor(), fontSize = 14.sp) }
        val questions = panel.questions.filterIsInstance<QuestionUi>()
        // The button shows only while a hint is still hidden, the answers are unsent and there are
        // questions; with 3 hints it disappears after the third tap.
        if (hintsShown < hints.size && !panel.submitted && questions.isNotEmpty()) PrimaryButton("Подсказка") { hintsShown++ }
        // Each question is paired with its saved draft, and a question with no draft gets an empty
        // field.
        val items = questions.map { it to (panel.drafts[it.id] as String? ?: "") }
        TutorScreenContent(items, !panel.submitted, viewModel, 0).invoke(I.p_2.of(currentComposer), 0)
        if (!panel.submitted && questions.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checkbox state is written through updateLesson, so the panel redraws
                // from the view model's state and not from a local flag.
                Checkbox(panel.wantsMore, { checked -> viewModel.updateLesson { EnabledFlagUpdate(checked).invoke(it) as LessonPanel } })
                Text("Нужно больше объяснений", color = textColor())
            }
            PrimaryButton("Отправить ответы") { viewModel.requestIteration() }
        }
        panel.reviews.filterIsInstance<ReviewUiState>().forEach { review ->
            val question = questions.firstOrNull { it.id == review.questionId }
            Text("${question?.prompt ?: ""} — ${verdictLabel(review.verdict)}", color = textColor(), fontSize = 15.sp)
            // Only the parts the tutor actually filled in are shown; null and blank ones are
            // dropped.
            listOf(review.explanation, review.notes, review.nuance, review.productionFeedback).filter { !it.isNullOrBlank() }
                .forEach { Text(it, color = secondaryTextColor(), fontSize = 13.sp) }
        }
        panel.selectionReviews.filterIsInstance<SelectionReviewUi>().forEach { review ->
            Text("«${review.quote}»: ${review.explanation ?: ""}", color = textColor(), fontSize = 14.sp)
        }
        panel.feedback?.takeIf { it.isNotBlank() }?.let { Text(it, color = textColor(), fontSize = 15.sp) }
        panel.recommendations.filterIsInstance<String>().forEach { Text("• $it", color = secondaryTextColor(), fontSize = 13.sp) }
    }
}

/** The lesson's line in the section: its fragment's title and status, and the button that takes it on. */
@Composable
internal fun LessonSection(panel: LessonPanel, viewModel: TutorViewModel) {
    Text("${panel.chapter} · ${LessonLabels.bookStatusLabel(panel.status)}", color = secondaryTextColor(), fontSize = 13.sp)
    // The lesson button shows only before any questions exist and while the fragment is not
    // completed, and it starts the same request as submitting.
    if (panel.questions.isEmpty() && panel.status != app.learning.BookStatus.COMPLETED) PrimaryButton("Занятие") { viewModel.requestIteration() }
}

/** The questions, each with its answer field (editable until the answers are submitted). */
@Composable
internal fun QuestionList(items: List<*>, enabled: Boolean, viewModel: TutorViewModel) {
    items.filterIsInstance<Pair<QuestionUi, String>>().forEach { (question, answer) ->
        Text(question.prompt, color = textColor(), fontSize = 15.sp, modifier = Modifier.padding(top = 8.dp))
        // Every keystroke goes to typeAnswer, and the field shows the answer handed back in items,
        // so typed text stays only as far as the view model stores it.
        BasicTextField(answer, { viewModel.typeAnswer(question, it) },
            Modifier.fillMaxWidth().border(1.dp, secondaryTextColor()).padding(8.dp), enabled = enabled,
            textStyle = TextStyle(color = textColor(), fontSize = 15.sp))
    }
}

/**
 * A review with no verdict shows nothing after its dash.
 */
private fun verdictLabel(verdict: ReadingMode?): String = when (verdict) {
    ReadingMode.CORRECT -> "верно"
    ReadingMode.PARTIAL -> "частично"
    ReadingMode.INCORRECT -> "неверно"
    ReadingMode.UNANSWERED -> "без ответа"
    ReadingMode.NOT_ASSESSABLE -> "не оценить"
    null -> ""
}
