package app.learning

/** The failure arm of [Result] under the view model's name. */
typealias Failure = ErrResult

/** A lesson's status under the view model's name. */
typealias LessonStatus = BookStatus

/** The learner's preferences under the view model's name. */
typealias LearnerProfile = LearnerPreferences

/** The model in use (provider config, provider kind, model) under the view model's name. */
typealias ModelInfo = ModelSnapshot

/** A saved answer draft (one question's text) under the view model's name. */
typealias AnswerEntity = AnswerDraft

/** A selection's request type under the lesson step's name (BookImporter's mode). */
typealias ProgressPosition = RequestType
