/*
 * Pairs a piece of text with its TokenKind tone.
 */
package com.lanvitor.extensivereadingtutor.llm

data class JsonSpan(val text: String, val tone: TokenKind)
