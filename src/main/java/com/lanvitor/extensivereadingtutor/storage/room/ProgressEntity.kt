/*
 * Room row holding one reading position per bookId; completed fragment ids are kept together in a
 * single string column.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reading_progress")
data class ProgressEntity(
    @PrimaryKey val bookId: String,
    val blockOrder: Int,
    val codePoint: Int,
    val activeSessionId: String?,
    val completedFragmentIds: String,
    val updatedAt: Long,
)
