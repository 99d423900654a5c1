package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity

/**
 * The composite key keeps one answer per question per session.
 */
@Entity(
    tableName = "submission_answers",
    primaryKeys = ["sessionId", "questionId"],
)
data class AnswerEntity(val sessionId: String, val questionId: String, val text: String)
