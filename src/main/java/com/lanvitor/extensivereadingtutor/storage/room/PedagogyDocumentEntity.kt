package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity

/**
 * One row per kind and owner.
 */
@Entity(
    tableName = "pedagogy_documents",
    primaryKeys = ["kind", "ownerId"]
)
internal data class PedagogyDocumentEntity(
    val kind: String,
    val ownerId: String,
    val payloadJson: String
)
