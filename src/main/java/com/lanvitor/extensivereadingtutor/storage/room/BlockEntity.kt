package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * RESTRICT stops deletion of a book row while blocks still reference it. Each orderInBook value
 * must be unique within a book.
 */
@Entity(
    tableName = "blocks",
    foreignKeys = [
        ForeignKey(
            entity = BookEntity::class,
            parentColumns = ["id"],
            childColumns = ["bookId"],
            onDelete = ForeignKey.RESTRICT,
        ),
    ],
    indices = [Index("bookId"), Index(value = ["bookId", "orderInBook"], unique = true)],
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
