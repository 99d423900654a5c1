package com.lanvitor.extensivereadingtutor.llm

/**
 * LlmPayloads.kt's helpers under the object name the screens call them by (the request log's
 * preview and highlighting, the settings form's checks).
 */
object LlmPayloads {
    @JvmStatic
    fun jsonDocument(raw: String?): JsonDocument = com.lanvitor.extensivereadingtutor.llm.jsonDocument(raw)

    @JvmStatic
    fun parseTimeoutSeconds(raw: String): Long? = com.lanvitor.extensivereadingtutor.llm.parseTimeoutSeconds(raw)

    @JvmStatic
    fun validateExtraBody(extra: String): String? = com.lanvitor.extensivereadingtutor.llm.validateExtraBody(extra)

    @JvmStatic
    fun highlightJson(source: String): List<JsonSpan> = com.lanvitor.extensivereadingtutor.llm.highlightJson(source)
}
