package com.lanvitor.extensivereadingtutor.llm;

/**
 * The delay length is given in milliseconds.
 */
public interface Sleeper {
    Object sleep(long millis, S1.d_2 continuation);
}
