/*
 * Room entity holding one configured media source: its address and credentials, scan and scraping
 * counters, and its last error.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.scan.SourceType
import java.util.UUID

/**
 * With no tableName given, Room names the table after the class, and each new instance gets a
 * random UUID string as its id unless one is passed.
 */
@Entity
data class MediaSourceEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val type: SourceType,
    val baseUrl: String,
    val normalizedPath: String,
    val credentials: String?,
    val dateAdded: Long = System.currentTimeMillis(),
    val lastScanned: Long? = null,
    val itemCount: Int = 0,
    val scrapedCount: Int = 0,
    val scrapingStatus: Int = 0,
    val migrationVersion: Int = 0,
    val lastErrorCode: Int = 0,
    val lastErrorMsg: String? = null
)
