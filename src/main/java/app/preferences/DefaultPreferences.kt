package app.preferences

import app.learning.LearnerPreferences
import app.reader.util.ReaderHelpers
import java.time.Instant

/** SessionTransaction.kt's name for the local learner's preferences before any are saved. */
fun defaultPreferences(now: Instant): LearnerPreferences = ReaderHelpers.createLocalSource(now)
