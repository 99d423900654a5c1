package com.lanvitor.extensivereadingtutor.llm;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Local log of LLM exchanges.
 */
public interface ExchangeStore {

    /** Appends [exchange] to the log. */
    void append(LlmExchange exchange) throws FileNotFoundException;

    /** Returns the recorded exchanges. */
    List<LlmExchange> list();

    /** Drops every recorded exchange. */
    void clear();

}
