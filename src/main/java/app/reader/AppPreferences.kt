package app.reader

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanvitor.extensivereadingtutor.llm.DEFAULT_TIMEOUT_SECONDS
import kotlinx.coroutines.flow.first

/**
 * The app's small settings in the "tutor_settings" DataStore: the LLM connection (base URL, model,
 * extra body JSON, timeout), the reader's spread mode and the last section opened in each book.
 * The API key is not kept here but encrypted in the secret store.
 */
class AppPreferences(context: Context) {
    private val store: DataStore<Preferences> = TutorSettings2.getTutorSettings2(context)

    /** The stored connection; unset fields are empty and the timeout is 60 seconds. */
    suspend fun connection(): Settings {
        val prefs = store.data.first()
        return Settings(
            prefs[BASE_URL].orEmpty(),
            prefs[MODEL].orEmpty(),
            prefs[EXTRA_BODY_JSON].orEmpty(),
            prefs[TIMEOUT_SECONDS] ?: DEFAULT_TIMEOUT_SECONDS,
        )
    }

    suspend fun saveConnection(settings: Settings) {
        store.edit(editBlock(SaveBookSettingsAction(settings.baseUrl, settings.model, settings.extraBodyJson, settings.timeoutSeconds, null)))
    }

    suspend fun spreadMode(): Boolean = store.data.first()[SPREAD_MODE] ?: false

    suspend fun saveSpreadMode(flag: Boolean) {
        store.edit(editBlock(SetFlagAction(flag, null)))
    }

    /** The section last opened in [bookId], or null before the book was first opened. */
    suspend fun lastPosition(bookId: String): String? = store.data.first()[stringPreferencesKey("reader_stop_$bookId")]

    suspend fun saveLastSection(bookId: String, sectionId: String) {
        store.edit(editBlock(StopReaderAction(bookId, sectionId, null)))
    }

    // The edit blocks are the project's suspend lambdas (SaveBookSettingsAction, StopReaderAction).
    @Suppress("UNCHECKED_CAST")
    private fun editBlock(block: Any): suspend (MutablePreferences) -> Unit = block as suspend (MutablePreferences) -> Unit

    companion object {
        @JvmField val BASE_URL = stringPreferencesKey("llm_base_url")
        @JvmField val MODEL = stringPreferencesKey("llm_model")
        @JvmField val EXTRA_BODY_JSON = stringPreferencesKey("llm_extra_body_json")
        @JvmField val TIMEOUT_SECONDS = longPreferencesKey("llm_timeout_seconds")
        @JvmField val SPREAD_MODE = booleanPreferencesKey("reader_spread_mode")
    }
}
