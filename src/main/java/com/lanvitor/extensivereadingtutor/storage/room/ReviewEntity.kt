package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by sessionId, so the table holds at most one review per session. Proposal ids and
 * recommendations are kept as JSON string lists.
 */
@Entity(tableName = "reviews")
data class ReviewEntity(
    @PrimaryKey val sessionId: String,
    val proposalIdsJson: String,
    val recommendationsJson: String,
    val aiCallId: String,
    val createdAt: Long,
)
