package app.reader.ui

import app.learning.AnswersLocked
import app.learning.AppError
import app.learning.BookNotFound
import app.learning.BookRemoved
import app.learning.BudgetExceeded
import app.learning.EmptyFragment
import app.learning.IllegalTransition
import app.learning.IngestionFailed
import app.learning.InvalidModelOutput
import app.learning.LessonNotReady
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.ProviderNotConfigured
import app.learning.QuestionNotFound
import app.learning.SelectionInvalid
import app.learning.SessionNotFound
import app.learning.SubmissionMismatch
import app.readerui.PendingSelection
import app.readerui.ReaderView
import app.tutor2.ReaderUiState
import app.tutor2.TutorScope
import app.tutor2.TutorViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import java.io.InputStream

/** The reader's helpers that the screens, the view model's actions and the imports call. */
object ReaderSupport {
    /** A caption that hands its text on when tapped (DispatchLambda2 kind 1). */
    @JvmStatic
    fun captionBlock(text: String, onTap: c2.c_2, composer: I.p_2, changed: Int) = I.Composables.run(composer) {
        androidx.compose.material3.Text(text, androidx.compose.ui.Modifier.clickable { onTap.invoke(text) }.padding(vertical = 8.dp),
            color = app.tutor2.textColor())
    }

    /** A screen's title with its back arrow (DispatchLambda2's other kinds). */
    @JvmStatic
    fun topBar(title: String, onBack: c2.a_2, composer: I.p_2, changed: Int) = I.Composables.run(composer) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.Text("‹", androidx.compose.ui.Modifier.clickable { onBack.a() }.padding(8.dp), color = app.tutor2.accentColor())
            androidx.compose.material3.Text(title, androidx.compose.ui.Modifier.padding(8.dp), color = app.tutor2.textColor())
        }
    }

    /** The lesson panel of a section (TutorComposable's kinds 0 and 1). */
    @JvmStatic
    fun lessonContent(lesson: app.tutor2.LessonPanel, scope: app.tutor2.TutorScope, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) { LessonContent(lesson, scope as app.tutor2.TutorViewModel) }

    /** The lesson's line in its section (TutorComposable's other kinds). */
    @JvmStatic
    fun lessonSection(lesson: app.tutor2.LessonPanel, scope: app.tutor2.TutorScope, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) { LessonSection(lesson, scope as app.tutor2.TutorViewModel) }

    /** The lesson's questions with their answers (pairs), editable when [enabled] (TutorScreenContent). */
    @JvmStatic
    fun itemList(items: List<*>, enabled: Boolean, scope: app.tutor2.TutorScope, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) { QuestionList(items, enabled, scope as app.tutor2.TutorViewModel) }

    /** An error as the screens show it to the reader. */
    @JvmStatic
    fun errorMessage(error: AppError): String = when (error) {
        is BookNotFound -> "Книга не найдена."
        is BookRemoved -> "Книга убрана с полки."
        is IngestionFailed -> "Не удалось прочитать EPUB: ${error.reason}"
        is EmptyFragment -> "В этом месте нет текста для занятия."
        is SessionNotFound -> "Занятие не найдено."
        is LessonNotReady -> "Занятие ещё не готово: ${error.reason}"
        is AnswersLocked -> "Ответы уже отправлены."
        is QuestionNotFound -> "Вопрос не найден."
        is SelectionInvalid -> "Выделение не подходит: ${error.reason}"
        is SubmissionMismatch -> "Ответы не совпадают с занятием: ${error.reason}"
        is IllegalTransition -> "Сейчас это сделать нельзя (${error.from}, ${error.event})."
        is BudgetExceeded -> "Слишком длинный запрос: ${error.reason}"
        is InvalidModelOutput -> "Модель ответила не по форме: ${error.reason}"
        is ProviderNotConfigured -> "Модель не настроена: укажите адрес и ключ в настройках."
        is LlmFailure -> when (error.kind) {
            LlmFailureKind.UNAUTHORIZED -> "Ключ API не принят."
            LlmFailureKind.RATE_LIMIT -> "Слишком много запросов, попробуйте позже."
            LlmFailureKind.TIMEOUT -> "Модель не ответила вовремя."
            LlmFailureKind.NETWORK -> "Нет связи с моделью."
            else -> "Модель ответила с ошибкой."
        } + (error.detail?.takeIf { it.isNotBlank() }?.let { " $it" } ?: "")
        else -> error.toString()
    }

    /** The whole stream (an opened book file). */
    @JvmStatic
    fun readAllBytes(input: InputStream): ByteArray = input.readBytes()

    /**
     * The selection a long press and drag make on a text: from the anchor (the range where the
     * press began; none, and the selection is the one character) to the character at offset (held
     * within the text, on a whole code point). Null for an empty text.
     */
    @JvmStatic
    fun expandRange(text: String, anchor: O1.i_2?, offset: Int): O1.i_2? {
        if (text.isEmpty()) return null
        var start = offset.coerceIn(0, text.length - 1)
        if (Character.isLowSurrogate(text[start]) && start > 0) start--
        val end = start + Character.charCount(text.codePointAt(start))
        if (anchor == null) return O1.i_2(start, end)
        return O1.i_2(minOf(anchor.d as Int, start), maxOf(anchor.e as Int, end))
    }

    /**
     * The open book (ReaderUi.readerView hands on to it; ActionContent restarts it): the pager, and
     * the selection editor for the pending passage from count to total, of type title with comment subtitle.
     */
    @JvmStatic
    fun readerScreen(state: ReaderUiState, onPrimary: c2.a_2, onSecondary: c2.c_2, onTertiary: c2.a_2, host: TutorScope,
                     count: Int?, total: Int?, title: String?, subtitle: String?, composer: I.p_2, changed: Int) =
        I.Composables.run(composer) {
            ReaderView(state, { onPrimary.a() }, { onSecondary.invoke(it) }, { onTertiary.a() }, host as TutorViewModel,
                count, total, title ?: "GENERAL", subtitle ?: "")
        }

    /**
     * The pending passage's editor (CardContent restarts it): its text (title) from count to total,
     * its type (subtitle) and comment (detail), sent while enabled through the view model (callback).
     */
    @JvmStatic
    fun selectionEditor(title: String, count: Int, total: Int, subtitle: String, detail: String, enabled: Boolean, callback: TutorScope,
                        composer: I.p_2, changed: Int) =
        I.Composables.run(composer) {
            val viewModel = callback as TutorViewModel
            PendingSelection(title, subtitle, detail, enabled,
                onType = { viewModel.editPending(it, detail) },
                onComment = { viewModel.editPending(subtitle, it) },
                onSend = { explain -> viewModel.explainSelection(explain) },
                onCancel = { viewModel.clearSelection() })
        }
}
