/*
 * Room row for one lesson question, with its source anchors kept as JSON text.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The sessionId index is not unique, so one session can hold many questions.
 */
@Entity(tableName = "lesson_questions", indices = [Index("sessionId")])
data class QuestionEntity(
    @PrimaryKey val id: String,
    val sessionId: String,
    val type: String,
    val prompt: String,
    val targetSkill: String,
    val targetExpression: String?,
    val sourceAnchorsJson: String,
    val orderIndex: Int,
)
