/*
 * Holds one generated draft together with its raw JSON, token usage, provider kind and model.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.HintPlan
import app.learning.TokenUsage

/**
 * The last four fields default to empty values, so callers can leave them out.
 */
data class PreparedDraft(
    val introduction: String,
    val hints: List<String>,
    val questions: List<QuestionDraft>,
    val rawJson: String,
    val usage: TokenUsage?,
    val providerKind: String,
    val model: String,
    val hintPlans: List<HintPlan> = emptyList(),
    val requestFingerprint: String = "",
    val systemPrompt: String = "",
    val userPayload: String = "",
)
