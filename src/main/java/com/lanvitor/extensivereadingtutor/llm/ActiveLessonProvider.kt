package com.lanvitor.extensivereadingtutor.llm

/**
 * Tells the LLM coordinator which plan is currently active.
 */
interface ActiveLessonProvider {

    /**
     * This is a suspend function: the settings in force come back when the call resumes.
     */
    suspend fun current(): LlmCallSettings

}
