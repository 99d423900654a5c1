package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A fragment's anchors, looked up by fragmentId; the ordinal keeps their order.
 */
@Entity(
    tableName = "fragment_anchors",
    indices = [Index("fragmentId")],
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
