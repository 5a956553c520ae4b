package com.garretec.tv.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links a parent directory of episodes to a TMDB entry, keyed by the parent path.
 */
@Entity
data class EpisodeLockEntity(
    @PrimaryKey @ColumnInfo(name = "parent_path") val parentPath: String,
    @ColumnInfo(name = "tmdb_id") val tmdbId: Int,
    @ColumnInfo(name = "media_type") val mediaType: String,
    @ColumnInfo(name = "series_name") val seriesName: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
