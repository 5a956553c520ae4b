package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 記錄每個使用者的同步游標與最後拉取時間。
 */
@Entity
data class ProgressSyncStateEntity(
    @PrimaryKey val userId: Long,
    val cursor: Long = 0,
    val lastPullAt: Long? = null,
    val lastSyncAt: Long? = null,
    val skewMs: Long = 0,
    val importDecision: String? = null,
    val serverEnabled: Boolean = true,
    val serverReason: String? = null,
    val reportIntervalSec: Int = 120
)
