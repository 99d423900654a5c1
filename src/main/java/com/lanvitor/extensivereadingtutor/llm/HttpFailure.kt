/*
 * Holds a failed HTTP exchange: its failure kind, a nullable status code and body, and the request
 * and response headers.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.LlmFailureKind

data class HttpFailure(
    val kind: LlmFailureKind,
    val code: Int?,
    val body: String?,
    val requestHeaders: List<HttpHeader> = emptyList(),
    val responseHeaders: List<HttpHeader> = emptyList(),
) : ExchangeMarker {
    /**
     * Prints as Fail(...) with every field.
     */
    override fun toString(): String =
        "Fail(kind=$kind, code=$code, body=$body, requestHeaders=$requestHeaders, responseHeaders=$responseHeaders)"
}
