/*
 * Room table holding one playback-history row per media path, with resume position and duration in
 * ticks, last-played time, source fields and optional display metadata.
 */
package com.garretec.tv.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * mediaPath is the only key, so two rows with the same path but different sourceId or sourceType
 * collide.
 */
@Entity(primaryKeys = ["mediaPath"])
data class PlaybackHistory(
    val mediaPath: String,
    @ColumnInfo val sourceId: String = "",
    val positionTicks: Long,
    val durationTicks: Long?,
    val lastPlayedDate: Long,
    @ColumnInfo val sourceType: String = "LOCAL",
    val mediaTitle: String? = null,
    val thumbnailUrl: String? = null,
    val backdropUrl: String? = null,
    val episodeStillUrl: String? = null,
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeName: String? = null,
    val tmdbId: Int? = null,
    val mediaType: String? = null,
)
