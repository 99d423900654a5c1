/*
 * Room table of named Long counters, one row per name.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "counters")
data class CounterEntity(@PrimaryKey val name: String, val value: Long)
