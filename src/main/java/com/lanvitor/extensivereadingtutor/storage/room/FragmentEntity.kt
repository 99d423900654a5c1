package com.lanvitor.extensivereadingtutor.storage.room

/**
 * Equality compares all fields, so one id with another segmentationVersion is unequal.
 */
data class FragmentEntity(
    val id: String,
    val bookId: String,
    val originalText: String,
    val textHash: String,
    val chapterTitle: String?,
    val chapterHref: String?,
    val codePointLength: Int,
    val segmentationVersion: String,
)
