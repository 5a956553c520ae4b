package com.garretec.tv.ui.browsing.discover

/**
 * 缓存的榜单数据，带版本号、语言和缓存时间。
 */
internal data class Envelope(
    val version: Int,
    val language: String,
    val cachedAtMs: Long,
    val value: DiscoverRankingPage?,
)
