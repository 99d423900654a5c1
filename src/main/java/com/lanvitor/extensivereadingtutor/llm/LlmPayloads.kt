/*
 * Builds chat request bodies for an LLM endpoint, scrubs secrets from headers and bodies before
 * logging, reads token usage from responses, and prepares JSON for display. `chatPayload` calls
 * `validateExtraBody` first and then builds and merges the JSON body. `redactHeaders` and
 * `loggedBody` both go through `redactSecrets`. For display, `jsonDocument` tries `prettyJson`,
 * and `highlightJson` splits text into coloured spans.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.ErrResult
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.Result
import app.learning.Success
import app.learning.TokenUsage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

// Helpers for building request bodies, redacting secrets before logging,
// rendering headers and JSON, and small parsers.

internal const val DEFAULT_TIMEOUT_SECONDS = 60L
internal const val MIN_TIMEOUT_SECONDS = 1L
/**
 * 30 * 60 gives 1800 seconds, the inclusive upper bound checked by `parseTimeoutSeconds`.
 */
internal const val MAX_TIMEOUT_SECONDS = 30 * 60L
internal const val LLM_EXCHANGE_LIMIT = 40

// Cap on the length of a logged body.
private const val MAX_LOGGED_BODY = 256_000

/**
 * Names are stored lowercase because `redactHeaders` lowercases each header name before the
 * lookup; the whole value of a matching header is replaced.
 */
private val secretHeaderNames = setOf(
    "authorization",
    "proxy-authorization",
    "x-api-key",
    "api-key",
    "cookie",
    "set-cookie",
)

// Fields the app always sets itself; extra fields may not contain them.
private val reservedExtraKeys = setOf("model", "messages")

private val prettyJsonEncoder = Json { prettyPrint = true }

/**
 * Surrounding spaces are allowed, but the value must be a whole number in 1..1800: " 90 " gives
 * 90, while "0", "1801" and "1.5" give null.
 */
internal fun parseTimeoutSeconds(raw: String): Long? =
    raw.trim().toLongOrNull()?.takeIf { it in MIN_TIMEOUT_SECONDS..MAX_TIMEOUT_SECONDS }

internal fun redactHeaders(headers: List<HttpHeader>, secrets: List<String>): List<HttpHeader> =
    headers.map { header ->
        val redacted =
            if (header.name.lowercase() in secretHeaderNames) {
                // The Bearer scheme word is kept so the log still shows how the request was
                // authenticated.
                if (header.value.trimStart().startsWith("Bearer ", ignoreCase = true)) {
                    "Bearer [redacted]"
                } else {
                    "[redacted]"
                }
            } else {
                // Other headers can still carry a known secret value, so their values are scrubbed
                // by text match.
                redactSecrets(header.value, secrets)
            }
        HttpHeader(header.name, redacted)
    }

internal fun redactSecrets(text: String, secrets: List<String>): String {
    var redacted = text
    for (secret in secrets) {
        // Secrets shorter than four characters are skipped, so short strings that could match
        // ordinary text are not replaced.
        if (secret.length >= 4) {
            redacted = redacted.replace(secret, "[redacted]")
        }
    }
    // This catches bearer tokens that are missing from `secrets`: "Bearer abc123" becomes "Bearer
    // [redacted]".
    return redacted.replace(Regex("""Bearer\s+\S+"""), "Bearer [redacted]")
}

/**
 * Redaction runs before truncation, so a secret that straddles the 256,000-character cut is still
 * removed whole.
 */
internal fun loggedBody(text: String, secrets: List<String>): String =
    redactSecrets(text, secrets).take(MAX_LOGGED_BODY)

/**
 * Returns null for a blank body, non-JSON text, a non-object root or a missing "usage" object.
 * Each of the three counts is null on its own when absent or not an integer.
 */
