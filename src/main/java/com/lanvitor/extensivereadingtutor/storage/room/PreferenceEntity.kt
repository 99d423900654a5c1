package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * learnerId is the primary key, so each learner has at most one preferences row.
 */
@Entity(tableName = "preferences")
internal data class PreferenceEntity(
    @PrimaryKey val learnerId: String,
    val studyLanguage: String,
    val explanationLanguage: String,
    val selfAssessedLevel: String,
    val preferredDifficulty: String,
    val hintDepth: String,
    val targetFragmentCodePoints: Int,
    val updatedAt: Long
)
