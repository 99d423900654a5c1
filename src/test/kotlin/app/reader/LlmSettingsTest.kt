/*
 * Robolectric tests of the LLM settings. They cover connection fields saved to and reloaded from
 * AppPreferences, and the API key written sealed under files/secrets through EpubStore. They also
 * cover the checks on timeout and extra-body input, the connection probe against the LlmStandIn
 * server, and saving settings so that LlmComponents builds a working client. The server starts
 * once per class, and its reported port forms baseUrl. The keystore replacement is installed
 * before each test so that the key can be sealed.
 */
package app.reader

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import app.learning.ErrResult
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.ProviderConfig
import app.learning.ProviderNotConfigured
import app.learning.Success
import app.retry.RetryConfig
import app.session.SessionStore
import app.session.TransactionRunner
import com.lanvitor.extensivereadingtutor.llm.FileExchangeStore
import com.lanvitor.extensivereadingtutor.llm.LlmCallSettings
import com.lanvitor.extensivereadingtutor.llm.LlmMessage
import com.lanvitor.extensivereadingtutor.llm.LlmRequest
import com.lanvitor.extensivereadingtutor.llm.OkHttpJsonClient
import com.lanvitor.extensivereadingtutor.llm.parseTimeoutSeconds
import com.lanvitor.extensivereadingtutor.llm.validateExtraBody
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy

