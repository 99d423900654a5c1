package app.tutor2

import app.learning.LearnerPreferences

/**
 * Kotlin's copy of [TutorUiState] for the view model's Kotlin code: the named fields given
 * change, the others are kept (the Java copy with every mask bit clear).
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
): TutorUiState = TutorUiState.copy(
    this, tab, route, shelf, knowledge, concepts, observations, completedDays, observationDays, preferences,
    baseUrl, modelName, apiKey, extraBodyJson, timeoutSeconds, connectionDirty, keyStored, probe, exchanges, exchange,
    lesson, selectedWord, pendingStart, pendingEnd, selectionType, selectionComment, word, confirmRemoveId, reader,
    busy, error, readingNote, 0,
)
