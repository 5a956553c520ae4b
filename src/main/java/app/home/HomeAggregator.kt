/*
 * Turns the flat entity list from the remote API into home-screen rows. Entities are grouped by
 * TMDB id, series name or file path. A group whose entities classify to different types is split
 * further, and each final group becomes one SeriesItem or LocalItem. Rows are ordered by the
 * group's last added date, and each read-and-aggregate pass runs under a mutex.
 */
package app.home

import android.net.Uri
import app.items.LocalItem
import app.items.SeriesItem
import app.items.UnifiedItem
import app.media.sync.RemoteApi
import app.media5.MediaTitleResolver
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeAggregator(val repository: RemoteApi) {

    /**
     * These are the quality ladders for bestOf. Keys match exactly, including case, and unlisted
     * labels rank 0. audioRanks holds HDR formats and is applied to hdrIdentity, while hdrRanks
     * holds audio formats and is applied to audioIdentity.
     */
    private val resolutionRanks = mapOf("4K" to 40, "1080P" to 30, "720P" to 20, "SD" to 10)
    private val audioRanks = mapOf("Dolby Vision" to 40, "HDR10+" to 30, "HDR10" to 20, "HDR" to 10)
    private val hdrRanks = mapOf("Atmos" to 60, "DTS:X" to 50, "TrueHD" to 40, "DTS-HD" to 30, "AC3" to 20, "5.1" to 10, "7.1" to 10, "AAC" to 5)
    private val mutex = Mutex()

    /**
     * The order of checks matters: tv, series or episode wins before movie, so "TV Movie" gives
     * tv. Only an exact "documentary" after trim and lowercase is examined further; it becomes tv
     * when it has a series name or season. Null or any other value gives unknown.
     */
    private fun classifyMediaType(entity: MediaEntity): String {
        val mt = entity.mediaType?.trim()?.lowercase() ?: ""
        return when {
            mt.contains("tv") || mt.contains("series") || mt.contains("episode") -> "tv"
            mt.contains("movie") -> "movie"
            mt == "documentary" -> {
                if (!entity.seriesName.isNullOrBlank() || entity.seasonNumber != null) "tv" else "movie"
            }
            else -> "unknown"
        }
    }

    /**
     * reason appears only in the slow log. Example: lock acquired at 50 ms, read done at 250,
     * aggregate done at 320 logs waitMs=50, readMs=200, aggregateMs=70, elapsedMs=320.
     */
    suspend fun loadAggregatedRows(reason: String): List<UnifiedItem> {
        val totalStart = System.currentTimeMillis()
        return mutex.withLock {
            val waitEnd = System.currentTimeMillis()
            val allWithUserData = repository.getAll()
            val readEnd = System.currentTimeMillis()
            val rows = aggregate(allWithUserData)
            val end = System.currentTimeMillis()
            val elapsed = end - totalStart
            if (elapsed >= 300L) {
                timber.log.Timber.i(
                    "[HomeAggregate] slow trigger=%s rows=%d items=%d waitMs=%d readMs=%d aggregateMs=%d elapsedMs=%d",
                    reason, allWithUserData.size, rows.size, waitEnd - totalStart, readEnd - waitEnd, end - readEnd, elapsed
                )
            }
            return@withLock rows
        }
    }

    /**
     * Null and blank labels are dropped before ranking. maxByOrNull keeps the first label on ties
     * and returns null when none remain, so ["1080P", null, "4K"] gives 4K.
     */
    private fun bestOf(labels: List<String?>, ranks: Map<String, Int>): String? {
        return labels.filterNotNull().filter { it.isNotBlank() }.maxByOrNull { ranks[it] ?: 0 }
    }

    /**
     * Null stays null, an empty string gives an empty list, and "Drama, Action,,Drama" gives
     * [Drama, Action].
     */
    private fun splitGenres(raw: String?): List<String>? {
        if (raw == null) return null
        return raw.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    private fun MutableList<Pair<Any, Long>>.addAggregatedRow(
        key: String,
        entities: List<MediaEntity>,
    ) {
        // Dates of 0 or less are dropped, and first and last follow list order rather than min and
        // max. For example, [0, 500, 200] gives first 500 and last 200, so the row sorts by 200;
        // with no valid date it sorts as 0.
        val dates = entities.map { it.dateAdded }.filter { it > 0L }
        val firstAdded = dates.firstOrNull()
        val lastAdded = dates.lastOrNull()
        val sortDate = lastAdded ?: 0L
        timber.log.Timber.d(
            "[MediaSort] aggregate files=%d first=%s last=%s",
            entities.size, firstAdded, lastAdded
        )

        // Determine if it's a series: explicit tv types or presence of season/series metadata
        val isSeries = entities.any { classifyMediaType(it) == "tv" }
        val isDoc = entities.any { it.isDocumentary || it.mediaType == "documentary" }

        // FILE_ keys never count as multi-file, even when several entities share one path.
        val hasMultipleFiles = entities.size > 1 && !key.startsWith("FILE_")
        // This resolves to tv only when isSeries is true; every other case gives movie.
        val effectiveType = when {
            isSeries -> "tv"
            hasMultipleFiles && entities.all { classifyMediaType(it) == "movie" } -> "movie"
            else -> "movie"
        }

        if (hasMultipleFiles || isSeries || isDoc) {
            timber.log.Timber.d("📊 [Aggregation] Key: $key | Type: $effectiveType | isSeries: $isSeries | Items: ${entities.size}")
        }

        // A series row combines the whole group: the best label per quality axis across all files,
        // metadata from one chosen entity, and episodeCount as the number of entities.
        if (isSeries) {
            val bestVideo = bestOf(entities.map { it.videoIdentity }, resolutionRanks)
            val bestHdr = bestOf(entities.map { it.hdrIdentity }, audioRanks)
            val bestAudio = bestOf(entities.map { it.audioIdentity }, hdrRanks)

            // Prefer the first entity that has a poster
            val semanticEntity = entities.firstOrNull { !it.posterPath.isNullOrEmpty() } ?: entities.first()
            val title = MediaTitleResolver.titleFor(semanticEntity)

            val poster = semanticEntity.posterPath?.let { Uri.parse(it) }
            // The backdrop may come from a different entity than the poster.
            val backdrop = entities.firstNotNullOfOrNull { it.backdropPath?.takeIf { it.isNotBlank() } }

            add(
                SeriesItem(
                    key = key,
                    title = title,
                    poster = poster,
                    backdrop = backdrop,
                    channel = null,
                    isLive = false,
                    isDocumentary = isDoc,
                    mediaType = effectiveType,
                    sourceId = semanticEntity.sourceId,
                    year = semanticEntity.year,
                    overview = semanticEntity.overview,
                    tmdbId = semanticEntity.tmdbId,
                    genres = splitGenres(semanticEntity.genres),
                    videoIdentity = bestVideo,
                    audioIdentity = bestAudio,
                    hdrIdentity = bestHdr,
                    logoPath = semanticEntity.logoPath,
                    logoUrl = semanticEntity.logoUrl,
                    groupKey = key,
                    posterPath = semanticEntity.posterPath,
                    isSeries = isSeries,
                    episodeCount = entities.size,
                    localPath = semanticEntity.localPath,
                    semanticEntity = semanticEntity,
                    firstAddedDate = firstAdded,
                    lastAddedDate = lastAdded
                ) to sortDate
            )
        } else {
            // Metadata comes from the first entity only. The other entities affect just the dates
            // and isDoc, and LocalItem uses this entity's own isDocumentary flag.
            val entity = entities.first()
            val title = MediaTitleResolver.titleFor(entity)
            val mediaPoster = entity.posterPath?.let { Uri.parse(it) }
            val mediaBackdrop = entity.backdropPath

            add(
                LocalItem(
                    id = entity.localPath,
                    title = title,
                    poster = mediaPoster,
                    backdrop = mediaBackdrop,
                    videoUri = Uri.parse(entity.localPath),
                    isDocumentary = entity.isDocumentary,
                    mediaType = entity.mediaType,
                    sourceId = entity.sourceId,
                    year = entity.year,
                    overview = entity.overview,
                    tmdbId = entity.tmdbId,
                    genres = splitGenres(entity.genres),
                    videoIdentity = entity.videoIdentity,
                    audioIdentity = entity.audioIdentity,
                    hdrIdentity = entity.hdrIdentity,
                    logoPath = entity.logoPath,
                    logoUrl = entity.logoUrl,
                    groupKey = entity.localPath,
                    sizeBytes = entity.fileSize,
                    seasonNumber = entity.seasonNumber,
                    episodeNumber = entity.episodeNumber,
                    seriesName = entity.seriesName,
                    targetEpisodeId = null,
                    semanticEntity = entity,
                    firstAddedDate = firstAdded,
                    lastAddedDate = lastAdded
                ) to sortDate
            )
        }
    }

    private fun aggregate(list: List<MediaEntity>): List<UnifiedItem> {
        // Only TMDB keys embed the classified type, e.g. TMDB_TV_1399, so a TMDB id shared by a
        // movie and a tv entity already forms two groups.
        val groups = list.groupBy { entity ->
            val mType = classifyMediaType(entity)
            if (entity.tmdbId != null) "TMDB_${mType.uppercase()}_${entity.tmdbId}"
            else if (!entity.seriesName.isNullOrBlank()) "NAME_${entity.seriesName}"
            else "FILE_${entity.localPath}"
        }

        // The sort is stable and groupBy keeps first-appearance order, so rows with equal dates
        // stay in input order.
        val aggregatedPairs = mutableListOf<Pair<Any, Long>>()

        groups.forEach { (key, entities) ->
            // Split by normalized semantic type so TV never mixes with movie/documentary rows.
            val byNormalizedType = entities.groupBy { classifyMediaType(it) }
            
            // Sub-rows get a type suffix, e.g. NAME_Foo__TV and NAME_Foo__UNKNOWN, which keeps
            // their keys distinct.
            if (byNormalizedType.size > 1) {
                timber.log.Timber.w("⚠️ [Aggregation] Mixed types detected for key $key (${byNormalizedType.keys}): split by normalized type")
                byNormalizedType.forEach { (mType, subEntities) ->
                    aggregatedPairs.addAggregatedRow("${key}__${mType.uppercase()}", subEntities)
                }
            } else {
                aggregatedPairs.addAggregatedRow(key, entities)
            }
        }
        // Sort all rows by last added date DESC (last file added to group)
        return aggregatedPairs.sortedWith(compareByDescending { it.second })
            .map { it.first as UnifiedItem }
    }
}
