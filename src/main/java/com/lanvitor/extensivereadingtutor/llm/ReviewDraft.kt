/*
 * Immutable review result for one question, pairing a ReadingMode verdict with explanation text
 * and example strings.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ReadingMode

/**
 * The last four fields have defaults, so callers can omit them.
 */
data class ReviewDraft(
    val questionId: String,
    val verdict: ReadingMode,
    val explanation: String,
    val errorNotes: String,
    val evidenceSufficient: Boolean,
    val examples: List<String>,
    val demonstratedMeaning: String = "",
    val nuance: String? = null,
    val productionFeedback: String? = null,
    val rubricIssue: String? = null,
)
