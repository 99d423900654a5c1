package com.lanvitor.extensivereadingtutor.llm

/**
 * One chat call's settings; the last four fields have defaults (empty strings, null schema), so
 * callers may omit them and name only what they set.
 */
data class LlmRequest(
    val model: String,
    val messages: List<LlmMessage>,
    val temperature: Double,
    val maxOutputTokens: Int,
    /** When true, request the provider's JSON output mode where supported. */
    val jsonObjectMode: Boolean,
    val timeoutMillis: Long,
    /** Provider-specific advanced parameters as a JSON object string (may be empty). */
    val extraBodyJson: String = "",
    /** Short label for why this call is made; empty when none is given. */
    val purpose: String = "",
    /**
     * Response-shape contract: when non-null, [jsonSchema] is the JSON-Schema
     * object the response should follow and [jsonSchemaName] labels it.
     */
    val jsonSchema: String? = null,
    val jsonSchemaName: String? = null
)
