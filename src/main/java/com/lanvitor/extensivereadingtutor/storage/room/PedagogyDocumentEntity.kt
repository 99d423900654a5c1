package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * One row per kind and owner; the reversed index serves lookups by owner_id alone.
 */
@Entity(
    tableName = "pedagogy_documents",
    primaryKeys = ["kind", "owner_id"],
    indices = [Index(value = ["owner_id", "kind"])]
)
internal data class PedagogyDocumentEntity(
    val kind: String,
    @ColumnInfo(name = "owner_id") val ownerId: String,
    @ColumnInfo(name = "payload_json") val payloadJson: String
)
