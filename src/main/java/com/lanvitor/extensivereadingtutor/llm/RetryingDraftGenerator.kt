/*
 * Calls an LLM client again and again until it succeeds, returns an error that is not retriable,
 * or runs out of attempts, with a longer sleep after each failed try.
 */
package com.lanvitor.extensivereadingtutor.llm

import app.learning.AppError
import app.learning.ErrResult
import app.learning.LlmFailure
import app.learning.LlmFailureKind
import app.learning.Result
import app.learning.Success
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Retries transient failures (timeouts, rate limits, network blips) with backoff.
 */
class RetryingDraftGenerator(
    private val sleeper: Sleeper,
    private val maxAttempts: Int,
) {
    /** Three attempts. */
    constructor(sleeper: Sleeper) : this(sleeper, 3)

    /** The form Java calls for the default: bit 2 of [mask] set means three attempts. */
    constructor(sleeper: Sleeper, maxAttempts: Int, mask: Int, marker: DefaultConstructorMarker?) :
        this(sleeper, if (mask and 2 != 0) 3 else maxAttempts)

    suspend fun generate(client: LlmClient, request: LlmRequest): Result<LlmResponse> {
        var attempt = 0
        // Returned only when maxAttempts is zero or less, because the loop then never runs.
        var lastError: AppError = LlmFailure(LlmFailureKind.NETWORK, "Модель не ответила.")
        while (attempt < maxAttempts) {
            when (val result = client.generate(request)) {
                is Success -> return result
                is ErrResult -> {
                    lastError = result.error
                    // Only timeout, rate-limit and network failures count as transient; any other
                    // AppError ends the loop.
                    val retriable = when (val e = result.error) {
                        is LlmFailure -> e.kind == LlmFailureKind.TIMEOUT ||
                            e.kind == LlmFailureKind.RATE_LIMIT ||
                            e.kind == LlmFailureKind.NETWORK
                        else -> false
                    }
                    // The last attempt's error returns at once, so no sleep follows the final try.
                    if (!retriable || attempt == maxAttempts - 1) return result
                }
            }
            // The delay grows linearly: with three attempts, sleep receives 200 after the first
            // failure and 400 after the second.
            attempt++
            sleeper.sleep(attempt * 200L)
        }
        return ErrResult(lastError)
    }
}
