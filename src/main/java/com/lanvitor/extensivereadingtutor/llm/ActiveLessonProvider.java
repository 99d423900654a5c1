package com.lanvitor.extensivereadingtutor.llm;

import kotlin.coroutines.Continuation;

/**
 * Tells the LLM coordinator which plan is currently active.
 */
public interface ActiveLessonProvider {

    /**
     * This is a suspend function, so the plan comes back through the continuation and the raw
     * return type is Object.
     */
    public abstract Object current(Continuation continuation);

}
