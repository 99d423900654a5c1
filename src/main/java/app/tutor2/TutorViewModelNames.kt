package app.tutor2

import app.bookshelf.isIdle
import app.learning.BookFragment
import app.learning.BookId
import app.learning.Concept
import app.learning.ExplainRecord
import app.learning.LearnerKnowledgeState
import app.learning.LearnerObservation
import app.learning.LearnerPreferences
import app.learning.LearnerSelection
import app.learning.LessonQuestion
import app.learning.LessonReview
import app.learning.LessonSession
import app.learning.ModelSnapshot
import app.learning.PreparedLesson
import app.learning.QuestionReview
import app.learning.SelectionReview
import app.learning.StudentSubmission
import app.learning.SourceSpan
import app.learning.TextAnchor
import app.learning.TextCursor
import app.reader.DataStoreHolder
import app.reader2.ReaderPage
import app.tutor.LessonRepository

/*
 * The view model's names for the one UI state, route and domain records: the shapes the Java
 * screens and app.learning hold, under the names TutorViewModel.kt reads them by.
 */

/** The open book: ReaderUiState, its pages the sections. */
typealias ReaderState = ReaderUiState
/** One reader page (place, page text, chapter, its lesson panel). */
typealias ReaderSection = ReaderPageUi
/** A marked passage on a lesson panel. */
typealias HighlightUi = SelectionUi
/** The review of one answer. */
typealias ReviewUi = ReviewUiState
/** The review of one selection. */
typealias CorrectionUi = SelectionReviewUi
/** The shelf load (StoreQuery 18). */
typealias ShelfData = ShelfLoad

/** The routes under the view model's names: the shelf (the tabs), a book, the request log, one exchange and one side of it. */
object Route {
    @JvmField val Shelf: ContentState = HomeRoute.instance
    @JvmField val Exchanges: ContentState = AuxRoute.instance
    fun Reader(bookId: String): ContentState = ReaderRef(bookId)
    fun Exchange(id: String): ContentState = AiExchange(id)
    fun ExchangeSection(id: String, side: ExchangeSide): ContentState = AiRawExchange(id, side)
}

/** The shelf (the tabs), under the name the Kotlin actions give it. */
@JvmField val SkillInfo: ContentState = HomeRoute.instance

/** The first state, with the view model's field names (named as in its Kotlin copy, TutorUiStates.kt; its parameters in another order than the constructor's, which the named arguments allow). */
fun TutorUiState(
    profileSummary: String, tab: ShelfState, route: ContentState, shelf: List<Any?>, knowledge: List<Any?>, concepts: List<Any?>, observations: List<Any?>,
    completedDays: List<Any?>, observationDays: List<Any?>, profile: LearnerPreferences?, baseUrl: String, modelName: String, apiKey: String,
    extraBodyJson: String, timeoutSeconds: String, connectionDirty: Boolean, keyStored: Boolean, connectionStatus: String?,
    exchanges: List<Any?>, exchange: ExchangeView?, lesson: LessonPanel?, selectedWord: String?, pendingStart: Int?, pendingEnd: Int?,
    commentType: String, commentText: String, wordSheet: WordSheetUi?, @Suppress("UNUSED_PARAMETER") explanation: Nothing?, reader: ReaderUiState?, busyMessage: String?,
    error: String?,
): TutorUiState = TutorUiState(
    tab, route, shelf, knowledge, concepts, observations, completedDays, observationDays, profile, baseUrl, modelName, apiKey,
    extraBodyJson, timeoutSeconds, connectionDirty, keyStored, connectionStatus, exchanges, exchange, lesson, selectedWord, pendingStart,
    pendingEnd, commentType, commentText, wordSheet, null, reader, busyMessage, error, profileSummary,
)

// The open book.
val ReaderUiState.sections: List<ReaderPageUi> get() = pages as List<ReaderPageUi>
val ReaderUiState.currentIndex: Int get() = index
val ReaderUiState.spread: Boolean get() = showPinyin
fun ReaderUiState.copy(sections: List<ReaderPageUi>): ReaderUiState = ReaderUiState.copy(this, ArrayList(sections), 0, false, false, 8 + 16 + 32)

// A reader page.
val ReaderPageUi.id: String get() = place
val ReaderPageUi.fragmentKey: String get() = text
val ReaderPageUi.title: String get() = chapter
fun ReaderPageUi.copy(lesson: LessonPanel?): ReaderPageUi = ReaderPageUi.copy(this, lesson)

// A lesson panel.
val LessonPanel.id: String get() = sessionId
val LessonPanel.fragmentKey: String get() = original
val LessonPanel.answers: Map<String, String> get() = drafts as Map<String, String>
val LessonPanel.summary: String get() = comment
val LessonPanel.needsHelp: Boolean get() = wantsMore
val LessonPanel.freeNote: String get() = unclear

