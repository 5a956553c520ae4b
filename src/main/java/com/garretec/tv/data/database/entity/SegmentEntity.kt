/*
 * Room row for one timed segment of an episode, located by IMDb id, season and episode.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "episode_segment")
data class SegmentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val imdbId: String,
    val season: Int,
    val episode: Int,
    val segmentType: String,
    val startMs: Long,
    val endMs: Long,
    val confidence: Double,
    val submissionCount: Int,
    val updatedAt: Long
)
