/*
 * Room row holding the review verdict for one question in one session.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity

/**
 * The composite key permits one row per session and question pair.
 */
@Entity(
    tableName = "question_reviews",
    primaryKeys = ["sessionId", "questionId"],
)
data class QuestionReviewEntity(
    val sessionId: String,
    val questionId: String,
    val verdict: String,
    val explanation: String,
    val errorNotes: String,
    val evidenceSufficient: Boolean,
    val examplesJson: String,
)
