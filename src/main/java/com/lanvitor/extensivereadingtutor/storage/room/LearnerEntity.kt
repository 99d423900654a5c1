/*
 * Room row for a learner, keyed by a string id, with a creation time stored as a Long.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "learners")
data class LearnerEntity(
    @PrimaryKey val id: String,
    val createdAt: Long,
)
