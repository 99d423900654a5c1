package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable

/**
 * A record of one LLM request/response exchange: the request headers/body that were sent,
 * the response headers/body that came back, timing and token usage.
 */
@Serializable
data class LlmExchange(
    val id: String,
    val purpose: String, // which call site made the request
    val model: String,
    val url: String,
    val startedAtEpochMillis: Long,
    val finishedAtEpochMillis: Long,
    val durationMillis: Long,
    val sent: Boolean,
    val httpStatus: Int? = null,
    val failureKind: String? = null,
    val requestHeadersJson: String,
    val requestBody: String,
    val responseHeadersJson: String,
    val responseBody: String? = null,
    // Token usage; null when not available.
    val promptTokens: Int? = null,
    val completionTokens: Int? = null,
    val totalTokens: Int? = null,
)
