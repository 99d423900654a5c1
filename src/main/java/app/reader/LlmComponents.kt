package app.reader

import app.learning.ErrResult
import app.learning.ProviderConfig
import app.learning.ProviderNotConfigured
import app.learning.Result
import app.learning.Success
import app.session.SessionStore
import app.session.TransactionRunner
import com.lanvitor.extensivereadingtutor.llm.ChatLlmClient
import com.lanvitor.extensivereadingtutor.llm.ExchangeStore
import com.lanvitor.extensivereadingtutor.llm.JsonHttpClient
import com.lanvitor.extensivereadingtutor.llm.LlmClient
import com.lanvitor.extensivereadingtutor.llm.LlmProvider

/**
 * The LLM provider factory: a chat client for a stored provider (base URL and capabilities from
 * the providers table), with the API key from the secret store, sending through [httpClient] and
 * logging every exchange to [exchangeStore]. The application fills the four parts in.
 */
class LlmComponents : LlmProvider {
    lateinit var transactionRunner: TransactionRunner
    lateinit var secretStore: EpubStore
    lateinit var httpClient: JsonHttpClient
    lateinit var exchangeStore: ExchangeStore

    override suspend fun provider(providerId: String): Result<LlmClient> {
        val config = transactionRunner.read { store -> (store as SessionStore).provider(providerId) } as ProviderConfig?
            ?: return ErrResult(ProviderNotConfigured.INSTANCE)
        return Success(ChatLlmClient(config.capabilities, config.baseUrl, secretStore.loadApiKey().orEmpty(), httpClient, exchangeStore))
    }
}
