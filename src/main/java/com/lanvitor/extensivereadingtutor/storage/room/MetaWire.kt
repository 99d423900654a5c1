/*
 * Holds four optional metadata strings as a kotlinx.serialization data class; each defaults to
 * null, so absent keys decode to null.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import kotlinx.serialization.Serializable

@Serializable
data class MetaWire(
    val identifier: String? = null,
    val publisher: String? = null,
    val description: String? = null,
    val rawLanguage: String? = null,
)
