/*
 * Marks one exchange's outcome; postJson returns it, and being sealed, its implementations stay
 * within this module and package.
 */
package com.lanvitor.extensivereadingtutor.llm

sealed interface ExchangeMarker
