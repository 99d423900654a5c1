/*
 * Draws the shell's Compose screens from a TutorUiState and the callbacks handed in. Each screen
 * function wraps its body in I.Composables.run with the caller's composer, and the private
 * composables at the end (TabColumn, Line, Back, Card, Json, Choices) give the screens a shared
 * layout. Clicks and edits leave only through the UnaryFunction and NullaryFunction callbacks. The
 * settings fields show what the state holds, so a new value appears only after the matching action
 * has changed the state. The settings form and the preference rows depend on callers passing their
 * actions in a fixed order that matches the labels.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.ImeAction
import app.tutor2.ReaderBookCard
import app.tutor2.SearchScreen
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functional.NullaryFunction
import app.functional.UnaryFunction
import app.learning.Concept
import app.tutor2.BookUiKt
import app.tutor2.DispatchLambda
import app.tutor2.StatsRow
import app.tutor2.ContentLambda2
import app.tutor2.ExchangeRow
import app.tutor2.ReaderTheme
import app.tutor2.TokenKindMap
import app.tutor2.TutorColors
import com.lanvitor.extensivereadingtutor.llm.LlmPayloads
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.tutor2.ExchangeSide
import app.tutor2.LogLambdaHolder
import app.tutor2.NoRequestsLambdaHolder
import app.tutor2.LessonLabels
import app.tutor2.PrimaryButton
import app.tutor2.ReaderUiState
import app.tutor2.ShelfBook
import app.tutor2.ShelfState
import app.tutor2.TutorUiState
import app.tutor2.WordSheetUi
import app.tutor2.accentColor
import app.tutor2.cardColor
import app.tutor2.secondaryTextColor
import app.tutor2.textColor

/**
 * The shell's screens in their plainest form, each on the UI state and the actions handed to it:
 * the tab bar, the word sheet, the lessons, progress and settings tabs, the settings form, the
 * request log and one exchange. MainUi, TabScreens and RouteScreens
 * hand them the view model's actions.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
object ShellParts {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): U.p_2 = U.p_2.of(modifier.clip(shape))

    /**
     * Draws one item per ShelfState entry in declaration order. An item is selected when its entry
     * equals tab, and a click hands onSelect the entry itself, not its position.
     */
    @JvmStatic
    fun tabBar(tab: ShelfState, onSelect: UnaryFunction, composer: app.runtime.Composer) = I.Composables.run(composer) {
        NavigationBar {
            // Labels are taken from tabLabels by position. With four labels, any fifth entry would
            // show its enum name instead.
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

    /**
     * The sheet only reports clicks: neither button closes it here, so whether it disappears
     * depends on what onMarkShown or onDismiss does to the state.
     */
    @JvmStatic
    fun wordSheet(sheet: WordSheetUi, onDismiss: NullaryFunction, onMarkShown: NullaryFunction, composer: app.runtime.Composer) =
        I.Composables.run(composer) {
            Column(Modifier.fillMaxWidth().background(cardColor()).padding(16.dp)) {
                // A null expression is drawn as an empty word. The gloss and example lines are
                // left out when they are null or blank.
                app.readerui.PinyinWord(sheet.expression ?: "")
                if (!sheet.gloss.isNullOrBlank()) Text(sheet.gloss, color = textColor())
                if (!sheet.example.isNullOrBlank()) Text(sheet.example, color = secondaryTextColor())
                // Joins the status and skill labels with " · " and drops whichever is null. With
                // both null, an empty line is still drawn.
                Text(listOfNotNull(sheet.status?.let(LessonLabels::learningStatusLabel), sheet.skill?.let(LessonLabels::skillLabel)).joinToString(" · "), color = secondaryTextColor(), fontSize = 12.sp)
                PrimaryButton("Понятно") { onMarkShown.invoke() }
                PrimaryButton("Закрыть") { onDismiss.invoke() }
            }
        }

    /**
     * Draws the search field, then a card for the book being read, then one line per shelf book.
     * The book on the card is listed again among the lines.
     */
    @JvmStatic
    fun bookListTab(state: TutorUiState, onOpenBook: UnaryFunction, onLookup: UnaryFunction, composer: app.runtime.Composer) = I.Composables.run(composer) {
        TabColumn("Занятия") {
            // The search of words and expressions: SearchScreen's placeholder over its own query; a query sent from the keyboard is looked up.
            val query = remember { I.b0_2(mutableStateOf("")) }
            // Each edit is written back to query.value. The keyboard's search action hands
            // onLookup the current text as it stands, blank or not.
            BasicTextField(query.value as String, { query.value = it }, Modifier.fillMaxWidth().background(cardColor()).padding(8.dp),
                textStyle = TextStyle(color = textColor(), fontSize = 16.sp), singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onLookup.invoke(query.value) }),
                decorationBox = { inner ->
                    SearchScreen(query).c(c2.e_2 { field, _ -> I.Composables.run(field as I.p_2) { inner() } }, I.p_2.of(currentComposer), 0)
                })
            // The book being read: the reader's book, which the view model keeps after going back to the shelf.
            val books = state.shelf.filterIsInstance<ShelfBook>()
            val reader = state.reader
            // Each book id is compared with the reader's bookId. With no reader, or no matching
            // shelf book, reading stays null and no card is drawn.
            val reading = books.firstOrNull { it.id == reader?.bookId }
            if (reader != null && reading != null) {
                // getOrNull covers an index outside the pages, for example index 3 with three
                // pages. In that case, or when the chapter is null, the card shows the book's
                // place instead.
                val chapter = reader.pages.getOrNull(reader.index)?.chapter
                ReaderBookCard(reading, c2.c_2 { onOpenBook.invoke(it) }, chapter ?: reading.place).invoke(I.p_2.of(currentComposer), 0)
            }
            // Each line reads "<title> · <completed lessons>", so a book with 2 finished lessons
            // ends in "· 2". A click passes the book's id.
            books.forEach { book ->
                Line("${book.title} · ${book.completedLessons}") { onOpenBook.invoke(book.id) }
            }
        }
    }

    @JvmStatic
    fun actionTab(state: TutorUiState, onLookup: UnaryFunction, composer: app.runtime.Composer) = I.Composables.run(composer) {
        TabColumn("Прогресс") {
            val books = state.shelf.filterIsInstance<ShelfBook>()
            // Only ShelfBook entries are counted. An empty shelf shows 0, and books with 1, 0 and
            // 4 finished lessons show 7.
            Text("Пройдено занятий: ${books.sumOf { it.completedLessons }}", color = textColor(), fontSize = 16.sp)
            // The counts (StatsRow), the calendar (DispatchLambda kind 0), the learner profile's summary and the vocabulary (kind 1).
            FlowRow { StatsRow(books.size, state.concepts.size, books.sumOf { it.charsRead }, state).c(t.K_2(this), I.p_2.of(currentComposer), 0) }
            // Both day lists become sets first, so a day repeated in either list is passed on only
            // once.
            DispatchLambda(0, 0, state.completedDays.toSet(), state.observationDays.toSet()).invoke(currentComposer, 0)
            // The note is drawn only when its text is not blank.
            if (state.readingNote.isNotBlank()) Text(state.readingNote, color = secondaryTextColor(), fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
            // Kind 1 receives the whole state together with onLookup, which this tab does not call
            // itself.
            DispatchLambda(0, 1, state, onLookup).invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    fun settingsEntryTab(state: TutorUiState, onOpenSettings: NullaryFunction, composer: app.runtime.Composer) = I.Composables.run(composer) {
        // A missing base URL reaches the summary card as an empty string.
        TabColumn("Настройки") {
            // The connection's summary card (ContentLambda2's card) opens the settings form.
            Card(ContentLambda2(state, state.baseUrl ?: "")) { onOpenSettings.invoke() }
            // The last connection test result appears under the card, if there is one.
            state.probe?.let { Text(it, color = secondaryTextColor(), fontSize = 13.sp) }
            DispatchLambda(0, 2, state, onOpenSettings).invoke(currentComposer, 0)
        }
    }

    /**
     * The LLM settings form: base URL, model, API key, extra body and timeout, each field changed
     * through its action (in this order), then save, the connection test and the request log.
     */
    @JvmStatic
    fun settingsForm(
        state: TutorUiState, fields: List<UnaryFunction>, onBack: NullaryFunction, onSave: NullaryFunction,
        onProbe: NullaryFunction, onLog: NullaryFunction, composer: app.runtime.Composer,
        preferences: List<UnaryFunction> = emptyList(),
    ) = I.Composables.run(composer) {
        TabColumn("LLM") {
            Back("‹ Назад", onBack)
            // The preference section is drawn only when actions are given, and the default empty
            // list leaves it out. A non-empty list needs at least three entries, because indexes 0
            // to 2 are read.
            if (preferences.isNotEmpty()) LearningPreferences(state.preferences, preferences)
            // labels, values and fields are matched by position: base URL, model, key, extra body,
            // timeout. fields[index] is read inside the change callback, so a shorter fields list
            // throws only when that field is edited.
            val labels = listOf("Base URL", "Модель",
                if (state.keyStored) "API-ключ (сохранён)" else "API-ключ", "Extra body JSON", "Таймаут, с")
            val values = listOf(state.baseUrl, state.modelName, state.apiKey, state.extraBodyJson, state.timeoutSeconds)
            labels.forEachIndexed { index, label ->
                Text(label, Modifier.padding(top = 8.dp), color = secondaryTextColor(), fontSize = 13.sp)
                // Each field shows the state's value, with null shown as empty, and sends every
                // edit out through its action. Its label also becomes its contentDescription.
                BasicTextField(values[index] ?: "", { fields[index].invoke(it) },
                    Modifier.fillMaxWidth().background(cardColor()).padding(8.dp).semantics { contentDescription = label },
                    textStyle = TextStyle(color = textColor(), fontSize = 16.sp))
            }
            PrimaryButton("Сохранить") { onSave.invoke() }
            PrimaryButton("Проверить соединение") { onProbe.invoke() }
            // The connection test result from state.probe is shown again here, under the buttons.
            state.probe?.let { Text(it, color = secondaryTextColor(), fontSize = 13.sp) }
            Line("Журнал запросов") { onLog.invoke() }
        }
    }

    /** The request log: its header, the exchanges, each opening its view. */
    @JvmStatic
    fun requestLog(state: TutorUiState, onBack: NullaryFunction, onOpen: UnaryFunction, composer: app.runtime.Composer) =
        I.Composables.run(composer) {
            // The header and all rows scroll together in one Column rather than a lazy list, so
            // every row is composed at once.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Back("‹ Назад", onBack)
                LogLambdaHolder.logLambda.getReal().invoke(currentComposer, 0)
                val rows = state.exchanges.filterIsInstance<ExchangeRow>()
                // Only ExchangeRow entries count. When there are none, the no-requests block
                // appears under the header.
                if (rows.isEmpty()) NoRequestsLambdaHolder.noRequestsLambda.getReal().invoke(currentComposer, 0)
                // clickable comes before padding, so the whole row, padding included, passes the
                // row's id to onOpen.
                rows.forEach { row ->
                    Column(Modifier.clickable { onOpen.invoke(row.id) }.padding(vertical = 8.dp)) {
                        Text(row.title ?: "", color = textColor(), fontSize = 16.sp)
                        // Only the non-blank parts among when, model, meta and tokens are kept, in
                        // that order. With just when and tokens set, the line reads "<when> ·
                        // <tokens>".
                        Text(listOf(row.whenLabel, row.model, row.meta, row.tokens).filter { !it.isNullOrBlank() }.joinToString(" · "),
                            color = secondaryTextColor(), fontSize = 13.sp)
                    }
                }
            }
        }

    /** One exchange, or one side of it: what was sent and what came back (as the log keeps them); a side's title opens that side alone (onSide). */
    @JvmStatic
    fun exchange(state: TutorUiState, side: ExchangeSide?, onBack: NullaryFunction, composer: app.runtime.Composer, onSide: UnaryFunction? = null) =
        I.Composables.run(composer) {
            // With no exchange in the state, only the title Запрос and the back link are drawn.
            val view = state.exchange
            TabColumn(view?.title ?: "Запрос") {
                Back("‹ Назад", onBack)
                if (view != null) {
                    Text(listOf(view.status, view.model, view.whenLabel, view.duration, view.tokens).filter { !it.isNullOrBlank() }
                        .joinToString(" · "), color = secondaryTextColor(), fontSize = 13.sp)
                    Text(view.url ?: "", color = secondaryTextColor(), fontSize = 13.sp)
                    // side picks the sections: null shows both, REQUEST shows only the request,
                    // and RESPONSE shows only the response.
                    if (side != ExchangeSide.RESPONSE) {
                        // The title is clickable only when onSide is given, and then it asks for
                        // the request side alone. The response title below works the same way with
                        // RESPONSE.
                        Text("Запрос", Modifier.clickable(onSide != null) { onSide?.invoke(ExchangeSide.REQUEST) }, color = textColor(), fontSize = 18.sp)
                        // Headers and body go through Json separately, and each is highlighted
                        // only when the state's flag for that part is set.
                        Json(view.requestHeaders, view.requestHeadersHighlighted)
                        Json(view.requestBody, view.requestBodyHighlighted)
                    }
                    if (side != ExchangeSide.REQUEST) {
                        Text("Ответ", Modifier.clickable(onSide != null) { onSide?.invoke(ExchangeSide.RESPONSE) }, color = textColor(), fontSize = 18.sp)
                        Json(view.responseHeaders, view.responseHeadersHighlighted)
                        Json(view.responseBody, view.responseBodyHighlighted)
                    }
                }
            }
        }
}

/**
 * tabBar reads these by position, so their order must follow ShelfState's declaration order.
 */
private val tabLabels = listOf("Книги", "Занятия", "Прогресс", "Настройки")

@Composable
private fun TabColumn(title: String, content: @Composable () -> Unit) {
    // Title and content scroll together, and the 16 dp padding sits inside the scrolled area.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(title, color = textColor(), fontSize = 32.sp)
        content()
    }
}

