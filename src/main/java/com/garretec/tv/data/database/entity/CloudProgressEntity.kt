/*
 * Defines a Room table of per-user playback progress, with position, duration, completion,
 * revision and device details, plus optional fields recording a local application.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity

/**
 * The composite key allows at most one row for each pair of user and content key.
 */
@Entity(
    primaryKeys = ["userId", "contentKey"]
)
data class CloudProgressEntity(
    val userId: Long,
    val contentKey: String,
    val mediaType: String,
    val tmdbId: Int,
    val season: Int?,
    val episode: Int?,
    val title: String?,
    val positionMs: Long,
    val durationMs: Long,
    val completed: Boolean,
    val hidden: Boolean,
    val eventAt: Long,
    val revision: Long,
    val deviceType: String?,
    val deviceName: String?,
    val appliedLocally: Boolean = false,
    val appliedMediaPath: String? = null,
    val appliedSourceId: String? = null,
    val appliedLastPlayed: Long? = null
)
