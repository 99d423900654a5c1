/*
 * Maps each book to one row of a Room table, keyed by id, with nullable removedAt.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique contentHash index allows only one row per content hash, so inserting a duplicate hash
 * breaks the constraint.
 */
@Entity(tableName = "books", indices = [Index("contentHash", unique = true)])
data class BookEntity(
    @PrimaryKey val id: String,
    val title: String,
    val author: String,
    val language: String,
    val sourceUri: String,
    val localRef: String,
    val contentHash: String,
    val importedAt: Long,
    val metadataJson: String,
    val removedAt: Long?,
)