internal fun tokenUsageOrNull(responseBody: String?): TokenUsage? {
    if (responseBody.isNullOrBlank()) return null
    return try {
        val root = Json.parseToJsonElement(responseBody) as? kotlinx.serialization.json.JsonObject
        val usage = root?.get("usage") as? kotlinx.serialization.json.JsonObject ?: return null
        TokenUsage(
            jsonInt(usage, "prompt_tokens"),
            jsonInt(usage, "completion_tokens"),
            jsonInt(usage, "total_tokens"),
        )
    } catch (_: Exception) {
        null
    }
}

// When `useJsonSchema` is true and a schema is supplied, the response_format is the
// strict json_schema variant. Otherwise, in JSON object mode, it falls back to the
// json_object variant.
internal fun chatPayload(request: LlmRequest, jsonObjectAllowed: Boolean, useJsonSchema: Boolean = false): Result<String> {
    // Validating first guarantees the extra text is empty or a JSON object without reserved keys,
    // which the cast when merging relies on.
    val extraError = validateExtraBody(request.extraBodyJson)
    if (extraError != null) {
        return ErrResult(LlmFailure(LlmFailureKind.BAD_RESPONSE, extraError))
    }

    val payload = buildJsonObject {
        put("model", JsonPrimitive(request.model))
        put("temperature", request.temperature)
        putJsonArray("messages") {
            for (message in request.messages) {
                addJsonObject {
                    put("role", JsonPrimitive(message.role))
                    put("content", JsonPrimitive(message.content))
                }
            }
        }
        val schema = request.jsonSchema
        // A blank or missing schema falls through to the json_object branch, which also requires
        // both the request flag and the caller's permission.
        if (useJsonSchema && schema != null && schema.isNotBlank()) {
            putJsonObject("response_format") {
                put("type", JsonPrimitive("json_schema"))
                putJsonObject("json_schema") {
                    // The schema name defaults to "lesson" when the request gives none.
                    put("name", JsonPrimitive(request.jsonSchemaName ?: "lesson"))
                    put("strict", true)
                    put("schema", Json.parseToJsonElement(schema))
                }
            }
        } else if (request.jsonObjectMode && jsonObjectAllowed) {
            putJsonObject("response_format") {
                put("type", JsonPrimitive("json_object"))
            }
        }
    }

    val extraFields = request.extraBodyJson.trim()
    val merged =
        if (extraFields.isEmpty()) {
            payload
        } else {
            // Only non-reserved keys reach this point, so extras can override fields such as
            // temperature or response_format but never model or messages. For example,
            // {"temperature":0} replaces the request's temperature.
            val extras = Json.parseToJsonElement(extraFields) as kotlinx.serialization.json.JsonObject
            // Extra fields are applied last, so they override matching payload fields.
            kotlinx.serialization.json.JsonObject(payload + extras)
        }

    return Success(merged.toString())
}

/**
 * Encodes the headers as an array of name/value objects, keeping their order and any duplicates.
 */
internal fun headersJson(headers: List<HttpHeader>): String =
    kotlinx.serialization.json.buildJsonArray {
        for (header in headers) {
            addJsonObject {
                put("name", JsonPrimitive(header.name))
                put("value", JsonPrimitive(header.value))
            }
        }
    }.toString()

/**
 * Null or blank input shows a dash without highlighting. Valid JSON is pretty-printed and marked
 * for highlighting, and anything else is shown as-is and unhighlighted.
 */
internal fun jsonDocument(raw: String?): JsonDocument {
    if (raw.isNullOrBlank()) {
        return JsonDocument(text = "—", highlighted = false)
    }
    val pretty = prettyJson(raw)
    return if (pretty != null) {
        JsonDocument(text = pretty, highlighted = true)
    } else {
        JsonDocument(text = raw, highlighted = false)
    }
}

/**
 * Any parse failure yields null instead of an exception.
 */
internal fun prettyJson(raw: String): String? =
    try {
        val element = Json.parseToJsonElement(raw)
        prettyJsonEncoder.encodeToString(kotlinx.serialization.json.JsonElement.serializer(), element)
    } catch (_: Exception) {
        null
    }

