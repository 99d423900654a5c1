package com.lanvitor.extensivereadingtutor.llm;

import java.util.Map;

/**
 * The timeout is given in milliseconds; headers and body are passed as plain strings.
 */
public interface JsonHttpClient {
    Object postJson(String url, Map<String, String> headers, String body, long timeoutMillis, S1.d_2 continuation);
}
