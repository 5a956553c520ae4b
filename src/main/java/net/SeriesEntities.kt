package net

import app.items.SeriesItem
import com.garretec.tv.data.database.entity.MediaEntity

/**
 * The library row a series card stands for (the home rows wrap it in a LocalRowItem): the row the
 * card was built from, else one made from the card itself, keyed by its representative file.
 */
fun SeriesItem.toMediaEntity(): MediaEntity = sourceEntity ?: MediaEntity(
    localPath = representativePath ?: id,
    sourceId = sourceId ?: "local",
    title = title,
    year = year,
    backdropPath = backdropPath,
    posterPath = thumbnailUri?.toString(),
    overview = overview,
    genres = genres?.joinToString(","),
    mediaType = mediaType ?: "tv",
    tmdbId = tmdbId,
    isDocumentary = isDocumentary,
)
