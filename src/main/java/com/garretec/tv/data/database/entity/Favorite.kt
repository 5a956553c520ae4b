/*
 * Defines the Room table favorites, one saved title per row.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "favorites")
data class Favorite(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val tmdbId: Int,
    val mediaType: String,
    val title: String = "",
    val posterPath: String = "",
    val dateAdded: Long,
    val syncStatus: String = "SYNCED"
)
