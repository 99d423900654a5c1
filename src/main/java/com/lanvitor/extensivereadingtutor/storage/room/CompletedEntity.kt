/*
 * Room table row recording a completed fragment of a book within a session.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The bookId index speeds up queries that filter by book.
 */
@Entity(tableName = "completed_ranges", indices = [Index("bookId")])
data class CompletedEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val sessionId: String,
    val fragmentId: String,
    val completedAt: Long,
)
