/*
 * Runs ChatLlmClient over OkHttpJsonClient against a MockWebServer, which serves the queued
 * responses in order. The tests cover how HTTP statuses map to LlmFailureKind, and how
 * FileExchangeStore logs each call with the key redacted. They also cover RetryingDraftGenerator's
 * retries and backoff, with its sleeps recorded instead of waited. Other tests check that requests
 * are refused before sending, and that LlmTutorService rejects a reply cut at the token limit. The
 * last test covers jsonDocument and highlightJson on logged bodies.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ErrResult
import app.learning.InvalidModelOutput
import app.learning.LlmCapabilities
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.Result
import app.learning.Success
import app.pedagogy.core.PedagogicalStrategy
import app.reader.CoroutineDelay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The real client over OkHttp against a scripted server: statuses, retries and the exchange log. */
class ChatLlmClientTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop shuts
     * down.
     */
    private val server = MockWebServer()
    private val key = "sk-test-0123456789"

    @After fun stop() = server.shutdown()

    /**
     * The base URL ends in /v1, and the client posts to /v1/chat/completions beneath it.
     */
    private fun client(log: ExchangeStore) =
        ChatLlmClient(LlmCapabilities(), server.url("/v1").toString(), key, OkHttpJsonClient(), log)

    /**
     * jsonObjectMode true is what puts the json_object response_format into the body.
     */
    private fun request(purpose: String = "prepare") = LlmRequest(
        model = "m1", messages = listOf(LlmMessage("system", "s"), LlmMessage("user", "u")), temperature = 0.4,
        maxOutputTokens = 100, jsonObjectMode = true, timeoutMillis = 5_000, purpose = purpose,
    )

    /**
     * JsonPrimitive escapes content into a JSON string; the usage reports total_tokens 7.
     */
    private fun reply(content: String, finish: String = "stop") = MockResponse().setBody(
        """{"choices":[{"message":{"role":"assistant","content":${JsonPrimitive(content)}},"finish_reason":"$finish"}],""" +
            """"usage":{"prompt_tokens":3,"completion_tokens":4,"total_tokens":7}}""",
    )

    /**
     * Throws ClassCastException if the result is a Success.
     */
    private fun kind(result: Any) = ((result as ErrResult).error as LlmFailure).kind

    @Test fun statusesBecomeFailureKindsAndTheKeyNeverReachesTheLog() = runBlocking {
        val file = File(tmp.root, "llm-exchanges.json")
        val client = client(FileExchangeStore(file, 40))
        // The 401 body echoes the key, so its redaction in the error and in the log can be
        // checked.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":"key $key refused"}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        server.enqueue(reply("{\"a\":1}"))

        val unauthorized = client.generate(request()) as ErrResult
        assertEquals(LlmFailureKind.UNAUTHORIZED, kind(unauthorized))
        assertFalse((unauthorized.error as LlmFailure).detail.contains(key))
        // A 500 status maps to NETWORK.
        assertEquals(LlmFailureKind.NETWORK, kind(client.generate(request())))
        val ok = (client.generate(request("probe")) as Success).value
        assertEquals("{\"a\":1}" to 7, ok.content to ok.usage!!.totalTokens)

        // takeRequest returns the earliest request, the one answered by the 401.
        val sent = server.takeRequest()
        assertEquals("/v1/chat/completions", sent.path)
        assertEquals("Bearer $key", sent.getHeader("Authorization"))
        assertTrue(sent.body.readUtf8().contains("\"response_format\":{\"type\":\"json_object\"}"))

        // Newest first, one entry per call, the key redacted in headers and bodies.
        val log = FileExchangeStore(file, 40).list()
        assertEquals(listOf("probe" to 200, "prepare" to 500, "prepare" to 401), log.map { it.purpose to it.httpStatus })
        assertEquals(listOf(null, "NETWORK", "UNAUTHORIZED"), log.map { it.failureKind })
        assertTrue(log[0].requestHeadersJson.contains("Bearer [redacted]"))
        // log[2] is the 401 entry, whose body held the key.
        assertTrue(log[2].responseBody!!.contains("[redacted]"))
        assertEquals(7, log[0].totalTokens)
        assertFalse(file.readText().contains(key))
    }

    @Test fun transientFailuresAreRetriedWithBackoffOthersAreNot() = runBlocking {
        val sleeps = mutableListOf<Long>()
        // The Sleeper records each delay and returns at once.
        val generator = RetryingDraftGenerator(object : Sleeper {
            override suspend fun sleep(millis: Long) { sleeps += millis }
        })
        val client = client(NoOpExchangeStore.INSTANCE)
        server.enqueue(MockResponse().setResponseCode(429))
        server.enqueue(reply("hello"))
        assertEquals("hello", (generator.generate(client, request()) as Success).value.content)
        // The 429 was retried once after 200 ms.
        assertEquals(listOf(200L), sleeps)

        server.enqueue(MockResponse().setResponseCode(403))
        // A 403 is not retried: sleeps stays unchanged.
        assertEquals(LlmFailureKind.UNAUTHORIZED, kind(generator.generate(client, request())))
        repeat(3) { server.enqueue(MockResponse().setResponseCode(503)) }
        assertEquals(LlmFailureKind.NETWORK, kind(generator.generate(client, request())))
        // Three 503s give three attempts with delays of 200 then 400, doubling, before NETWORK is
        // returned.
        assertEquals(listOf(200L, 200L, 400L), sleeps)
        // 2 + 1 + 3 requests reached the server.
        assertEquals(6, server.requestCount)
    }

    @Test fun refusedBeforeSending() = runBlocking {
        // A blank key is refused before any request is sent.
        val blankKey = ChatLlmClient(LlmCapabilities(), server.url("/v1").toString(), " ", OkHttpJsonClient())
        assertEquals(LlmFailureKind.UNAUTHORIZED, kind(blankKey.generate(request())))
        // extraBodyJson may not set model.
        val extra = client(NoOpExchangeStore.INSTANCE).generate(request().copy(extraBodyJson = """{"model":"x"}"""))
        assertEquals("Поля model задаёт приложение.", ((extra as ErrResult).error as LlmFailure).detail)
        // Zero requests: neither refused call reached the server.
        assertEquals(0, server.requestCount)
    }

    @Test fun aReplyCutAtTheTokenLimitIsRefusedByTheService() = runBlocking {
        val service = LlmTutorService(object : LlmProvider {
            // Every provider id returns the same client.
            override suspend fun provider(providerId: String): Result<LlmClient> = Success(client(NoOpExchangeStore.INSTANCE))
        }, RetryingDraftGenerator(CoroutineDelay.INSTANCE))
        val explained = """{"schemaVersion":"explain-selection-v1","selectionId":"s1","selectionRevision":1,"status":"EXPLAINED",""" +
            """"explanation":"e","contextualMeaning":null,"nuance":null,"example":null,"sourceQuotes":["云头"]}"""
        server.enqueue(reply(explained, "length"))
        server.enqueue(reply(explained))
        val input = ExplainSelectionInput("p1", "OPENAI_COMPATIBLE", "m1", PedagogicalStrategy.STRATEGY_V2, "{}", "Explain.", "s1", 1)
        // The first call consumes only the cut reply, finish_reason "length"; had it been retried,
        // it would have got the second reply and succeeded.
        assertEquals(InvalidModelOutput("Ответ модели обрезан и не сохранён."), (service.explainSelection(input) as ErrResult).error)
        assertEquals("s1", (service.explainSelection(input) as Success).value.selectionId)
    }

    @Test fun loggedBodiesOpenAsHighlightedJson() {
        // Blank text becomes "—" and text that is not JSON stays as it is, both unhighlighted.
        assertEquals(JsonDocument("—", false), jsonDocument(" "))
        assertEquals(JsonDocument("not json", false), jsonDocument("not json"))
        val doc = jsonDocument("""{"model":"m1","n":-1.5,"ok":true}""")
        assertTrue(doc.highlighted)
        val spans = highlightJson(doc.text)
        // Joined together, the spans give back the whole text.
        assertEquals(doc.text, spans.joinToString("") { it.text })
        val tokens = listOf("\"model\"" to TokenKind.Key, "\"m1\"" to TokenKind.StringValue, "\"n\"" to TokenKind.Key,
            "-1.5" to TokenKind.Number, "\"ok\"" to TokenKind.Key, "true" to TokenKind.Keyword)
        // Apart from Plain and Punctuation, the spans are the keys and values in their order.
        assertEquals(tokens, spans.filter { it.tone != TokenKind.Plain && it.tone != TokenKind.Punctuation }.map { it.text to it.tone })
    }
}
