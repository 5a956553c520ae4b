package com.garretec.tv.data.database.entity

import androidx.room.Entity

/**
 * Outbox de progresso.
 */
@Entity(primaryKeys = ["contentKeyLocal"])
data class ProgressOutboxEntity(
    val userId: Long,
    val contentKeyLocal: String,
    val mediaType: String,
    val tmdbId: Int,
    val season: Int?,
    val episode: Int?,
    val positionMs: Long,
    val durationMs: Long,
    val completed: Boolean,
    val hidden: Boolean,
    val eventAt: Long,
    val title: String?,
    val triggerReason: String,
    val localSeq: Long,
    val attempts: Int = 0,
    val nextRetryAt: Long = 0,
)
