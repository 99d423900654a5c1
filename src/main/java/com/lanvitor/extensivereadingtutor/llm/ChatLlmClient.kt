/*
 * Sends one chat-completions request and logs the attempt, whatever the outcome. `generate` first
 * checks the API key and then the base URL. It builds the payload with `chatPayload`, posts it
 * through the injected `JsonHttpClient` and turns a successful body into a response with
 * `parseChatBody`. Each of the five return paths calls the local `remember` exactly once before
 * returning, so the `ExchangeStore` gets one `LlmExchange` per call. Secrets are removed only when
 * logging and in failure details; the outgoing headers carry the raw key.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ErrResult
import app.learning.LlmCapabilities
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.Result
import app.learning.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.UUID

/** Chat-completions client; every exchange is logged with the API key redacted. */
class ChatLlmClient(
    override val capabilities: LlmCapabilities,
    private val baseUrl: String,
    private val apiKey: String,
    private val http: JsonHttpClient,
    private val exchanges: ExchangeStore = NoOpExchangeStore.INSTANCE,
) : LlmClient {
    override suspend fun generate(request: LlmRequest): Result<LlmResponse> {
        // The wall-clock instant supplies the logged start and finish timestamps, and `nanoTime`
        // supplies the duration; `coerceAtLeast(0)` keeps that duration from going negative.
        val requestedAt = Instant.now()
        val started = System.nanoTime()
        // The URL stays empty when the base URL is blank, so the missing-address record is logged
        // with an empty URL.
        val url = if (baseUrl.isBlank()) "" else chatCompletionsUrl(baseUrl)

        // This local function captures `requestedAt`, `started`, `url` and `request`, so each call
        // site passes only what differs per outcome.
        suspend fun remember(
            success: Boolean,
            code: Int?,
            kind: String?,
            headers: List<HttpHeader>,
            responseHeaders: List<HttpHeader>,
            requestBody: String,
            responseBody: String?,
        ) {
            // `responseBody` is null on early returns and on transport failures, and then the
            // token fields can end up null.
            val usage = tokenUsageOrNull(responseBody)
            // The API key is the only value redacted from the logged headers and bodies.
            val secrets = listOf(apiKey)
            val exchange = LlmExchange(
                id = UUID.randomUUID().toString(),
                purpose = request.purpose,
                model = request.model,
                url = url,
                startedAtEpochMillis = requestedAt.toEpochMilli(),
                finishedAtEpochMillis = Instant.now().toEpochMilli(),
                durationMillis = ((System.nanoTime() - started) / 1_000_000).coerceAtLeast(0),
                sent = success,
                httpStatus = code,
                failureKind = kind,
                requestHeadersJson = headersJson(redactHeaders(headers, secrets)),
                requestBody = loggedBody(requestBody, secrets),
                responseHeadersJson = headersJson(redactHeaders(responseHeaders, secrets)),
                responseBody = responseBody?.let { loggedBody(it, secrets) },
                promptTokens = usage?.promptTokens,
                completionTokens = usage?.completionTokens,
                totalTokens = usage?.totalTokens,
            )
            withContext(Dispatchers.IO) {
                try {
                    exchanges.append(exchange)
                } catch (e: Exception) {
                    // A failing exchange log must not affect the request.
                }
            }
        }

        // The key is checked before the address, so when both are blank the result is
        // `UNAUTHORIZED`.
        if (apiKey.isBlank()) {
            remember(false, null, LlmFailureKind.UNAUTHORIZED.name, emptyList(), emptyList(), "", "Нет ключа API.")
            return ErrResult(LlmFailure(LlmFailureKind.UNAUTHORIZED, "Нет ключа API."))
        }
        if (baseUrl.isBlank()) {
            remember(false, null, LlmFailureKind.BAD_RESPONSE.name, emptyList(), emptyList(), "", "Не указан адрес API.")
            return ErrResult(LlmFailure(LlmFailureKind.BAD_RESPONSE, "Не указан адрес API."))
        }
        return when (val payload = chatPayload(request, capabilities.jsonObjectMode, capabilities.strictJsonSchema)) {
            is ErrResult -> {
                // Nothing is sent here, so the logged request body is `request.extraBodyJson`. A
                // non-`LlmFailure` error falls back to the fixed message.
                remember(false, null, "INVALID_EXTRA", emptyList(), emptyList(), request.extraBodyJson, (payload.error as? LlmFailure)?.detail ?: "Неверные дополнительные поля.")
                payload
            }
            is Success -> {
                val json = payload.value
                // The header map holds the unredacted key; only the logged copies pass through
                // `redactHeaders`.
                val headers = linkedMapOf("Authorization" to "Bearer $apiKey")
                when (val result = http.postJson(url, headers, json, request.timeoutMillis)) {
                    is HttpFailure -> {
                        // When the transport reports no captured headers, the requested ones are
                        // logged instead.
                        remember(true, result.code, result.kind.name, result.requestHeaders.ifEmpty { headers.toHeaders() }, result.responseHeaders, json, result.body)
                        // The detail is the response body, or else the kind name; for example, a
                        // null body with `TIMEOUT` gives "TIMEOUT".
                        ErrResult(LlmFailure(result.kind, redact(result.body ?: result.kind.name, listOf(apiKey))))
                    }
                    is HttpSuccess -> {
                        val parsed = parseChatBody(result.body, apiKey, capabilities.reportsUsage)
                        // The failure kind is set only when parsing failed and stays null for a
                        // good body, while `sent` is true because the request went out.
                        remember(
                            true,
                            result.code,
                            ((parsed as? ErrResult)?.error as? LlmFailure)?.kind?.name,
                            result.requestHeaders.ifEmpty { headers.toHeaders() },
                            result.responseHeaders,
                            json,
                            result.body,
                        )
                        parsed
                    }
                }
            }
        }
    }
}
