package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so decoding {} succeeds; questions are kept as raw JSON.
 */
@Serializable
data class PreparedDto(
    val introduction: String = "",
    val hints: List<String> = emptyList(),
    val questions: List<JsonElement> = emptyList(),
)
