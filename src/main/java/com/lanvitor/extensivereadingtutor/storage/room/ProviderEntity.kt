/*
 * Room row for one provider per id; capabilities are stored as one JSON text column.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "providers")
data class ProviderEntity(
    @PrimaryKey val id: String,
    val displayName: String,
    val kind: String,
    val baseUrl: String,
    val capabilitiesJson: String,
)