/** BookUiKt.ActionBox, clickable, around a decompiled composable body. */
@Composable
private fun Card(content: Any, onClick: () -> Unit) {
    // The body is remembered for each content value and built again only when content is not equal
    // to the previous one.
    val lambda = remember(content) { Q.d_2(0x5e77, content, true) }
    BookUiKt.ActionBox(null, c2.a_2 { onClick() }, lambda, I.p_2.of(currentComposer), 0, 1)
}

/** A JSON text, its tokens coloured by kind (TokenKindMap's order: plain, key, string, number, keyword, punctuation) when highlighted. */
@Composable
private fun Json(text: String?, highlighted: Boolean) {
    // A null text is drawn as empty. Without highlighting, the text is shown plain in the text
    // colour.
    val source = text ?: ""
    if (!highlighted) {
        Text(source, color = textColor(), fontSize = 12.sp)
        return
    }
    // The palette is the TutorColors held under ReaderTheme.localColors, and any other type stored
    // there would fail this cast.
    val theme = I.p_2.of(currentComposer).k(ReaderTheme.localColors) as TutorColors
    // Each palette Long is taken as Color's packed ULong value, so it must already be stored in
    // that packed form.
    val tones = listOf(theme.text, theme.blue, theme.green, theme.amber, theme.red, theme.secondary).map { Color(it.toULong()) }
    val annotated = buildAnnotatedString {
        // Every span is appended in order with its tone's colour, so the drawn text is the spans
        // joined together.
        LlmPayloads.highlightJson(source).forEach { span ->
            val index = TokenKindMap.`$EnumSwitchMapping$0`[span.tone.ordinal]
            withStyle(SpanStyle(color = tones.getOrElse(index - 1) { tones[0] })) { append(span.text) }
        }
    }
    Text(annotated, fontSize = 12.sp)
}

