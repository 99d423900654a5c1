/*
 * Posts a JSON body over HTTP on the IO dispatcher and classifies the outcome. Each call builds
 * its own `OkHttpClient`, so the call timeout applies to that request only. An interceptor records
 * the headers the request carries while it executes. Status codes map to `HttpSuccess` or to an
 * `HttpFailure` kind, and an `IOException` becomes `TIMEOUT` or `NETWORK`. Every result carries
 * sent headers, falling back to the requested map when none were captured.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.LlmFailureKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** OkHttp implementation of [JsonHttpClient]. */
class OkHttpJsonClient : JsonHttpClient {
    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }

    override suspend fun postJson(
        url: String,
        headers: Map<String, String>,
        body: String,
        timeoutMillis: Long,
    ): ExchangeMarker = withContext(Dispatchers.IO) {
        // Only the interceptor fills this list, during `execute`. It stays empty if the call fails
        // before the interceptor runs.
        val sentHeaders = mutableListOf<HttpHeader>()
        val client = OkHttpClient.Builder()
            .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                request.headers.forEach { (name, value) -> sentHeaders += HttpHeader(name, value) }
                chain.proceed(request)
            }
            .build()
        val httpUrl = url
            .replaceFirst(Regex("^(?i)ws:"), "http:")
            .replaceFirst(Regex("^(?i)wss:"), "https:")
            .toHttpUrl()
        val request = Request.Builder()
            .url(httpUrl)
            .post(body.toRequestBody(JSON))
            .apply {
            // `addHeader` appends rather than replaces, so a name already present would be sent
            // twice.
            headers.forEach { (name, value) ->
                addHeader(name, value)
            }
        }.build()
        val started = System.nanoTime()
        try {
            // `use` closes the response after the body is read; a null body becomes an empty
            // string.
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                val responseHeaders = response.headers.map { HttpHeader(it.first, it.second) }
                // Examples: 204 gives success, 404 gives `BAD_RESPONSE`, and 503 gives `NETWORK`.
                when (val code = response.code) {
                    in 200..299 -> HttpSuccess(code, responseBody, sentHeaders.resolve(headers), responseHeaders)
                    401, 403 -> HttpFailure(LlmFailureKind.UNAUTHORIZED, code, responseBody, sentHeaders.resolve(headers), responseHeaders)
                    429 -> HttpFailure(LlmFailureKind.RATE_LIMIT, code, responseBody, sentHeaders.resolve(headers), responseHeaders)
                    in 500..599 -> HttpFailure(LlmFailureKind.NETWORK, code, responseBody, sentHeaders.resolve(headers), responseHeaders)
                    else -> HttpFailure(LlmFailureKind.BAD_RESPONSE, code, responseBody, sentHeaders.resolve(headers), responseHeaders)
                }
            }
        } catch (error: IOException) {
            val elapsed = (System.nanoTime() - started) / 1_000_000
            // A failure near the deadline also counts as a timeout; with `timeoutMillis` 30000, an
            // error after 29960 ms is `TIMEOUT` even if it is not a timeout exception.
            val kind = if (TimeoutErrors.isTimeout(error) || elapsed >= timeoutMillis - 50) {
                LlmFailureKind.TIMEOUT
            } else {
                LlmFailureKind.NETWORK
            }
            // No response exists here, so the code and body are null and the response headers are
            // empty.
            HttpFailure(kind, null, null, sentHeaders.resolve(headers), emptyList())
        }
    }

    /**
     * This returns a copy of the captured headers, or the requested ones when nothing was
     * captured.
     */
    private fun List<HttpHeader>.resolve(requested: Map<String, String>): List<HttpHeader> {
        if (isNotEmpty()) return toList()
        return requested.map { HttpHeader(it.key, it.value) }
    }
}
