package com.lanvitor.extensivereadingtutor.storage.room

/**
 * Equality covers every field, so observationIdsJson is compared as raw text, not parsed ids.
 */
data class KnowledgeEntity(
    val id: String,
    val learnerId: String,
    val language: String,
    val conceptId: String?,
    val diagnosticKey: String?,
    val skillType: String,
    val status: String,
    val successCount: Int,
    val weakCount: Int,
    val errorCount: Int,
    val lastOutcome: String?,
    val lastObservedAt: Long?,
    val evidenceStrength: String,
    val observationIdsJson: String,
)
