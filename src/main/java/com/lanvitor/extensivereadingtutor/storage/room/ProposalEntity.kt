package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is the key; many proposals can share one sessionId.
 */
@Entity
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
