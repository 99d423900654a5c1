package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "study_observations",
    indices = [
        Index("step_id"),
        Index("learner_id", "created_at")
    ]
)
/**
 * sessionId and questionId live in the step_id and reading_step_id columns, so queries and the
 * step_id index must use those column names, not the property names.
 */
internal data class ObservationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "learner_id") val learnerId: String,
    val language: String,
    @ColumnInfo(name = "step_id") val sessionId: String,
    @ColumnInfo(name = "reading_step_id") val questionId: String?,
    val conceptId: String?,
    val skillType: String,
    val observationType: String,
    val outcome: String,
    val studentEvidence: String,
    val sourceEvidence: String,
    @ColumnInfo(name = "source_anchor_ids_json") val sourceAnchorsJson: String,
    val interpretation: String,
    val confidence: String,
    val evaluatorProvider: String,
    val evaluatorModel: String,
    val evaluationVersion: String,
    val createdAt: Long,
    val sequence: Long
)
