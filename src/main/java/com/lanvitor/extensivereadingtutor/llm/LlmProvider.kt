package com.lanvitor.extensivereadingtutor.llm

import app.learning.Result

/**
 * Takes the provider id; the result is the provider's client or the error that kept it from being built.
 */
interface LlmProvider {
    suspend fun provider(providerId: String): Result<LlmClient>
}
