/*
 * A serializable question record; a missing targetExpression decodes as null and a missing
 * sourceQuote as an empty string.
 */
package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable

@Serializable
data class QuestionDto(
    val type: String,
    val prompt: String,
    val targetSkill: String,
    val targetExpression: String? = null,
    val sourceQuote: String = "",
)
