package app.tutor2

import app.learning.BookStatus

/** A lesson session as the shelf's idle test reads it: its status, whether it is completed, what is pending. */
data class TutorSession(val status: BookStatus, val completed: Boolean, val pendingItems: List<Any?>)
