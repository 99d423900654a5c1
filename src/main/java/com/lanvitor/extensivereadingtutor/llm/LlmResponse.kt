package com.lanvitor.extensivereadingtutor.llm

import app.learning.TokenUsage

/**
 * Reply text of one call; callers must handle null usage and finishReason.
 */
data class LlmResponse(
    val content: String,
    /** Token usage as reported by the provider, or null when not available. */
    val usage: TokenUsage?,
    /** The provider's finish/stop reason, or null when absent. */
    val finishReason: String?
)
