/*
 * Holds one chat message as a role string plus its text content.
 */
package com.lanvitor.extensivereadingtutor.llm

data class LlmMessage(
    val role: String,
    val content: String,
)
