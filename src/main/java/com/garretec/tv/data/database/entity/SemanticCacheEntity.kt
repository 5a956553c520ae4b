/*
 * Room row keyed by normalized title; inserting the same title again hits the same primary key.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SemanticCacheEntity(
    @PrimaryKey val normalizedTitle: String,
    val tmdbId: Int,
    val mediaType: String,
    val year: Int? = null,
    val lastUsed: Long = System.currentTimeMillis()
)
