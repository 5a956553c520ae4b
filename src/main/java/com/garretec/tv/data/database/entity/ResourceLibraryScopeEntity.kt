/*
 * Room row for one library scope: a locator inside a source, plus its display path and name.
 */
package com.garretec.tv.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class ResourceLibraryScopeEntity(
    @PrimaryKey val id: String,
    val sourceId: String,
    val locatorType: String,
    val locatorValue: String,
    val displayPath: String,
    val displayName: String,
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo val membershipReady: Boolean = true
)
