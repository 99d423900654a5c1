package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable

/**
 * Omitted evidenceSufficient decodes as false; only questionId and verdict are required.
 */
@Serializable
data class ReviewDto(
    val questionId: String,
    val verdict: String,
    val explanation: String = "",
    val errorNotes: String = "",
    val evidenceSufficient: Boolean = false,
    val examples: List<String> = emptyList(),
)
