package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a reading fragment also deletes its anchors. The unique index allows only one anchor
 * per ordinal within a fragment, so inserting a duplicate ordinal fails.
 */
@Entity(
    tableName = "anchors",
    foreignKeys = [
        ForeignKey(
            entity = ReadingFragmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["fragmentId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("fragmentId", "ordinal", unique = true), Index("fragmentId")],
)
data class AnchorEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0,
    val fragmentId: String,
    val ordinal: Int,
    val bookId: String,
    val spineIndex: Int,
    val spineHref: String,
    val blockId: String,
    val startCodePoint: Int,
    val endCodePoint: Int,
    val quote: String,
    val quoteSha256: String,
)
