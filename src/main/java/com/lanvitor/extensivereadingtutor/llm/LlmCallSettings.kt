/*
 * Per-call settings that default to a 60000 ms timeout and empty extra body JSON.
 */
package com.lanvitor.extensivereadingtutor.llm

data class LlmCallSettings(
    val timeoutMillis: Long = 60000L,
    val extraBodyJson: String = "",
)
