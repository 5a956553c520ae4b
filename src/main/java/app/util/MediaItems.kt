package app.util

import app.items.TrailerItem
import com.garretec.tv.data.database.entity.MediaEntity

/** The home-row item of a library entry, as AppUtils.toMediaItem2 builds it. */
fun MediaEntity.asMediaItem(): TrailerItem = AppUtils.toMediaItem2(this)
