package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * learner_id is the primary key, so each learner has at most one preferences row.
 */
@Entity(tableName = "student_preferences")
internal data class PreferenceEntity(
    @PrimaryKey @ColumnInfo(name = "learner_id") val learnerId: String,
    val studyLanguage: String,
    val explanationLanguage: String,
    val selfAssessedLevel: String,
    val preferredDifficulty: String,
    val hintDepth: String,
    val targetFragmentCodePoints: Int,
    val updatedAt: Long
)
