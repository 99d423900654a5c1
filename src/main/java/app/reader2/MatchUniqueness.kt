package app.reader2

/** SessionTransaction.kt's name for [SpanKind]. */
typealias MatchUniqueness = SpanKind
