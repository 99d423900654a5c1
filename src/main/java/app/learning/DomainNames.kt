package app.learning

/** The lesson code's other names for domain types (SessionTransaction.kt). */
typealias Fragment = BookFragment
typealias CallId = AiCallId
typealias AssistanceTarget = QuestionId
typealias ExplanationKind = ReviewStatus
typealias SessionTransition = SessionEvent
