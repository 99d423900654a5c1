/*
 * Room entity that stores one lesson session row per id in lesson_sessions, with the hints kept as
 * a single JSON text column.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * These indices let queries filtering on bookId or fragmentId use an index lookup instead of
 * scanning the whole table.
 */
@Entity(tableName = "lesson_sessions", indices = [Index("bookId"), Index("fragmentId")])
data class SessionEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val fragmentId: String,
    val learnerId: String,
    val strategyVersion: String,
    val createdAt: Long,
    val status: String,
    val prepareCallId: String?,
    val evaluateCallId: String?,
    val updatedAt: Long,
    val completedAt: Long?,
    val observationsAppliedAt: Long?,
    val introduction: String?,
    val hintsJson: String,
    val preparedStrategy: String?,
)
