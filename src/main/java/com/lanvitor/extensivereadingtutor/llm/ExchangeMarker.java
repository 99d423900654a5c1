package com.lanvitor.extensivereadingtutor.llm;

/**
 * Declares no members of its own.
 */
public interface ExchangeMarker {
}
