/*
 * Pairs a JSON text string with a boolean highlighted flag.
 */
package com.lanvitor.extensivereadingtutor.llm

data class JsonDocument(val text: String, val highlighted: Boolean)
