package app.tutor2

import app.learning.LearnerPreferences

/**
 * Kotlin's copy of [TutorUiState] for the view model's Kotlin code: the named fields given
 * change, the others are kept (the Java copy with every mask bit clear). The view model's Kotlin
 * names some fields otherwise (profile is preferences, connectionStatus probe, commentType and
 * commentText the selection's type and comment, wordSheet word, busyMessage busy, profileSummary
 * the reading note, statusText the connection status, message the banner's error, dialog the removal's confirmation,
 * screen the route); explanation, which it clears with the word sheet, has no field here (an
 * explanation shows on its selection, SelectionUi.explanation).
 */
fun TutorUiState.copy(
    tab: ShelfState = this.tab,
    route: ContentState = this.route,
    shelf: List<*> = this.shelf,
    knowledge: List<*> = this.knowledge,
    concepts: List<*> = this.concepts,
    observations: List<*> = this.observations,
    completedDays: List<*> = this.completedDays,
    observationDays: List<*> = this.observationDays,
    preferences: LearnerPreferences? = this.preferences,
    baseUrl: String = this.baseUrl,
    modelName: String = this.modelName,
    apiKey: String = this.apiKey,
    extraBodyJson: String = this.extraBodyJson,
    timeoutSeconds: String = this.timeoutSeconds,
    connectionDirty: Boolean = this.connectionDirty,
    keyStored: Boolean = this.keyStored,
    probe: String? = this.probe,
    exchanges: List<*> = this.exchanges,
    exchange: ExchangeView? = this.exchange,
    lesson: LessonPanel? = this.lesson,
    selectedWord: String? = this.selectedWord,
    pendingStart: Int? = this.pendingStart,
    pendingEnd: Int? = this.pendingEnd,
    selectionType: String = this.selectionType,
    selectionComment: String = this.selectionComment,
    word: WordSheetUi? = this.word,
    confirmRemoveId: String? = this.confirmRemoveId,
    reader: ReaderUiState? = this.reader,
    busy: String? = this.busy,
    error: String? = this.error,
    readingNote: String = this.readingNote,
    profile: LearnerPreferences? = preferences,
    connectionStatus: String? = probe,
    commentType: String = selectionType,
    commentText: String = selectionComment,
    wordSheet: WordSheetUi? = word,
    busyMessage: String? = busy,
    profileSummary: String = readingNote,
    statusText: String? = connectionStatus,
    message: String? = error,
    dialog: String? = confirmRemoveId,
    screen: ContentState = route,
    @Suppress("UNUSED_PARAMETER") explanation: Nothing? = null,
): TutorUiState = TutorUiState.copy(
    this, tab, screen, shelf, knowledge, concepts, observations, completedDays, observationDays, profile,
    baseUrl, modelName, apiKey, extraBodyJson, timeoutSeconds, connectionDirty, keyStored, statusText, exchanges, exchange,
    lesson, selectedWord, pendingStart, pendingEnd, commentType, commentText, wordSheet, dialog, reader,
    busyMessage, message, profileSummary, 0,
)

/** The pending selection's type and comment under the view model's names. */
val TutorUiState.commentType: String get() = selectionType
val TutorUiState.commentText: String get() = selectionComment
