package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity

/**
 * Keyed by observationId, so an observation is retracted at most once.
 */
@Entity(tableName = "retractions", primaryKeys = ["observationId"])
data class RetractionEntity(
    val observationId: String,
    val id: String,
    val reason: String,
    val createdAt: Long,
)
