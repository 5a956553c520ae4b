package app.items

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaEntity

/*
 * The Kotlin side of the home row items, which stand here in their decompiled Java form (positional
 * constructors, no copy): the named constructors and copies their Kotlin callers use. The backdrop
 * focal point comes from the item's library row.
 */

/** A local file as a home row item (HomeAggregator's named form of the LocalItem constructor). */
fun LocalItem(
    id: String,
    title: String,
    poster: Uri?,
    backdrop: String?,
    videoUri: Uri?,
    isDocumentary: Boolean,
    mediaType: String?,
    sourceId: String?,
    year: Int?,
    overview: String?,
    tmdbId: Int?,
    genres: List<String>?,
    videoIdentity: String?,
    audioIdentity: String?,
    hdrIdentity: String?,
    logoPath: String?,
    logoUrl: String?,
    groupKey: String,
    sizeBytes: Long,
    seasonNumber: Int?,
    episodeNumber: Int?,
    seriesName: String?,
    targetEpisodeId: String?,
    semanticEntity: MediaEntity?,
    firstAddedDate: Long?,
    lastAddedDate: Long?,
): LocalItem = LocalItem(
    id, title, poster, backdrop, semanticEntity?.backdropFocalX, semanticEntity?.backdropFocalY, videoUri, videoUri != null,
    isDocumentary, mediaType, sourceId, year, overview, tmdbId, genres, videoIdentity, audioIdentity, hdrIdentity,
    logoPath, logoUrl, groupKey, sizeBytes, null, null, seasonNumber, episodeNumber, seriesName, targetEpisodeId,
    semanticEntity, firstAddedDate, lastAddedDate,
)

/** A series (several files of one show) as a home row item (HomeAggregator's named form). */
fun SeriesItem(
    key: String,
    title: String,
    poster: Uri?,
    backdrop: String?,
    channel: Uri?,
    isLive: Boolean,
    isDocumentary: Boolean,
    mediaType: String?,
    sourceId: String?,
    year: Int?,
    overview: String?,
    tmdbId: Int?,
    genres: List<String>?,
    videoIdentity: String?,
    audioIdentity: String?,
    hdrIdentity: String?,
    logoPath: String?,
    logoUrl: String?,
    groupKey: String,
    posterPath: String?,
    isSeries: Boolean,
    episodeCount: Int,
    localPath: String?,
    semanticEntity: MediaEntity?,
    firstAddedDate: Long?,
    lastAddedDate: Long?,
): SeriesItem = SeriesItem(
    key, title, poster, backdrop, semanticEntity?.backdropFocalX, semanticEntity?.backdropFocalY, channel, isLive,
    isDocumentary, mediaType, sourceId, year, overview, tmdbId, genres, videoIdentity, audioIdentity, hdrIdentity,
    logoPath, logoUrl, groupKey, posterPath, isSeries, episodeCount, localPath, semanticEntity,
    semanticEntity?.seriesName, firstAddedDate, lastAddedDate,
)

/** The same local item with another title and overview. */
fun LocalItem.copy(title: String = this.title, overview: String? = this.overview): LocalItem = LocalItem(
    id, title, thumbnailUri, backdropPath, backdropFocalX, backdropFocalY, mediaUri, isPlayable, isDocumentary,
    mediaType, sourceId, year, overview, tmdbId, genres as List<String>?, videoIdentity, audioIdentity, hdrIdentity,
    logoPath, logoUrl, filePath, size, mimeType, duration, season, episode, seriesName, source, sourceEntity,
    firstAddedAt, lastAddedAt,
)

/** The same series item with another title and overview. */
fun SeriesItem.copy(title: String = this.title, overview: String? = this.overview): SeriesItem = SeriesItem(
    id, title, thumbnailUri, backdropPath, backdropFocalX, backdropFocalY, mediaUri, isPlayable, isDocumentary,
    mediaType, sourceId, year, overview, tmdbId, genres, videoIdentity, audioIdentity, hdrIdentity, logoPath,
    logoUrl, seriesKey, cover, isSeries, episodeCount, representativePath, sourceEntity, seriesName,
    firstAddedAt, lastAddedAt,
)
