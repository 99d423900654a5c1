package com.lanvitor.extensivereadingtutor.storage.room

/**
 * Equality needs both id and createdAt to match; createdAt is never null.
 */
data class LearnerEntity(
    val id: String,
    val createdAt: Long,
)
