package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A book's blocks, looked up by bookId; orderInBook gives their order in the book.
 */
@Entity(
    tableName = "book_blocks",
    indices = [Index("bookId")],
)
data class BlockEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val spineIndex: Int,
    val spineHref: String,
    val orderInBook: Int,
    val text: String,
    val textHash: String,
    val chapterTitle: String?,
)
