package app.reader

import app.learning.Result
import app.tutor.LessonRepository
import com.lanvitor.extensivereadingtutor.llm.OkHttpJsonClient
import com.lanvitor.extensivereadingtutor.storage.room.RoomTransactionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reader.epub.MultiHolder

/**
 * The app graph TutorApplication builds and the view model works through: the book and learner
 * repositories, the lessons, the secret store with the API key, the model in use, the LLM
 * exchange log, the settings and the database runner they all share.
 */
class ExchangeStore(
    @JvmField val bookStore: MultiHolder,
    @JvmField val lessons: LessonRepository,
    @JvmField val profiles: MultiHolder,
    @JvmField val secrets: EpubStore,
    @JvmField val modelHolder: DataStoreHolder,
    @JvmField val exchanges: com.lanvitor.extensivereadingtutor.llm.ExchangeStore,
    @JvmField val settings: AppPreferences,
    @JvmField val database: RoomTransactionRunner,
) {
    /** The database runner, under the name some callers use. */
    val storage: RoomTransactionRunner get() = database

    /** Whether an API key is stored (read from the secret store off the main thread). */
    @JvmName("fetchExchange")
    suspend fun hasApiKey(): Boolean = withContext(Dispatchers.IO) { secrets.hasApiKey() }

    /** Saves the LLM connection, the provider record and the key (a null key keeps the stored one). */
    @JvmName("saveExchange")
    suspend fun saveLlmSettings(baseUrl: String, model: String, apiKey: String?, extraBodyJson: String, timeoutSeconds: Long) {
        saveLlmSettings(settings, secrets, database, baseUrl, model, apiKey, extraBodyJson, timeoutSeconds)
    }

    /** Tests the stored connection with one probe request; success carries the model's reply. */
    @JvmName("storeSettings")
    suspend fun connectionStatus(): Result<String> {
        val settings = settings.connection()
        return probeConnection(settings, secrets.loadApiKey().orEmpty(), OkHttpJsonClient(), exchanges)
    }
}
