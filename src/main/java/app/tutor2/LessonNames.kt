package app.tutor2

import app.learning.ExplainRecord

/** The explanation record's fields under the names the lesson's Kotlin actions read (PrepareReview). */
val ExplainRecord.revision: Int get() = selectionRevision
val ExplainRecord.help: String? get() = explanation