/**
 * Scans the text once, left to right, so that joining the returned spans in order gives back
 * exactly `source`. The text does not have to be valid JSON.
 */
internal fun highlightJson(source: String): List<JsonSpan> {
    val spans = mutableListOf<JsonSpan>()

    // Adjacent pieces with the same tone merge into one span: pushing "x" and then "y" as Plain
    // leaves a single span "xy".
    fun push(text: String, tone: TokenKind) {
        if (text.isEmpty()) return
        val last = spans.lastOrNull()
        if (last != null && last.tone == tone) {
            spans[spans.lastIndex] = last.copy(text = last.text + text)
        } else {
            spans.add(JsonSpan(text, tone))
        }
    }

    var i = 0
    while (i < source.length) {
        val c = source[i]
        when {
            c.isWhitespace() -> {
                var j = i
                while (j < source.length && source[j].isWhitespace()) j++
                push(source.substring(i, j), TokenKind.Plain)
                i = j
            }
            // An escape consumes two characters, so \" does not close the string. An unterminated
            // string runs to the end of the source.
            c == '"' -> {
                var j = i + 1
                while (j < source.length) {
                    if (source[j] == '\\') {
                        // A trailing backslash only consumes itself.
                        j = if (j + 1 < source.length) j + 2 else j + 1
                        continue
                    }
                    if (source[j] == '"') {
                        j++
                        break
                    }
                    j++
                }
                // Looks past whitespace for a colon: `"name" : 1` marks "name" as Key, while `"a",
                // ` stays StringValue.
                var k = j
                while (k < source.length && source[k].isWhitespace()) k++
                val isKey = k < source.length && source[k] == ':'
                push(source.substring(i, j), if (isKey) TokenKind.Key else TokenKind.StringValue)
                i = j
            }
            // Numbers are matched loosely as any run of digits, dots, e/E and signs, so "-1.5e+3"
            // becomes one Number span.
            c == '-' || c.isDigit() -> {
                var j = i + 1
                while (j < source.length && source[j] in "0123456789.eE+-") j++
                push(source.substring(i, j), TokenKind.Number)
                i = j
            }
            else -> {
                // A keyword must not be followed by a letter or digit, so in "nullx" only the "n"
                // is consumed, as Plain.
                val keyword = listOf("true", "false", "null").firstOrNull { kw ->
                    source.regionMatches(i, kw, 0, kw.length) &&
                        (i + kw.length == source.length || !source[i + kw.length].isLetterOrDigit())
                }
                if (keyword != null) {
                    push(keyword, TokenKind.Keyword)
                    i += keyword.length
                } else if (c in "{}[]:,") {
                    push(c.toString(), TokenKind.Punctuation)
                    i++
                } else {
                    push(c.toString(), TokenKind.Plain)
                    i++
                }
            }
        }
    }

    return spans
}

/**
 * Returns a user-facing error message, or null when the text is empty or acceptable.
 */
internal fun validateExtraBody(extra: String): String? {
    val text = extra.trim()
    if (text.isEmpty()) return null
    val element = try {
        Json.parseToJsonElement(text)
    } catch (_: Exception) {
        return "Дополнительные поля должны быть JSON-объектом."
    }
    if (element !is kotlinx.serialization.json.JsonObject) {
        return "Дополнительные поля должны быть JSON-объектом."
    }
    // For {"model":"x","messages":[]} the message lists "messages, model", sorted so the wording
    // is stable.
    val reserved = element.keys.intersect(reservedExtraKeys)
    if (reserved.isNotEmpty()) {
        return "Поля ${reserved.sorted().joinToString()} задаёт приложение."
    }
    return null
}

/**
 * Reads the primitive's content, so both 12 and "12" give 12. Objects, arrays, missing keys and
 * non-integers give null.
 */
private fun jsonInt(obj: kotlinx.serialization.json.JsonObject, key: String): Int? =
    (obj[key] as? JsonPrimitive)?.content?.toIntOrNull()
