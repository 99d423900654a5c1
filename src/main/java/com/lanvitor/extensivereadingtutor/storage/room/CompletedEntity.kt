package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id alone, so nothing here stops several rows for the same fragment.
 */
@Entity(tableName = "completed")
data class CompletedEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val sessionId: String,
    val fragmentId: String,
    val completedAt: Long,
)
