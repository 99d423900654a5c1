/*
 * Pairs one HTTP header name with its value, both plain strings.
 */
package com.lanvitor.extensivereadingtutor.llm

data class HttpHeader(val name: String, val value: String)
