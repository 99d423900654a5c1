/*
 * Holds one lesson evaluation result: reviews, accepted and rejected observations and next
 * recommendations, plus the raw JSON, token usage, provider kind and model.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ContinuityNote
import app.learning.TokenUsage

/**
 * Fields from selectionReviews onward default to empty lists, null or empty strings, so
 * constructors may omit them.
 */
data class EvaluationDraft(
    val reviews: List<ReviewDraft>,
    val observations: List<ObservationDraft>,
    val rejectedObservations: List<RejectedObservationDraft>,
    val nextRecommendations: List<String>,
    val rawJson: String,
    val usage: TokenUsage?,
    val providerKind: String,
    val model: String,
    val selectionReviews: List<SelectionReviewDraft> = emptyList(),
    val feedbackResponse: String? = null,
    val continuityNotes: List<ContinuityNote> = emptyList(),
    val requestFingerprint: String = "",
    val systemPrompt: String = "",
    val userPayload: String = ""
)
