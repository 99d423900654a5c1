/*
 * Immutable review result for one selection at a given revision, carrying a ReviewStatus and
 * explanation.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ReviewStatus

/**
 * The optional text fields default to null, and sourceQuotes defaults to an empty list.
 */
data class SelectionReviewDraft(
    val selectionId: String,
    val selectionRevision: Int,
    val status: ReviewStatus,
    val explanation: String,
    val contextualMeaning: String? = null,
    val nuance: String? = null,
    val example: String? = null,
    val sourceQuotes: List<String> = emptyList(),
)
