/*
 * Holds one observation decoded by kotlinx.serialization; skillType, observationType, outcome and
 * confidence must appear in the input, while the other fields fall back to null or empty strings.
 */
package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.Serializable

@Serializable
data class ObservationDto(
    val questionId: String? = null,
    val conceptLabel: String? = null,
    val skillType: String,
    val observationType: String,
    val outcome: String,
    val studentEvidence: String = "",
    val sourceQuote: String = "",
    val interpretation: String = "",
    val confidence: String,
)
