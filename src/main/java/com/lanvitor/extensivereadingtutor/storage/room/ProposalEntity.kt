package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only id is the key; many proposals can share one sessionId, each with its own contentHash.
 */
@Entity(
    tableName = "observation_proposals",
    indices = [Index(value = ["sessionId", "contentHash"], unique = true)],
)
data class ProposalEntity(
    @PrimaryKey val id: String,
    val sessionId: String,
    val contentHash: String,
    val status: String,
    val rejectionReason: String?,
    val observationId: String?,
    val payloadJson: String,
    val createdAt: Long,
)