// The records the view model reads, under its names.
val LessonSession.intro: PreparedLesson? get() = prepared
val LessonSession.draft: StudentSubmission? get() = submission
val LessonSession.sectionKey: String get() = fragmentId
val LessonSession.sourceId: String get() = bookId
val PreparedLesson.text: String get() = introduction
val PreparedLesson.vocabulary: List<Any?> get() = hints
val LessonQuestion.hint: String? get() = targetExpression
val StudentSubmission.summary: String? get() = freeComment
val StudentSubmission.needsHelp: Boolean get() = wantsMoreExplanation
val StudentSubmission.freeNote: String? get() = unclearNotes
val LessonReview.items: List<QuestionReview> get() = results as List<QuestionReview>
val LessonReview.notes: List<Any?> get() = nextRecommendations
val LessonReview.corrections: List<SelectionReview> get() = selectionReviews as List<SelectionReview>
val LessonReview.summary: String? get() = feedbackResponse
val QuestionReview.id: String get() = questionId
val QuestionReview.grade get() = verdict
val QuestionReview.answer: String get() = explanation
val QuestionReview.feedback: String get() = errorNotes
val QuestionReview.expected: String? get() = nuance
val QuestionReview.tip: String? get() = productionFeedback
val SelectionReview.quotes: List<String> get() = sourceQuotes as List<String>
val SelectionReview.comment: String? get() = explanation
val SelectionReview.suggestion: String? get() = nuance
val SelectionReview.kind get() = status
val ExplainRecord.answeredAt get() = revealedAt
val ExplainRecord.version: Int get() = selectionRevision
val ExplainRecord.text: String? get() = explanation
val LearnerSelection.version: Int get() = revision
val LearnerSelection.quote: String get() = quotedText
val LearnerSelection.kind get() = requestType
val LearnerSelection.note: String? get() = comment
val LearnerSelection.anchors: List<SourceSpan> get() = sourceAnchors as List<SourceSpan>
val SourceSpan.paragraphId: String get() = blockId
val SourceSpan.start: Int? get() = startCodePoint
val SourceSpan.end: Int? get() = endCodePoint
val BookFragment.spans: List<TextAnchor> get() = anchors
val BookFragment.title: String? get() = chapterTitle
val BookFragment.key: String get() = originalText
val TextAnchor.paragraphId: String get() = blockId
val TextAnchor.start: Int get() = startCodePoint
val TextAnchor.end: Int get() = endCodePoint
val TextAnchor.text: String get() = quote
val ReaderPage.cursor: TextCursor get() = start
val ReaderPage.sectionKey: String? get() = fragmentId
val ReaderPage.title: String? get() = chapter
val ReaderPage.fragmentKey: String get() = text
val TextCursor.chapter: Int get() = blockOrder
val TextCursor.offset: Int get() = codePoint
val Concept.expression: String get() = label
val LearnerObservation.observedAt get() = createdAt
val LearnerObservation.meaning: String? get() = interpretation
val LearnerObservation.note: String? get() = sourceEvidence
val LearnerKnowledgeState.updatedAt get() = lastObservedAt
val LearnerKnowledgeState.trend get() = status
val LearnerKnowledgeState.level get() = skillType
var DataStoreHolder.info: ModelSnapshot
    get() = value
    set(info) { value = info }
val ModelSnapshot.source: String get() = providerConfigId
val ModelSnapshot.label: String get() = providerKind

/** A lesson on a book's section, the book named by its id. */
suspend fun LessonRepository.createSession(bookId: BookId, sectionId: String) = createSession(bookId.value, sectionId)

// The request log's labels, as ExchangeFormatter has them.
fun purposeLabel(purpose: String): String = ExchangeFormatter.purposeLabel(purpose)
fun formatStartedAt(millis: Long): String = ExchangeFormatter.formatTimestamp(millis)
fun formatDuration(millis: Long): String = ExchangeFormatter.formatDuration(millis)
fun statusLabel(exchange: com.lanvitor.extensivereadingtutor.llm.LlmExchange): String = ExchangeFormatter.statusLabel(exchange)
fun formatTokens(prompt: Int?, completion: Int?, total: Int?): String = ExchangeFormatter.formatTokenCounts(prompt, completion, total)
fun formatBodySize(body: String?): String = ExchangeFormatter.previewText(body)

/** An answer as submitted, its question named by id. */
fun SubmittedAnswer(questionId: app.learning.QuestionId, text: String) = app.learning.SubmittedAnswer(questionId.value, text)

/** The learner preferences stamped with another time (the other fields kept). */
fun LearnerPreferences.copy(updatedAt: java.time.Instant): LearnerPreferences =
    LearnerPreferences.copy(this, null, null, null, null, 0, updatedAt, 0x7f)

/** The learner side of the graph, where the preferences are saved (MultiHolder.save). */
val app.reader.ExchangeStore.preferences: reader.epub.MultiHolder get() = profiles

// The names the Kotlin actions (ErrorStateClearer, GuardedSync, CreateWordEntry) read by.

/** The open book with the lesson step's busy flag set or cleared (the other fields kept). */
fun ReaderUiState.copy(analyzing: Boolean): ReaderUiState = ReaderUiState.copy(this, null, 0, false, analyzing, 4 + 8 + 16)

/** A page's lesson panel as the page's session: idle when none, or as TutorSession.isIdle has it (its submission the completion, nothing pending). */
fun LessonPanel?.isIdle(): Boolean = (if (this == null) null else TutorSession(status, submitted, emptyList())).isIdle

/** A reader page under the name the lesson step gives it (its lesson the card's). */
typealias LessonCard = ReaderPageUi

/** The book's open section remembered (AppPreferences.saveLastSection), as openBook and settlePage keep it. */
suspend fun app.reader.ExchangeStore.rememberLesson(bookId: String, sectionId: String) = settings.saveLastSection(bookId, sectionId)

/** A submission under the lesson step's field names (its hint count the revision). */
fun StudentSubmission(
    id: String, questions: List<app.learning.SubmittedAnswer>, difficulty: app.learning.Difficulty?, requestFurtherPractice: Boolean,
    studentGeneratedAnswerFeedback: String?, learningCommitteeComment: String?, revision: Int, submittedAt: java.time.Instant,
) = app.learning.StudentSubmission(id, questions, difficulty, requestFurtherPractice, studentGeneratedAnswerFeedback, learningCommitteeComment, revision, submittedAt)

/** The panel's lesson read back after a write on it (BookImporter): its session (SessionValueMapper, the first commit's class). */
typealias PanelQuery = SessionValueMapper
