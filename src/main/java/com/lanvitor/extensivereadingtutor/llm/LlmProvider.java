package com.lanvitor.extensivereadingtutor.llm;

/**
 * Takes the provider id and a continuation parameter; the result is an untyped Object.
 */
public interface LlmProvider {
    Object provider(String providerId, S1.d_2 continuation);
}
