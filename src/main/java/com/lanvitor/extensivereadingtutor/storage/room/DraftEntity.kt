/*
 * Room table holding one answer draft per session and question pair, with its last update time.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity

@Entity(tableName = "answer_drafts", primaryKeys = ["sessionId", "questionId"])
data class DraftEntity(
    val sessionId: String,
    val questionId: String,
    val text: String,
    val updatedAt: Long,
)
