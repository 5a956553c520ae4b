package app.util

import app.items.UnifiedItem
import com.garretec.tv.data.database.entity.MediaEntity

/** The home-row item of a library entry, as AppUtils.toMediaItem2 builds it. */
fun MediaEntity.asMediaItem(): UnifiedItem = AppUtils.toMediaItem2(this)
