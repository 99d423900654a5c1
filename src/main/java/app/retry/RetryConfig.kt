package app.retry

import app.reader.AppPreferences
import com.lanvitor.extensivereadingtutor.llm.ActiveLessonProvider
import com.lanvitor.extensivereadingtutor.llm.LlmCallSettings

/**
 * The per-call LLM settings in force: the timeout and extra body JSON saved in [preferences], read
 * again on every call. [kind] is the number the application passes with it (8); it selects
 * nothing here.
 */
class RetryConfig(private val kind: Int, private val preferences: AppPreferences) : ActiveLessonProvider {
    override suspend fun current(): LlmCallSettings {
        val settings = preferences.connection()
        return LlmCallSettings(settings.timeoutSeconds * 1000, settings.extraBodyJson)
    }
}
