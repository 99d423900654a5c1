package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room table "ai_calls". The token counts and rawJson are nullable, so a row can be stored when those
 * values are absent.
 */
@Entity(tableName = "ai_calls", indices = [Index("sessionId")])
data class CallEntity(
    @PrimaryKey val id: String,
    val sessionId: String,
    val operation: String,
    val providerConfigId: String,
    val providerKind: String,
    val model: String,
    val promptTemplateVersion: String,
    val strategyVersion: String,
    val requestFingerprint: String,
    val status: String,
    val promptTokens: Int?,
    val completionTokens: Int?,
    val totalTokens: Int?,
    val rawJson: String?,
    val startedAt: Long,
    val finishedAt: Long,
)
