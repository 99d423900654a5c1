package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The composite key keeps one answer per question per session. Deleting the session deletes its
 * answers.
 */
@Entity(
    tableName = "reading_check_answers",
    primaryKeys = ["sessionId", "questionId"],
    foreignKeys = [
        ForeignKey(
            entity = ReadingCheckSessionEntity::class,
            parentColumns = ["id"],
            childColumns = ["sessionId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class AnswerEntity(val sessionId: String, val questionId: String, val text: String)
