package com.lanvitor.extensivereadingtutor.llm

import app.learning.LlmCapabilities
import app.learning.Result

/**
 * The client interface a backend implements.
 */
interface LlmClient {

    /** The capabilities of this client. */
    val capabilities: LlmCapabilities

    /** Sends [request] to the backend. */
    suspend fun generate(request: LlmRequest): Result<LlmResponse>

}
