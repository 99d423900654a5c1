/*
 * Maps one learner observation to a row of the Room table observations, keyed by a string id;
 * questionId and conceptId are the only nullable columns, so a row can stand without a question or
 * concept.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room builds a separate, non-unique index for each of learnerId and sessionId, so many
 * observations may share either value.
 */
@Entity(
    tableName = "observations",
    indices = [
        Index("learnerId"),
        Index("sessionId")
    ]
)
/**
 * Every column bears its property's name; observations are looked up by learnerId and sessionId.
 */
internal data class ObservationEntity(
    @PrimaryKey val id: String,
    val learnerId: String,
    val language: String,
    val sessionId: String,
    val questionId: String?,
    val conceptId: String?,
    val skillType: String,
    val observationType: String,
    val outcome: String,
    val studentEvidence: String,
    val sourceEvidence: String,
    val sourceAnchorsJson: String,
    val interpretation: String,
    val confidence: String,
    val evaluatorProvider: String,
    val evaluatorModel: String,
    val evaluationVersion: String,
    val createdAt: Long,
    val sequence: Long
)
