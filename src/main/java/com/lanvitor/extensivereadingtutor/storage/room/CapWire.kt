/*
 * Serializable set of capability flags; when decoding, any field absent from the input takes the
 * default declared here, so contextWindowTokens stays null.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import kotlinx.serialization.Serializable

@Serializable
data class CapWire(
    val jsonObjectMode: Boolean = true,
    val reportsUsage: Boolean = true,
    val systemRole: Boolean = true,
    val strictJsonSchema: Boolean = false,
    val contextWindowTokens: Int? = null,
)
