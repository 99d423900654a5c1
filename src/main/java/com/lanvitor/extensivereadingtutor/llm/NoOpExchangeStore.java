/*
 * Implements ExchangeStore as one shared instance that discards every appended exchange, reports
 * an empty list and has nothing to clear.
 */
package com.lanvitor.extensivereadingtutor.llm;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** A no-op store: it records nothing and lists nothing. */
public final class NoOpExchangeStore implements ExchangeStore {
    public static final int STABLE = 0;
    public static final NoOpExchangeStore INSTANCE = new NoOpExchangeStore();

    private NoOpExchangeStore() {
    }

    @Override
    public void append(LlmExchange exchange) {
        // Nothing is stored, but a null exchange still throws.
        Intrinsics.checkNotNullParameter(exchange, "exchange");
    }

    @Override
    public List<LlmExchange> list() {
        return CollectionsKt.emptyList();
    }

    @Override
    public void clear() {
    }
}
