package app.reader

import app.learning.ErrResult
import app.learning.LlmCapabilities
import app.learning.ProviderConfig
import app.learning.ProviderKind
import app.learning.Result
import app.learning.Success
import app.session.SessionStore
import app.session.TransactionRunner
import com.lanvitor.extensivereadingtutor.llm.ChatLlmClient
import com.lanvitor.extensivereadingtutor.llm.ExchangeStore
import com.lanvitor.extensivereadingtutor.llm.JsonHttpClient
import com.lanvitor.extensivereadingtutor.llm.LlmMessage
import com.lanvitor.extensivereadingtutor.llm.LlmRequest

// What the graph does for the LLM settings screen: save the connection and the key, and test it.

/** The provider the lessons use (the application's ModelSnapshot names it). */
const val DEFAULT_PROVIDER_ID = "default"

/**
 * Saves the connection to the settings store and the provider record the lessons read, and the
 * API key encrypted in [secrets]; a null key keeps the stored one.
 */
suspend fun saveLlmSettings(
    preferences: AppPreferences,
    secrets: EpubStore,
    runner: TransactionRunner,
    baseUrl: String,
    model: String,
    apiKey: String?,
    extraBodyJson: String,
    timeoutSeconds: Long,
) {
    preferences.saveConnection(Settings(baseUrl.trim(), model.trim(), extraBodyJson.trim(), timeoutSeconds))
    if (apiKey != null) secrets.saveApiKey(apiKey.trim())
    val provider = ProviderConfig(DEFAULT_PROVIDER_ID, "OpenAI-compatible", ProviderKind.OPENAI_COMPATIBLE, baseUrl.trim(), LlmCapabilities())
    runner.transaction { store -> (store as SessionStore).upsertProvider(provider) }
}

/**
 * Tests the stored connection with one short request (purpose "probe", logged like every
 * exchange); success carries the model's reply.
 */
suspend fun probeConnection(settings: Settings, apiKey: String, http: JsonHttpClient, exchanges: ExchangeStore): Result<String> {
    val client = ChatLlmClient(LlmCapabilities(), settings.baseUrl, apiKey, http, exchanges)
    val request = LlmRequest(
        model = settings.model,
        messages = listOf(LlmMessage("user", "Connection test. Reply with one short sentence.")),
        temperature = 0.0,
        maxOutputTokens = 64,
        jsonObjectMode = false,
        timeoutMillis = settings.timeoutSeconds * 1000,
        extraBodyJson = settings.extraBodyJson,
        purpose = "probe",
    )
    return when (val result = client.generate(request)) {
        is Success -> Success(result.value.content)
        is ErrResult -> result
    }
}