@Composable
private fun Line(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 10 dp band above and below the text also takes
    // clicks.
    Text(text, Modifier.clickable(onClick = onClick).padding(vertical = 10.dp), color = textColor(), fontSize = 16.sp)
}

@Composable
private fun Back(text: String, onBack: NullaryFunction) {
    // As in Line, the vertical padding is part of the click area.
    Text(text, Modifier.clickable { onBack.invoke() }.padding(vertical = 8.dp), color = accentColor())
}

/**
 * The learning preferences: the preferred difficulty, the hint depth and the fragment length, each
 * chosen value saved through its action (in this order, LessonInputAction's kinds 0, 1 and 2).
 */
@Composable
private fun LearningPreferences(current: app.learning.LearnerPreferences?, actions: List<UnaryFunction>) {
    // The actions receive text: actions[0] gets a difficulty name such as EASIER, actions[1] gets
    // a depth name, and actions[2] gets a length such as "400".
    Text("Занятия", color = textColor(), fontSize = 20.sp, modifier = Modifier.padding(top = 8.dp))
    // getValue throws if an enum entry has no label in the map. When current is null, no choice is
    // marked.
    Choices("Сложность", app.learning.PreferredDifficulty.entries.map { it.name to difficultyLabels.getValue(it.name) },
        current?.preferredDifficulty?.name, actions[0])
    Choices("Подсказки", app.learning.Depth.entries.map { it.name to depthLabels.getValue(it.name) }, current?.hintDepth?.name, actions[1])
    Choices("Длина фрагмента", fragmentLengths.map { it.toString() to "$it знаков" }, current?.targetFragmentCodePoints?.toString(), actions[2])
}

@Composable
private fun Choices(title: String, values: List<Pair<String, String>>, chosen: String?, onChoose: UnaryFunction) {
    Text(title, color = secondaryTextColor(), fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
    androidx.compose.foundation.layout.Row {
        // An option is marked by comparing its value string with chosen. A click passes onChoose
        // the value, not the label.
        values.forEach { (value, label) ->
            Text(if (value == chosen) "✓ $label" else label, Modifier.clickable { onChoose.invoke(value) }.padding(8.dp),
                color = if (value == chosen) accentColor() else textColor())
        }
    }
}

/**
 * These maps are keyed by enum names, so renaming an entry of PreferredDifficulty or Depth needs a
 * matching key here.
 */
private val difficultyLabels = mapOf("EASIER" to "Легче", "BALANCED" to "Ровно", "HARDER" to "Сложнее")
private val depthLabels = mapOf("BRIEF" to "Кратко", "STANDARD" to "Обычно", "DETAILED" to "Подробно")
/**
 * Each length is shown as "<n> знаков" and saved as the number's text.
 */
private val fragmentLengths = listOf(200, 400, 800)
