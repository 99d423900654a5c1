/*
 * Room table row for a concept, keyed by id, holding its language and label.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "concepts")
data class ConceptEntity(
    @PrimaryKey val id: String,
    val language: String,
    val label: String,
)
