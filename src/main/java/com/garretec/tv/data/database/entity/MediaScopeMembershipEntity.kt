/*
 * Room entity recording that a local path belongs to a scope within a source; the three-column key
 * allows one row per combination.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity

@Entity(
    tableName = "media_scope_memberships",
    primaryKeys = ["localPath", "sourceId", "scopeId"],
)
data class MediaScopeMembershipEntity(
    val localPath: String,
    val sourceId: String,
    val scopeId: String,
    val lastSeenAt: Long,
    val missingCount: Int,
)