/** Settings in the DataStore, the key sealed in files/secrets, and the connection probe. */
@RunWith(RobolectricTestRunner::class)
class LlmSettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before fun keystore() = AndroidKeyStoreStandIn.install()

    @Test fun connectionAndKeySurviveASaveAndALoad() = runBlocking {
        val preferences = AppPreferences(context)
        // A fresh preferences store yields empty strings and a 60-second timeout.
        assertEquals(Settings("", "", "", 60), preferences.connection())
        preferences.saveConnection(Settings("http://127.0.0.1:9/v1", "qwen", "{\"top_p\":0.9}", 120))
        assertEquals(Settings("http://127.0.0.1:9/v1", "qwen", "{\"top_p\":0.9}", 120), AppPreferences(context).connection())
        // The timeout is stored in seconds and handed to calls in milliseconds, so 120 becomes
        // 120_000. The extra-body JSON passes through unchanged.
        assertEquals(LlmCallSettings(120_000, "{\"top_p\":0.9}"), RetryConfig(8, preferences).current())
        preferences.saveLastSection("book-1", "section-3")
        // The last section is kept per book, so a book with nothing saved gives null.
        assertEquals("section-3" to null, preferences.lastPosition("book-1") to preferences.lastPosition("book-2"))

        val secrets = EpubStore(File(context.filesDir, "secrets"))
        assertNull(secrets.loadApiKey())
        secrets.saveApiKey("sk-live-abcdef123456")
        val stored = File(context.filesDir, "secrets/api_key").readBytes()
        // Reading the bytes as ISO-8859-1 maps every byte to one character, so the plaintext
        // prefix would show up if it had been written as is.
        assertFalse(String(stored, Charsets.ISO_8859_1).contains("sk-live"))
        // A new EpubStore over the same directory reads and unseals the key from the file.
        assertEquals("sk-live-abcdef123456", EpubStore(File(context.filesDir, "secrets")).loadApiKey())
        assertTrue(secrets.hasApiKey())
    }

    @Test fun badValuesAreRefusedWithTheCodesMessages() {
        // Accepted timeouts lie in 1..1800 after trimming, so " 1800 " passes. 0 and 1801 fall
        // outside that range, and "ten" is not a number, so all three give null.
        assertEquals(listOf(1L, 1800L, null, null, null), listOf("1", " 1800 ", "0", "1801", "ten").map { parseTimeoutSeconds(it) })
        // A blank extra body gives no message. A JSON array, or an object naming messages or
        // model, gives the matching Russian message.
        assertNull(validateExtraBody("  "))
        assertEquals("Дополнительные поля должны быть JSON-объектом.", validateExtraBody("[1]"))
        assertEquals("Поля messages, model задаёт приложение.", validateExtraBody("{\"model\":1,\"messages\":[]}"))
    }

    @Test fun probeAgainstTheStandInIsLoggedAsProbe() = runBlocking {
        val log = FileExchangeStore(File(context.filesDir, "llm-exchanges.json"), 40)
        val settings = Settings(LlmStandIn.baseUrl, "stand-in", "", 30)
        val reply = probeConnection(settings, "sk-probe-key-42", OkHttpJsonClient(), log)
        assertTrue((reply as Success).value.isNotBlank())
        // An empty key makes the server refuse the call, and the failure kind is UNAUTHORIZED.
        val refused = probeConnection(settings, "", OkHttpJsonClient(), log) as ErrResult
        assertEquals(LlmFailureKind.UNAUTHORIZED, (refused.error as LlmFailure).kind)
        // The log lists the later, refused probe first with sent false, then the earlier probe,
        // which carries HTTP status 200.
        assertEquals(listOf("probe" to false, "probe" to true), log.list().map { it.purpose to it.sent })
        assertEquals(200, log.list()[1].httpStatus)
    }

    @Test fun savedSettingsGiveTheProvidersClient() = runBlocking {
        // The providers table, as far as the provider factory and the settings save use it.
        val providers = mutableMapOf<String, ProviderConfig>()
        // A SessionStore backed by a map. Only provider and upsertProvider work, and every other
        // method throws, so the test fails if the factory or the save touch anything else.
        val store = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, args ->
            when (method.name) {
                "provider" -> providers[args[0] as String]
                "upsertProvider" -> (args[0] as ProviderConfig).let { providers[it.providerId] = it; Unit }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as SessionStore
        val runner = object : TransactionRunner {
            // Both read and transaction simply run the block on the map store.
            override suspend fun read(block: Function1<Any?, Any?>): Any? = block(store)
            override suspend fun transaction(block: Function1<Any?, Any?>): Any? = block(store)
        }
        val components = LlmComponents().apply {
            transactionRunner = runner
            secretStore = EpubStore(File(context.filesDir, "secrets"))
            httpClient = OkHttpJsonClient()
            exchangeStore = FileExchangeStore(File(context.filesDir, "llm-exchanges.json"), 40)
        }
        // Before any save, the provider factory reports ProviderNotConfigured.
        assertEquals(ProviderNotConfigured.INSTANCE, (components.provider(DEFAULT_PROVIDER_ID) as ErrResult).error)

        // The URL and the key are padded with spaces, and the connection reloaded below holds the
        // trimmed URL.
        saveLlmSettings(AppPreferences(context), components.secretStore, runner, " ${LlmStandIn.baseUrl} ", "stand-in", " sk-chain-777 ", "", 30)
        val client = (components.provider(DEFAULT_PROVIDER_ID) as Success).value
        val request = LlmRequest("stand-in", listOf(LlmMessage("user", "hi")), 0.2, 50, false, 5_000, purpose = "probe")
        assertTrue((client.generate(request) as Success).value.content.isNotBlank())
        val sent = components.exchangeStore.list().single()
        // The client posts to the chat completions path under the saved base URL, and the exchange
        // is logged with status 200.
        assertEquals("${LlmStandIn.baseUrl}/chat/completions" to 200, sent.url to sent.httpStatus)
        assertEquals(Settings(LlmStandIn.baseUrl, "stand-in", "", 30), AppPreferences(context).connection())
    }

    companion object {
        /**
         * One server serves the whole class, and its port is parsed from its first output line.
         */
        @BeforeClass @JvmStatic fun startStandIn() = LlmStandIn.start()

        @AfterClass @JvmStatic fun stopStandIn() = LlmStandIn.stop()
    }
}
