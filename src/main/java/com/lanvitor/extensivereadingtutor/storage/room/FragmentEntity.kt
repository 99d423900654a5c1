/*
 * Room row for one text fragment of a book, keyed by a string id; chapter title and link are
 * nullable, while the other columns are required.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fragments")
data class FragmentEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val originalText: String,
    val textHash: String,
    val chapterTitle: String?,
    val chapterHref: String?,
    val codePointLength: Int,
    val segmentationVersion: String,
)
