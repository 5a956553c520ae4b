/*
 * Holds one loaded ranking page: clamped page numbers plus its filtered cards.
 */
package com.garretec.tv.ui.browsing.discover

import androidx.compose.runtime.Immutable
import app.cards.DiscoverCard

@Immutable
data class DiscoverRankingPage(
    val ranking: DiscoverRanking,
    val page: Int,
    val totalPages: Int,
    val items: List<DiscoverCard>,
)
