/*
 * Room entity storing the preferred versionKey and its update time for each tmdbId and mediaType
 * pair.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity

@Entity(
    tableName = "media_version_preference",
    primaryKeys = ["tmdbId", "mediaType"],
)
data class MediaVersionPreference(
    val tmdbId: Int,
    val mediaType: String,
    val versionKey: String,
    val updatedAt: Long,
)
