/*
 * Holds a successful HTTP exchange: a non-null status code and body, plus the request and response
 * headers.
 */
package com.lanvitor.extensivereadingtutor.llm

data class HttpSuccess(
    val code: Int,
    val body: String,
    val requestHeaders: List<HttpHeader> = emptyList(),
    val responseHeaders: List<HttpHeader> = emptyList(),
) : ExchangeMarker {
    /**
     * Prints as Ok(...) with every field.
     */
    override fun toString(): String =
        "Ok(code=$code, body=$body, requestHeaders=$requestHeaders, responseHeaders=$responseHeaders)"
}
