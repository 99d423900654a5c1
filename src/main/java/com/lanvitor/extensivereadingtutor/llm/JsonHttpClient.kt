/*
 * Posts a JSON body with headers to a URL, returning the exchange's ExchangeMarker outcome within
 * timeoutMillis.
 */
package com.lanvitor.extensivereadingtutor.llm

interface JsonHttpClient {
    suspend fun postJson(url: String, headers: Map<String, String>, body: String, timeoutMillis: Long): ExchangeMarker
}
