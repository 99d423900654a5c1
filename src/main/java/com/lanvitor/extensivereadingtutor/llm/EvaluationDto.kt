package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Missing JSON keys decode as empty lists; reviews and observations stay raw JSON.
 */
@Serializable
data class EvaluationDto(
    val questionReviews: List<JsonElement> = emptyList(),
    val observations: List<JsonElement> = emptyList(),
    val nextRecommendations: List<String> = emptyList(),
)
