/*
 * Immutable record of one explanation produced for a text selection, keeping the parsed fields
 * alongside the raw JSON they came from.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ReviewStatus
import app.learning.TokenUsage

/**
 * Only contextualMeaning, nuance, example and usage may be null; every other field must always be
 * set.
 */
data class ExplainDraft(
    val selectionId: String,
    val selectionRevision: Int,
    val status: ReviewStatus,
    val explanation: String,
    val contextualMeaning: String?,
    val nuance: String?,
    val example: String?,
    val sourceQuotes: List<String>,
    val rawJson: String,
    val usage: TokenUsage?,
    val providerKind: String,
    val model: String,
    val requestFingerprint: String,
)
