/*
 * Pauses its caller for the given number of milliseconds through a suspending call.
 */
package com.lanvitor.extensivereadingtutor.llm

interface Sleeper {
    suspend fun sleep(millis: Long)
}
