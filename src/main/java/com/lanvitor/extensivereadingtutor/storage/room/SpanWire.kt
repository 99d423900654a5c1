package com.lanvitor.extensivereadingtutor.storage.room

import kotlinx.serialization.Serializable

/**
 * Serializable text span: a [quote], optionally placed by [blockId] and the
 * code point range [startCodePoint]..[endCodePoint].
 */
@Serializable
data class SpanWire(
    val quote: String,
    val blockId: String? = null,
    val startCodePoint: Int? = null,
    val endCodePoint: Int? = null,
)
