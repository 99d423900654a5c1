/*
 * Room row holding one learner's knowledge state for a skill in a language, with success, weak and
 * error counts and the latest outcome.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexed on learnerId so queries that filter by learner can use the index instead of scanning the
 * table.
 */
@Entity(tableName = "knowledge_states", indices = [Index("learnerId")])
data class KnowledgeEntity(
    @PrimaryKey val id: String,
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
