package app.scrape

import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaEntity

/**
 * A new media row for a file found by the WebDAV scope scan, under the column names that
 * [WebDavScopeScanner] gives (an older form of the media table): releaseYear is year, posterUrl
 * the poster path, rating the TMDB rating, streamUrl the remote URL, createdAt the date added,
 * updatedAt the last scan time, folderPath the parent path, and cast and director the actor and
 * director JSON. The table has no column for an episode title or a quality label, so those are
 * not stored.
 */
@Suppress("UNUSED_PARAMETER")
fun MediaEntity(
    localPath: String,
    sourceId: String,
    title: String,
    releaseYear: Int?,
    posterUrl: String?,
    rating: Float?,
    mediaType: String,
    seriesName: String?,
    seasonNumber: Int?,
    episodeNumber: Int?,
    episodeTitle: String?,
    cast: String?,
    director: String?,
    streamUrl: String?,
    createdAt: Long,
    updatedAt: Long,
    quality: String?,
    sourceType: SourceType,
    folderPath: String?,
    fileSize: Long,
    videoIdentity: String?,
    audioIdentity: String?,
    hdrIdentity: String?,
    scopeId: String?,
): MediaEntity = MediaEntity(
    localPath = localPath,
    sourceId = sourceId,
    title = title,
    year = releaseYear,
    mediaType = mediaType,
    seriesName = seriesName,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    posterPath = posterUrl,
    dateAdded = createdAt,
    lastScanned = updatedAt,
    sourceType = sourceType,
    remoteUrl = streamUrl,
    parentPath = folderPath,
    fileSize = fileSize,
    videoIdentity = videoIdentity,
    audioIdentity = audioIdentity,
    hdrIdentity = hdrIdentity,
    tmdbRating = rating,
    scopeId = scopeId,
    actorsJson = cast,
    directorsJson = director,
)
