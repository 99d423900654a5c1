package com.lanvitor.extensivereadingtutor.llm;

import app.learning.LlmCapabilities;

import kotlin.coroutines.Continuation;

/**
 * The client interface a backend implements.
 */
public interface LlmClient {

    /** The capabilities of this client. */
    public abstract LlmCapabilities getCapabilities();

    /** Sends [request] to the backend. */
    public abstract Object generate(LlmRequest request, Continuation continuation);

}
