package com.garretec.tv.ui.home

import sorting.MediaSortValues

private typealias SortValues = MediaSortValues

/**
 * The sort key of one media-grid item under the grid's names: [sourceId] is the item's key
 * ("<source>::<id>"), [lastUpdated] when its files were last added and [dateAdded] when first
 * added (MediaSortValues' lastAddedAt and firstAddedAt). The grid calls it with named arguments,
 * which select this function over the Java constructor.
 */
internal fun MediaSortValues(
    sourceId: String,
    title: String,
    year: Int?,
    rating: Double?,
    lastUpdated: Long?,
    dateAdded: Long?,
): MediaSortValues = SortValues(sourceId, title, year, rating, dateAdded, lastUpdated)
