package app.tutor2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reader2.ReaderPage
import app.book.displayLength
import app.book.parseTextCursor
import app.book.sectionIdOf
import app.common.userMessage
import app.reader.DbQuery
import app.data.TutorGraph
import app.learning.StudentSubmission as AnswerDraft
import app.learning.AnswerEntity
import app.learning.BookFragment
import app.learning.BookId
import app.learning.Concept
import app.learning.ExplainRecord
import app.learning.Failure
import app.learning.LearnerProfile
import app.learning.LearnerKnowledgeState
import app.learning.LearnerObservation
import app.learning.LearnerSelection
import app.learning.LessonSession
import app.learning.LessonQuestion
import app.learning.LessonStatus
import app.learning.ModelInfo
import app.learning.Result as Outcome
import app.learning.QuestionId
import app.learning.RequestType
import app.learning.SubmittedAnswer
import app.learning.Success
import app.steps.RepositoryStep
import app.store.StoreQuery
import app.tutor.BookContent
import app.tutor.BookQuery
import com.lanvitor.extensivereadingtutor.llm.jsonDocument
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Instant

class TutorViewModel(
    val graph: TutorGraph,
) : ViewModel(), TutorActions {
    val state = MutableStateFlow(
        TutorUiState(
            tab = MainTab.BOOKS,
            route = Route.Shelf,
            shelf = emptyList(),
            knowledge = emptyList(),
            concepts = emptyList(),
            observations = emptyList(),
            completedDays = emptyList(),
            observationDays = emptyList(),
            profile = null,
            baseUrl = "",
            modelName = "",
            apiKey = "",
            extraBodyJson = "",
            timeoutSeconds = "60",
            connectionDirty = false,
            keyStored = false,
            connectionStatus = null,
            exchanges = emptyList(),
            exchange = null,
            lesson = null,
            selectedWord = null,
            pendingStart = null,
            pendingEnd = null,
            commentType = "GENERAL",
            commentText = "",
            wordSheet = null,
            explanation = null,
            reader = null,
            busyMessage = null,
            error = null,
            profileSummary = "",
        ),
    )
    @JvmField val uiState: StateFlow<TutorUiState> = state
    val mutex = Mutex()
    /**
     * Insertion order of jobs is kept by the linked map.
     */
    @JvmField val jobs = linkedMapOf<String, Job>()

    init {
        // The first load runs through the same mutex as every other task, with no busy message.
        launchTask(key = null) { reloadAll() }
    }

    suspend fun openLesson(bookId: String, section: ReaderSection) {
        val lessons = graph.lessons
        val sectionLesson = section.lesson
        // An existing session is reused through the section's lesson id. Otherwise a new one is
        // created, and a creation failure ends the call with only an error shown.
        var session = if (sectionLesson != null) {
            graph.database.read(DbQuery(sectionLesson.id, 16)) as LessonSession?
        } else {
            null
        }
        if (session == null) {
            session = when (val created = lessons.createSession(BookId(bookId), section.id)) {
                is Failure -> {
                    state.update { it.copy(error = userMessage(created.error)) }
                    null
                }
                is Success<*> -> created.value as LessonSession
            }
        }
        if (session == null) return

        // The intro is prepared only when it is missing and the lesson is not completed. On
        // failure the reader is reloaded so the screen matches what is stored.
        if (session.intro == null && session.status != LessonStatus.COMPLETED) {
            when (val prepared = lessons.prepareIntro(session.id)) {
                is Failure -> {
                    state.update { it.copy(error = userMessage(prepared.error)) }
                    reloadReader(bookId, state.value.reader?.currentIndex ?: 0)
                    return
                }
                is Success<*> -> session = prepared.value as LessonSession
            }
        }

        // A session whose intro is ready is replaced by the result of this transaction before
        // answers are considered.
        if (session.status == LessonStatus.INTRO_READY) {
            when (val started = lessons.database.transaction(DbQuery(session.id, 6)) as Outcome<*>) {
                is Failure -> {
                    state.update { it.copy(error = userMessage(started.error)) }
                    reloadReader(bookId, state.value.reader?.currentIndex ?: 0)
                    return
                }
                is Success<*> -> session = started.value as LessonSession
            }
        }

        // The decision uses the status of the panel as it was shown, not the status of the session
        // loaded above.
        val shownStatus = section.lesson?.status
        val questionsShown = shownStatus == LessonStatus.QUESTIONS_READY || shownStatus == LessonStatus.AWAITING_ANSWERS
        val draft = session.draft
        // Answers are submitted once the questions are on screen, and reviewed until a review exists.
        if ((draft == null && questionsShown) || (draft != null && session.review == null)) {
            if (draft == null) {
                // Every tracked job is cancelled and forgotten before the draft is written.
                jobs.values.forEach { it.cancel() }
                jobs.clear()
                // The reader's copy of the panel is preferred because updateLesson writes typed
                // answers there. The passed section is used only as a fallback.
                val panel = state.value.reader?.sections?.firstOrNull { it.id == section.id }?.lesson
                    ?: section.lesson
                if (panel == null) {
                    reloadReader(bookId, state.value.reader?.currentIndex ?: 0)
                    return
                }
                // Answers follow the panel's question order, and an unanswered question is
                // submitted as an empty string.
                val answers = (panel.questions as List<QuestionUi>).map { question ->
                    SubmittedAnswer(QuestionId(question.id), panel.answers[question.id] ?: "")
                }
                val freeNote = panel.freeNote.takeUnless { it.isBlank() }
                val summary = panel.summary.takeUnless { it.isBlank() }
                val answerDraft = AnswerDraft(
                    session.id,
                    answers,
                    panel.difficulty,
                    panel.needsHelp,
                    freeNote,
                    summary,
                    0,
                    Instant.now(),
                )
                when (val saved = lessons.saveSubmission(session.id, answerDraft)) {
                    is Failure -> {
                        state.update { it.copy(error = userMessage(saved.error)) }
                        reloadReader(bookId, state.value.reader?.currentIndex ?: 0)
                        return
                    }
                    is Success<*> -> Unit
                }
            }
            // Review runs both after a fresh draft and for an existing draft that has no review
            // yet. A failure here is only recorded, and the reader is still reloaded below.
            when (val reviewed = lessons.reviewAnswers(session.id)) {
                is Failure -> state.update { it.copy(error = userMessage(reviewed.error)) }
                is Success<*> -> Unit
            }
        }
        reloadReader(bookId, state.value.reader?.currentIndex ?: 0)
    }

    suspend fun ensureSession(bookId: String, sectionId: String): LessonSession? {
        // Only sections of the reader currently in state are searched. A section id that is not
        // there always leads to createSession.
        val section = state.value.reader?.sections?.firstOrNull { it.id == sectionId }
        val lesson = section?.lesson
        val existing = if (lesson != null) {
            graph.database.read(DbQuery(lesson.id, 17)) as LessonSession?
        } else {
            null
        }
        if (existing != null) return existing
        return when (val created = graph.lessons.createSession(BookId(bookId), sectionId)) {
            is Failure -> {
                state.update { it.copy(error = userMessage(created.error)) }
                null
            }
            is Success<*> -> created.value as LessonSession
        }
    }

    suspend fun openBook(bookId: String) {
        val lessons = graph.lessons
        val loaded = lessons.database.read(BookQuery(lessons, BookId(bookId))) as Outcome<*>
        val content = when (loaded) {
            is Failure -> {
                state.update { it.copy(error = userMessage(loaded.error)) }
                return
            }
            is Success<*> -> loaded.value as BookContent
        }
        val pages = content.pages as List<ReaderPage>
        val savedPosition = graph.settings.lastPosition(bookId)
        val cursor = content.cursor
        // The saved position wins, then the book's cursor, then the last page starting at or before it.
        val index = if (pages.isEmpty()) {
            0
        } else {
            val saved = savedPosition?.let { parseTextCursor(it) }
            // If nothing is saved, or the saved text does not parse, the index is -1 and the
            // book's own cursor is used.
            val savedIndex = if (saved != null) pages.indexOfFirst { it.cursor == saved } else -1
            if (savedIndex >= 0) {
                savedIndex
            } else {
                val exact = pages.indexOfFirst { it.cursor == cursor }
                if (exact >= 0) {
                    exact
                } else {
                    // This fallback picks the last page whose cursor is at or before the book
                    // cursor, comparing chapter first and then offset. With pages at (1,0),
                    // (1,500) and (2,0) and a cursor at (1,700), the index is 1. A cursor before
                    // every page gives 0.
                    val before = pages.indexOfLast { page ->
                        page.cursor.chapter < cursor.chapter ||
                            (page.cursor.chapter == cursor.chapter && page.cursor.offset <= cursor.offset)
                    }
                    if (before < 0) 0 else before
                }
            }
        }
        val spread = graph.settings.spreadMode()
        val reader = buildReader(bookId, content, index, spread, null)
        val current = reader.sections.getOrNull(reader.currentIndex)
        if (current != null) {
            // The opened section is remembered per book before the state switches to the reader.
            graph.settings.saveLastSection(bookId, current.id)
        }
        state.update {
            it.copy(
                route = Route.Reader(bookId),
                lesson = reader.sections.getOrNull(reader.currentIndex)?.lesson,
                wordSheet = null,
                explanation = null,
                reader = reader,
                error = null,
            )
        }
    }

    suspend fun reloadLesson(session: LessonSession, keepDraft: Boolean) {
        // The previous panel is kept only when keepDraft is set and the panel belongs to the same
        // session.
        val previous = if (keepDraft) state.value.lesson?.takeIf { it.id == session.id } else null
        val panel = buildLessonPanel(session, previous)
        state.update { current ->
            current.copy(lesson = panel, reader = current.reader?.let { withLesson(it, panel) })
        }
    }

    fun withLesson(reader: ReaderState, panel: LessonPanel): ReaderState {
        val sections = reader.sections.map { section ->
            if (section.lesson?.id == panel.id) {
                section.copy(lesson = panel)
            } else if (section.lesson == null) {
                // A section without a lesson yet takes the panel if it is the open one on the same fragment.
                val currentId = reader.sections.getOrNull(reader.currentIndex)?.id
                if (section.id == currentId && section.fragmentKey == panel.fragmentKey) {
                    section.copy(lesson = panel)
                } else {
                    section
                }
            } else {
                section
            }
        }
        return reader.copy(sections = sections)
    }

    suspend fun buildReader(
        bookId: String,
        content: BookContent,
        index: Int,
        spread: Boolean,
        previous: ReaderState?,
    ): ReaderState {
        val sections = (content.pages as List<ReaderPage>).map { page ->
            val sectionKey = page.sectionKey
            // Pages without a section key never get a lesson panel.
            val session = if (sectionKey != null) {
                (content.sessions as List<LessonSession>).firstOrNull { it.sectionKey == sectionKey }
            } else {
                null
            }
            val previousPanel = if (previous != null) {
                // Panels are matched to the previous reader by section id, so answers that have
                // not been saved survive a reload through buildLessonPanel.
                previous.sections.firstOrNull { it.id == sectionIdOf(page) }?.lesson
            } else {
                null
            }
            val id = sectionIdOf(page)
            val title = page.title ?: ""
            val fragmentKey = page.fragmentKey
            val panel = if (session != null) buildLessonPanel(session, previousPanel) else null
            ReaderSection(id, fragmentKey, title, panel)
        }
        // The requested index is clamped into the section list. With no sections the index is 0,
        // and getOrNull then returns null for the current section.
        val current = if (sections.isNotEmpty()) index.coerceIn(0, sections.lastIndex) else 0
        return ReaderState(bookId, content.title, sections, current, spread, false)
    }

    fun clearSelection() {
        state.update {
            it.copy(pendingStart = null, pendingEnd = null, commentType = "GENERAL", commentText = "")
        }
    }

    fun saveLlmSettings(baseUrl: String, model: String, apiKey: String, extraBodyJson: String, timeoutSeconds: String) {
        // Setting connectionDirty stops reloadAll from overwriting these fields with stored
        // settings. The old connection status is dropped because it described the previous values.
        state.update {
            it.copy(
                baseUrl = baseUrl,
                modelName = model,
                apiKey = apiKey,
                extraBodyJson = extraBodyJson,
                timeoutSeconds = timeoutSeconds,
                connectionDirty = true,
                connectionStatus = null,
            )
        }
    }

    /**
     * All tasks run one at a time under the same mutex. A null key runs without a busy message,
     * and the finally block clears the message even if the block throws or is cancelled.
     */
    fun launchTask(key: String?, block: suspend () -> Unit) {
        viewModelScope.launch {
            mutex.withLock {
                state.update { it.copy(busyMessage = key) }
                try {
                    block()
                } finally {
                    state.update { it.copy(busyMessage = null) }
                }
            }
        }
    }

    fun goHome() {
        state.update { it.copy(route = Route.Shelf, wordSheet = null) }
    }

    fun openExchange(id: String) {
        // An unknown id leaves the state unchanged.
        val exchange = graph.exchanges.list().firstOrNull { it.id == id } ?: return
        state.update { current ->
            val requestHeaders = jsonDocument(exchange.requestHeadersJson)
            val requestBody = jsonDocument(exchange.requestBody)
            val responseHeaders = jsonDocument(exchange.responseHeadersJson)
            val responseBody = jsonDocument(exchange.responseBody)
            // An exchange counts as successful only when it was sent, has no failure kind and got
            // a 2xx HTTP status.
            val ok = exchange.sent && exchange.failureKind == null && exchange.httpStatus in 200..299
            current.copy(
                route = Route.Exchange(id),
                exchange = ExchangeView(
                    exchange.id,
                    purposeLabel(exchange.purpose),
                    exchange.model.ifBlank { "\u043c\u043e\u0434\u0435\u043b\u044c \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430" },
                    exchange.url.ifBlank { "\u0410\u0434\u0440\u0435\u0441 \u043d\u0435 \u0437\u0430\u0434\u0430\u043d" },
                    formatStartedAt(exchange.startedAtEpochMillis),
                    formatDuration(exchange.durationMillis),
                    statusLabel(exchange),
                    formatTokens(exchange.promptTokens, exchange.completionTokens, exchange.totalTokens),
                    ok,
                    formatBodySize(exchange.requestBody),
                    formatBodySize(exchange.responseBody),
                    requestHeaders.text,
                    requestBody.text,
                    responseHeaders.text,
                    responseBody.text,
                    requestHeaders.highlighted,
                    requestBody.highlighted,
                    responseHeaders.highlighted,
                    responseBody.highlighted,
                ),
            )
        }
    }

    fun showWord(expression: String, sentence: String) {
        val current = state.value
        val concepts = current.concepts as List<Concept>
        val knowledge = current.knowledge as List<LearnerKnowledgeState>
        val observations = current.observations as List<LearnerObservation>
        val exact = concepts.firstOrNull { it.expression == expression }
        // Without an exact match, the longest known expression inside the selection is used.
        val partial = concepts
            .filter { it.expression.length >= 2 && expression.contains(it.expression) }
            .maxByOrNull { it.expression.length }
        val concept = exact ?: partial
        // The non-null check keeps knowledge without a concept from matching when no concept was
        // found.
        val conceptKnowledge = knowledge.filter { it.conceptId != null && it.conceptId == concept?.id }
        val conceptObservations = observations.filter { it.conceptId == concept?.id }
        val latest = conceptObservations.maxByOrNull { it.observedAt }
        val meaning = latest?.meaning?.takeUnless { it.isBlank() }
            ?: if (concept == null) {
                "\u0412 \u0437\u043d\u0430\u043d\u0438\u044f\u0445 \u044d\u0442\u043e\u0433\u043e \u0432\u044b\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u0435\u0449\u0451 \u043d\u0435\u0442."
            } else {
                "\u0422\u043e\u043b\u043a\u043e\u0432\u0430\u043d\u0438\u0435 \u043f\u043e\u044f\u0432\u0438\u0442\u0441\u044f \u043f\u043e\u0441\u043b\u0435 \u0440\u0430\u0437\u0431\u043e\u0440\u0430 \u0437\u0430\u043d\u044f\u0442\u0438\u044f."
            }
        val note = latest?.note?.takeUnless { it.isBlank() }
        // Knowledge without an update time counts as the oldest.
        val freshest = conceptKnowledge.maxByOrNull { it.updatedAt ?: Instant.EPOCH }
        val trend = freshest?.trend
        val level = freshest?.level
        state.update {
            it.copy(
                selectedWord = expression,
                wordSheet = WordSheetUi(expression, sentence, meaning, note, trend, level),
            )
        }
    }

    fun openExchangeLog() {
        state.update { current ->
            current.copy(
                route = Route.Exchanges,
                exchanges = graph.exchanges.list().map { exchange ->
                    val status = statusLabel(exchange)
                    val ok = exchange.sent && exchange.failureKind == null && exchange.httpStatus in 200..299
                    ExchangeRow(
                        exchange.id,
                        purposeLabel(exchange.purpose),
                        exchange.model.ifBlank { "\u043c\u043e\u0434\u0435\u043b\u044c \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430" },
                        formatStartedAt(exchange.startedAtEpochMillis),
                        status + " \u00b7 " + formatDuration(exchange.durationMillis),
                        ok,
                        formatTokens(exchange.promptTokens, exchange.completionTokens, exchange.totalTokens),
                    )
                },
                wordSheet = null,
            )
        }
    }

    fun openExchangeSection(section: ExchangeTab) {
        val id = state.value.exchange?.id ?: return
        state.update { it.copy(route = Route.ExchangeSection(id, section)) }
    }

    suspend fun buildLessonPanel(session: LessonSession, previous: LessonPanel?): LessonPanel {
        val lessons = graph.lessons
        val fragment = lessons.database.read(DbQuery(session.sectionKey, 12)) as BookFragment?
        val storedAnswers = (lessons.database.read(DbQuery(session.id, 14)) as List<AnswerEntity>)
            .associateBy({ it.questionId }, { it.text })
        val explanations = (lessons.database.read(DbQuery(session.id, 13)) as List<ExplainRecord>)
            .filter { it.answeredAt != null }
        val selections = (lessons.database.read(DbQuery(session.id, 3)) as List<LearnerSelection>)
            .filter { it.deletedAt == null }
        // Unsaved answers are carried over only from a panel of the same session.
        val current = previous?.takeIf { it.id == session.id }
        // Map plus keeps the right-hand value, so an answer typed on screen overrides the stored
        // one for the same question id.
        val answers = if (current != null) storedAnswers + current.answers else storedAnswers

        val highlights = selections.map { selection ->
            val range = if (fragment != null) {
                val anchors = selection.anchors
                if (anchors.isEmpty()) {
                    null
                } else {
                    val spans = fragment.spans
                    var start: Int? = null
                    var end: Int? = null
                    // Offsets run over the joined fragment text; each paragraph break adds one character.
                    var offset = 0
                    // Each span occupies displayLength(text) characters, and a change of
                    // paragraphId between neighbouring spans inserts one separator character. For
                    // example, with span A (paragraph p1, 10 characters) followed by span B
                    // (paragraph p2), A covers 0..10, B begins at 11, and an anchor at 2..4 inside
                    // B maps to 13..15.
                    spans.forEachIndexed { index, span ->
                        if (index > 0 && spans[index - 1].paragraphId != span.paragraphId) {
                            offset++
                        }
                        // The paragraph-break increment has already been added, so the next span
                        // starts exactly after this one's display text.
                        val nextOffset = displayLength(span.text) + offset
                        val anchor = anchors.firstOrNull { candidate ->
                            val candidateStart = candidate.start
                            val candidateEnd = candidate.end
                            candidate.paragraphId == span.paragraphId &&
                                candidateStart != null &&
                                candidateEnd != null &&
                                candidateStart >= span.start &&
                                candidateEnd <= span.end &&
                                candidateStart < candidateEnd
                        }
                        val anchorStart = anchor?.start
                        val anchorEnd = anchor?.end
                        if (anchor != null && anchorStart != null && anchorEnd != null &&
                            anchor.paragraphId == span.paragraphId &&
                            anchorStart >= span.start && anchorEnd <= span.end
                        ) {
                            // Anchor and span positions are relative to the paragraph, so the
                            // span's own start is subtracted before the running offset is added.
                            val localStart = anchorStart - span.start + offset
                            val localEnd = anchorEnd - span.start + offset
                            // A selection whose anchors fall in several spans becomes one
                            // highlight from the smallest start to the largest end.
                            start = minOf(start ?: localStart, localStart)
                            end = maxOf(end ?: localEnd, localEnd)
                        }
                        offset = nextOffset
                    }
                    val first = start
                    val last = end
                    // An empty or inverted range gives no range, and the highlight is then built
                    // with start and end both 0.
                    if (first != null && last != null && first < last) Pair(first, last) else null
                }
            } else {
                null
            }
            val explanation = explanations.firstOrNull {
                it.selectionId == selection.id && it.version == selection.version
            }
            HighlightUi(
                selection.version,
                range?.first ?: 0,
                range?.second ?: 0,
                selection.id,
                selection.quote,
                selection.kind.name,
                selection.note ?: "",
                explanation?.text,
            )
        }

        val title = fragment?.title?.takeUnless { it.isBlank() }
            ?: "\u0424\u0440\u0430\u0433\u043c\u0435\u043d\u0442"
        val fragmentKey = fragment?.key ?: ""
        val intro = session.intro
        val introText = intro?.text ?: ""
        val vocabulary = intro?.vocabulary ?: emptyList()
        val questions = (intro?.questions as List<LessonQuestion>? ?: emptyList()).sortedWith(SortComparator(3)).map { question ->
            QuestionUi(question.id, question.type, question.prompt, question.hint)
        }
        val draft = session.draft
        // Values from a stored draft win over values from the panel on screen.
        val difficulty = draft?.difficulty ?: current?.difficulty
        val summary = draft?.summary ?: current?.summary ?: ""
        // The panel counts as submitted exactly when the session has a draft.
        val submitted = draft != null
        val review = session.review
        val reviews = (review?.items ?: emptyList()).map { item ->
            ReviewUi(item.id, item.grade, item.answer, item.feedback, item.expected, item.tip)
        }
        val notes = review?.notes ?: emptyList()
        val corrections = (review?.corrections ?: emptyList()).map { correction ->
            val selection = selections.firstOrNull { it.id == correction.selectionId }
            val quote = selection?.quote
                ?: correction.quotes.firstOrNull()
                ?: "\u0432\u044b\u0434\u0435\u043b\u0435\u043d\u0438\u0435"
            CorrectionUi(quote, correction.comment, correction.suggestion, correction.kind.name)
        }
        val needsHelp = draft?.needsHelp ?: current?.needsHelp ?: false
        val freeNote = draft?.freeNote ?: current?.freeNote ?: ""
        return LessonPanel(
            session.id,
            session.sourceId,
            session.status,
            title,
            fragmentKey,
            introText,
            vocabulary,
            questions,
            answers,
            difficulty,
            summary,
            submitted,
            reviews,
            notes,
            highlights,
            corrections,
            needsHelp,
            freeNote,
            review?.summary,
        )
    }

    suspend fun reloadReader(bookId: String, index: Int) {
        val lessons = graph.lessons
        val loaded = lessons.database.read(BookQuery(lessons, BookId(bookId))) as Outcome<*>
        // If the book fails to load, the reader stays as it is, but the rest of the state is still
        // refreshed.
        if (loaded is Success<*>) {
            // An open reader keeps its spread mode. The setting is read only when no reader
            // exists.
            val spread = state.value.reader?.spread ?: graph.settings.spreadMode()
            val reader = buildReader(bookId, loaded.value as BookContent, index, spread, state.value.reader)
            state.update {
                it.copy(lesson = reader.sections.getOrNull(reader.currentIndex)?.lesson, reader = reader)
            }
        }
        reloadAll()
    }

    suspend fun reloadAll() {
        val lessons = graph.lessons
        lessons.database.transaction(RepositoryStep(4, lessons))
        val connection = graph.settings.connection()
        // A blank stored model leaves the holder's model name unchanged. Only the model name is
        // replaced; source and label are kept.
        if (connection.model.isNotBlank()) {
            val holder = graph.modelHolder
            val info = holder.info
            holder.info = ModelInfo(info.source, info.label, connection.model)
        }
        val shelf = graph.database.read(StoreQuery(18)) as ShelfData
        val profile = graph.profiles.database.read(StoreQuery(6)) as LearnerProfile?
        val profileSummary = graph.profiles.database.read(StoreQuery(7)) as String
        state.update { current ->
            // Connection fields being edited are not overwritten by the stored settings.
            val edited = current.connectionDirty
            current.copy(
                shelf = shelf.books,
                knowledge = shelf.knowledge,
                concepts = shelf.concepts,
                observations = shelf.observations,
                completedDays = shelf.completedDays,
                observationDays = shelf.observationDays,
                profile = profile,
                baseUrl = if (edited) current.baseUrl else connection.baseUrl,
                modelName = if (edited) current.modelName else connection.model,
                extraBodyJson = if (edited) current.extraBodyJson else connection.extraBodyJson,
                timeoutSeconds = if (edited) current.timeoutSeconds else connection.timeoutSeconds.toString(),
                keyStored = graph.hasApiKey(),
                profileSummary = profileSummary,
            )
        }
    }

    fun addAnnotation(id: String, type: String, comment: String) {
        val panel = state.value.lesson
            ?: state.value.reader?.sections?.getOrNull(state.value.reader?.currentIndex ?: return)?.lesson
            ?: return
        // An unknown type name falls back to GENERAL instead of throwing.
        val requestType = runCatching { RequestType.valueOf(type) }.getOrDefault(RequestType.GENERAL)
        launchTask(key = null) {
            BookImporter(this, panel, id, requestType, comment)()
        }
    }

    fun explainSelection(explain: Boolean) {
        // Nothing is sent unless both ends of a pending range exist and a reader section is open.
        val start = state.value.pendingStart ?: return
        val end = state.value.pendingEnd ?: return
        val reader = state.value.reader ?: return
        val sectionId = reader.sections.getOrNull(reader.currentIndex)?.id ?: return
        val requestType = runCatching { RequestType.valueOf(state.value.commentType) }
            .getOrDefault(RequestType.GENERAL)
        val comment = state.value.commentText.takeUnless { it.isBlank() }
        // A busy message is shown only when an explanation is requested.
        launchTask(
            if (explain) "\u041e\u0431\u044a\u044f\u0441\u043d\u044f\u044e \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u0438\u0435" else null,
        ) {
            prepareReview(reader, sectionId, start, end, requestType, comment, explain)
        }
    }

    fun selectRange(start: Int, end: Int) {
        // Choosing a new range clears any shown error.
        state.update { it.copy(pendingStart = start, pendingEnd = end, error = null) }
    }

    fun setTab(tab: MainTab) {
        // Switching tabs always returns to the shelf route and closes the word sheet and
        // explanation.
        state.update { it.copy(tab = tab, route = Route.Shelf, wordSheet = null, explanation = null) }
    }

    fun updateLesson(transform: (LessonPanel) -> LessonPanel) {
        state.update { current ->
            val reader = current.reader
            val panel = current.lesson
                ?: reader?.let { it.sections.getOrNull(it.currentIndex) }?.lesson
                ?: return@update current
            val updated = transform(panel)
            current.copy(lesson = updated, reader = reader?.let { withLesson(it, updated) })
        }
    }

    // Members the Java screens and the Kotlin actions call.

    /** The state under the name the Kotlin actions use. */
    val stateFlow: MutableStateFlow<TutorUiState> get() = state

    /** The learner side the Kotlin actions save through (its preferences are MultiHolder's). */
    val repository: TutorGraph get() = graph

    /**
     * The settings saved: the LLM settings form's edits, if any, through saveLlmSettings (checked
     * there), then the state reloaded from the store (also after a learning preference was saved).
     */
    fun saveSettings() = launchTask(key = null) {
        if (state.value.connectionDirty) saveLlmSettings()
        reloadAll()
    }

    /** The connection tested with one probe request, its status shown. */
    fun checkConnection() = launchTask(key = null) { ConnectionStatusUpdater(this).invoke() }

    /** Back from a book or a lesson to the shelf, reloaded (the book's progress). */
    fun leaveLesson() {
        state.update { it.copy(route = Route.Shelf, lesson = null, wordSheet = null) }
        launchTask(key = null) { reloadAll() }
    }

    /** An edit of the LLM settings form (kept in the state until saved). */
    fun updateLlmSettings(baseUrl: String, model: String, apiKey: String, extraBodyJson: String, timeoutSeconds: String) =
        saveLlmSettings(baseUrl, model, apiKey, extraBodyJson, timeoutSeconds)

    /** The banner's dismissal: the error shown is cleared. */
    fun clearError() = state.update { it.copy(error = null) }

    /** A book opened from the shelf (the screens' openBook(String)). */
    @JvmName("openBook")
    fun openBookFromShelf(bookId: String) = launchTask(key = null) { openBook(bookId) }

    /** A book's removal asked (long press): the confirmation shows. */
    fun askRemove(bookId: String) = state.update { it.copy(confirmRemoveId = bookId) }

    /** The removal's confirmation closed without removing. */
    fun cancelRemove() = state.update { it.copy(confirmRemoveId = null) }

    /** A book removed (BookmarkSaver: its file deleted, the book marked removed), the shelf reloaded; busy as CallbackAdapter kind 9 says. */
    fun removeBook(bookId: String) = launchTask("\u0423\u0431\u0438\u0440\u0430\u044e \u0441 \u043f\u043e\u043b\u043a\u0438") { BookmarkSaver(this, bookId).invoke() }

    /** The LLM settings form opened. */
    fun openSettings() = state.update { it.copy(route = ExtraRoute.instance, wordSheet = null) }

    /** A tab chosen in the tab bar. */
    fun selectTab(tab: ShelfState) = setTab(tab)

    /** Pinyin on or off in the open book (the toggle, and the volume keys while reading), kept as the reader's mode. */
    fun togglePinyin() {
        val shown = !(state.value.reader ?: return).showPinyin
        state.update { it.copy(reader = it.reader?.let { open -> ReaderUiState.copy(open, null, 0, shown, false, 4 + 8 + 32) }) }
        launchTask(key = null) { graph.settings.saveSpreadMode(shown) }
    }

    /**
     * The pager settled on a page: it is the open section now, and its place is kept as the book's
     * last section and as its reading progress (the shelf's percentage). The section left, if its
     * review is ready, is opened under the mutex (guardedSync, launched outside launchTask, which
     * holds the same lock). As the first commit's chapter switch (CallbackAdapter kind 7): nothing
     * for the page already open, and the pending passage and its comment are dropped.
     */
    fun settlePage(index: Int) {
        val reader = state.value.reader ?: return
        if (index == reader.currentIndex) return
        val section = reader.sections.getOrNull(index) ?: return
        val previous = reader.sections.getOrNull(reader.currentIndex)
        state.update { it.copy(lesson = section.lesson, pendingStart = null, pendingEnd = null, commentText = "",
            reader = it.reader?.let { open -> ReaderUiState.copy(open, null, index, false, false, 4 + 16 + 32) }) }
        if (previous != null) viewModelScope.launch { guardedSync(reader, section.id, previous, index) }
        launchTask(key = null) {
            val cursor = app.book.parseTextCursor(section.id) ?: return@launchTask
            graph.database.transaction { store ->
                store as app.session.SessionStore
                val progress = store.progress_io7AZyE(reader.bookId)
                store.saveProgress(app.learning.ReadingProgress(reader.bookId, cursor, progress?.activeSessionId,
                    progress?.completedFragmentIds ?: emptyList<Any>(), Instant.now()))
            }
        }
    }

    /** A tapped word in the word sheet, with the text it stands in. */
    fun lookupExpression(expression: String, sentence: String) = showWord(expression, sentence)

    fun dismissWord() {
        state.update { it.copy(selectedWord = null, wordSheet = null) }
    }

    /** The word sheet was read: it closes, and the word stays the selected one. */
    fun markShownWord() {
        state.update { it.copy(wordSheet = null) }
    }

    /** The pending passage's type and comment, as the selection editor edits them. */
    fun editPending(type: String, comment: String) {
        state.update { it.copy(commentType = type, commentText = comment) }
    }

    /** A kept passage's type changed from the selection editor; its comment stays (ReaderBlock kind 2). */
    fun setSelectionType(id: String, type: String, comment: String?) = addAnnotation(id, type, comment ?: "")

    /** A change to the open lesson's panel, as KeyValueUpdate kind 0 (an answer typed) makes it. */
    fun applyUpdate(update: KeyValueUpdate) = updateLesson { update.invoke(it) as LessonPanel }

    // Members the lesson panel calls.

    /**
     * The open section's lesson taken on a step (the reader pulled past its last page, or the
     * panel's buttons): with a book open, ErrorStateClearer (the page marked busy while its lesson
     * is created and prepared with its questions opened, or its typed answers submitted and
     * reviewed: selectConcept); else the open lesson's answers submitted (BookLoader with
     * CreateWordEntry), its answer jobs cancelled first: ChatActionRunner's default case.
     */
    fun requestIteration() {
        ChatActionRunner(this, 3).a()
    }

    /**
     * An answer typed into [question]'s field: ReaderBlock kind 3 keeps it in the panel at once
     * (KeyValueUpdate kind 0) and saves it as the question's draft by that question's own job
     * (TranslateWordJob) a moment later, which the next keystroke replaces.
     */
    fun typeAnswer(question: QuestionUi, text: String) = app.tutor.ReaderBlock(3, this, question).invoke(text)

    /** The book's reader reloaded at its open page (ItemSaver). */
    suspend fun loadPageState(bookId: String) = reloadReader(bookId, state.value.reader?.currentIndex ?: 0)

    /** The reader reloaded at [index] with the rest of the state (PrepareReview). */
    suspend fun refreshState(bookId: String, index: Int) = reloadReader(bookId, index)

    /** The lesson of a book's section, created when it has none (PrepareReview). */
    suspend fun session(bookId: String, sectionId: String): LessonSession? = ensureSession(bookId, sectionId)

    /** A selection saved: the pending one cleared (PrepareReview). */
    fun onLessonSaved() = clearSelection()

    /** A lesson step's session (a passage withdrawn or explained, TextSaver, LookupWordJob) made the open lesson, in the reader too; startPage keeps what is typed on it. */
    suspend fun setActiveBook(session: Any?, startPage: Boolean) = reloadLesson(session as LessonSession, keepDraft = startPage)

    /** A kept selection's type and comment changed (TutorActionRunnable). */
    fun saveSelection(id: String, type: String, comment: String) = addAnnotation(id, type, comment)

    // Members the Kotlin actions call.

    /** The lesson step on a page of the open book (ErrorStateClearer): the lesson opened, prepared, or its answers submitted and reviewed. */
    suspend fun selectConcept(bookId: String, section: ReaderSection) = openLesson(bookId, section)

    // Members the view model's function objects call (ChatActionRunner, CallbackAdapter).

    /** The pending passage dropped, its type and comment reset (ChatActionRunner 1, the editor's cancel). */
    fun resetState() = clearSelection()

    /** A page's lesson step launched as a task (ChatActionRunner, a reader present). */
    fun launchTask(key: String?, task: ErrorStateClearer) = launchTask(key) { task() }

    /** The open lesson's answers sent and the lesson shown again (ChatActionRunner, no reader). */
    fun launchTask(key: String?, task: BookLoader) = launchTask(key) { task() }
}
