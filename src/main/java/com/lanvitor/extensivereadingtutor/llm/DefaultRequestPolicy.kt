/*
 * Supplies call settings built from every default of LlmCallSettings whenever asked.
 */
package com.lanvitor.extensivereadingtutor.llm

object DefaultRequestPolicy : ActiveLessonProvider {
    override suspend fun current(): LlmCallSettings = LlmCallSettings()
}
