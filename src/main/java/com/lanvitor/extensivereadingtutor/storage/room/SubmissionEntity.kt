/*
 * Room entity in the submissions table, keyed by sessionId, so each session id has at most one
 * submission row.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A second insert with an existing sessionId hits the primary-key constraint; whether it replaces
 * or fails depends on the DAO's conflict strategy.
 */
@Entity(tableName = "submissions")
data class SubmissionEntity(
    @PrimaryKey val sessionId: String,
    val difficulty: String?,
    val wantsMoreExplanation: Boolean,
    val unclearNotes: String?,
    val freeComment: String?,
    val hintRequestCount: Int,
    val submittedAt: Long,
)
