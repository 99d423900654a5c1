/*
 * Classifies an I/O failure as a timeout by inspecting the exception itself and each of its
 * causes.
 */
package com.lanvitor.extensivereadingtutor.llm;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.text.StringsKt;

public abstract class TimeoutErrors {
    // Walks the cause chain looking for a socket timeout or a "timeout" message.
    static final boolean isTimeout(IOException $this$isTimeout) {
        Throwable t = $this$isTimeout;
        while (t != null) {
            if (t instanceof SocketTimeoutException) {
                return true;
            }
            String message = t.getMessage();
            // The text match ignores case, so "Read TIMEOUT" counts. A null message simply moves
            // the search on to the next cause.
            if (message == null || !StringsKt.contains((CharSequence) message, (CharSequence) "timeout", true)) {
                t = t.getCause();
            } else {
                return true;
            }
        }
        return false;
    }
}
