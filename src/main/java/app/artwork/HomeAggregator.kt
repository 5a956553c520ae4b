/*
 * Builds the Home row list by reading cached rows from the ApiClient, grouping their media
 * entities by identity key, and turning each group into one ranked TrailerItem.
 * aggregateForTrigger holds a Mutex for the whole read and aggregation, so concurrent triggers run
 * one after another. Inside it, groupAndAggregate keys and splits the entities, and
 * addAggregateRow emits either a series row or a single-file collection. Each row is paired with a
 * timestamp that drives the final newest-first sort.
 */
package app.artwork

import android.net.Uri
import app.media3.MediaTitles
import app.remote.ApiClient
import app.trailer.AggregatedMedia
import app.trailer.MediaCollection
import app.trailer.TrailerItem
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class HomeAggregator(
    private val repository: ApiClient
) {

    /**
     * Held for the whole of aggregateForTrigger, so a second caller waits until the first has read
     * and aggregated.
     */
    private val lock = Mutex()

    /* ============================================================
       🧠 RANKING MAPS (SCORING SYSTEM)
    ============================================================ */

    private val videoQualityRanks = mapOf(
        "4K" to 40,
        "1080P" to 30,
        "720P" to 20,
        "SD" to 10,
    )

    /**
     * Used together with the video and audio maps to pick a series' best identity per file.
     * Strings not in a map rank 0, so they lose to any known label.
     */
    private val hdrRanks = mapOf(
        "Dolby Vision" to 40,
        "HDR10+" to 30,
        "HDR10" to 20,
        "HDR" to 10,
    )

    private val audioCodecRanks = mapOf(
        "Atmos" to 60,
        "DTS:X" to 50,
        "TrueHD" to 40,
        "DTS-HD" to 30,
        "AC3" to 20,
        "5.1" to 10,
        "7.1" to 10,
        "AAC" to 5,
    )

    /* ============================================================
       🚀 FAST AGGREGATION FUNCTION
    ============================================================ */

    suspend fun aggregateForTrigger(triggerName: String): List<TrailerItem> {
        // Taken before the lock, so the logged waitMs shows how long this trigger queued behind
        // another.
        val startedAt = System.currentTimeMillis()
        lock.withLock {
            val lockedAt = System.currentTimeMillis()

            // 1️⃣ Read the cached rows
            val sources = repository.fetchUserInfo()
            val readAt = System.currentTimeMillis()

            // 2️⃣ Make the cache the first and only source of truth. If a row keeps
            // duplicate parts, the TMDB/file grouping code below already merges them.
            val media = sources.map { it.media }

            // 3️⃣ THE ENGINE: MERGE, GROUP, AND RANK
            val rows = groupAndAggregate(media)
            val doneAt = System.currentTimeMillis()
            val elapsedMs = doneAt - startedAt
            // Only runs of 300 ms or more are logged. The total is split into lock wait, cache
            // read and aggregation time.
            if (elapsedMs >= 300L) {
                Timber.i(
                    "[HomeAggregate] slow trigger=%s rows=%d items=%d waitMs=%d readMs=%d aggregateMs=%d elapsedMs=%d",
                    triggerName,
                    sources.size,
                    rows.size,
                    lockedAt - startedAt,
                    readAt - lockedAt,
                    doneAt - readAt,
                    elapsedMs,
                )
            }
            // Returning from inside the inline withLock still releases the mutex on the way out.
            return rows
        }
    }

    /**
     * Grouping is two-level: first by identity key, then by normalized type within each key. The
     * result is sorted by each row's timestamp, descending, with the title key as tie-breaker.
     * Example: rows stamped 1700 and 1500 come out 1700 first.
     */
    private fun groupAndAggregate(entities: List<MediaEntity>): List<TrailerItem> {
        // Prefer TMDB identity. Files only fall back to title/path while TMDB metadata
        // is still missing, so same-title movies such as IT 1/2/3 stay separate.
        val grouped = entities.groupBy { e ->
            val type = classifyMediaType(e)
            // Example: tmdbId 42 with mediaType "movie" gives "TMDB_MOVIE_42". A file with no
            // tmdbId and a blank seriesName is keyed by its own path.
            when {
                e.tmdbId != null -> "TMDB_${type.uppercase()}_${e.tmdbId}"
                !e.seriesName.isNullOrBlank() -> "NAME_${e.seriesName}"
                else -> "FILE_${e.localPath}"
            }
        }

        // The Long is the sort timestamp produced by addAggregateRow.
        val aggregatedItems = mutableListOf<Pair<TrailerItem, Long>>()

        grouped.forEach { (rawKey, files) ->
            // Never mix movies and TV under a shared generated title key.
            val typedGroups = files.groupBy { classifyMediaType(it) }
            // Example: key "NAME_X" holding both tv and movie files becomes rows "NAME_X__TV" and
            // "NAME_X__MOVIE".
            if (typedGroups.size > 1) {
                Timber.w("⚠️ [Aggregation] Mixed types detected for key $rawKey (${typedGroups.keys}): split by normalized type")
                typedGroups.forEach { (type, group) ->
                    addAggregateRow(aggregatedItems, "${rawKey}__${type.uppercase()}", group)
                }
                return@forEach
            }
            addAggregateRow(aggregatedItems, rawKey, files)
        }

        // Keep Home order newest-first by raw file dateAdded, with title only as a
        // stable tie-breaker.
        return aggregatedItems.sortedWith(
            compareByDescending<Pair<TrailerItem, Long>> { it.second }
                .thenBy { MediaTitles.titleKey(it.first.displayTitle) }
        ).map { it.first }
    }

    /**
     * Expects a non-empty list, which groupBy guarantees, because both branches call first().
     */
    private fun addAggregateRow(
        output: MutableList<Pair<TrailerItem, Long>>,
        key: String,
        files: List<MediaEntity>,
    ) {
        // These are the first and last positive values in list order, not the minimum and maximum.
        // Example: dateAdded [0, 500, 300] gives first 500 and last 300.
        val firstDateAdded = files.map { it.dateAdded }.filter { it > 0L }.firstOrNull()
        val lastDateAdded = files.map { it.dateAdded }.filter { it > 0L }.lastOrNull()
        // With no positive dateAdded, the row sorts as 0, after every dated row.
        val sortTimestamp = lastDateAdded ?: 0L
        Timber.d(
            "[MediaSort] aggregate files=%d first=%s last=%s",
            files.size,
            firstDateAdded,
            lastDateAdded,
        )
        // A single file classified as tv is enough to make the whole group a series row.
        val mixedFallbackAsTv = files.any { classifyMediaType(it) == "tv" }
        val hasDocumentaryFile = files.any { it.isDocumentary || it.mediaType == "documentary" }
        // Path-keyed groups never count as multi-file, even when they hold several entries.
        val isMultiFileGroup = files.size > 1 && !key.startsWith("FILE_")

        // type decides movie vs tv — the caller already split the group so it is uniform.
        val type = when {
            mixedFallbackAsTv -> "tv"
            isMultiFileGroup && files.all { classifyMediaType(it) == "movie" } -> "movie"
            else -> "movie"
        }
        val isSeries = type == "tv"

        // Only groups of interest are logged, to limit debug noise.
        if (isMultiFileGroup || mixedFallbackAsTv || hasDocumentaryFile) {
            Timber.d("📊 [Aggregation] Key: $key | Type: $type | isSeries: $isSeries | Items: ${files.size}")
        }

        if (isSeries) {
            // maxByOrNull keeps the first file among equal ranks. A group whose files all lack a
            // value yields null.
            val bestVideo = files.map { it.videoIdentity }.filterNotNull().filter { it.isNotBlank() }.maxByOrNull { videoQualityRanks[it] ?: 0 }
            val bestHdr   = files.map { it.hdrIdentity   }.filterNotNull().filter { it.isNotBlank() }.maxByOrNull { hdrRanks[it]          ?: 0 }
            val bestAudio = files.map { it.audioIdentity }.filterNotNull().filter { it.isNotBlank() }.maxByOrNull { audioCodecRanks[it]   ?: 0 }

            // Prefers a file that has a poster, so the row shows artwork even if the first file
            // has none.
            val parent = files.firstOrNull { !it.posterPath.isNullOrEmpty() } ?: files.first()
            // childCount and hasVirtualStream mark this as a container row. Its streamUri stays
            // null because there is no single file to play.
            output += AggregatedMedia(
                itemId         = key,
                displayTitle   = MediaTitles.title(parent),
                posterUrl      = parent.posterPath?.let { Uri.parse(it) },
                backdropUrl    = files.firstOrNull { !it.backdropPath.isNullOrBlank() }?.backdropPath,
                streamUri      = null,
                isDocumentary  = hasDocumentaryFile,
                mediaType      = type,
                sourceId       = parent.sourceId,
                year           = parent.year,
                overview       = parent.overview,
                tmdbId         = parent.tmdbId,
                genres         = splitGenres(parent.genres),
                videoIdentity  = bestVideo,
                audioIdentity  = bestAudio,
                hdrIdentity    = bestHdr,
                logoPath       = parent.logoPath,
                logoUrl        = parent.logoUrl,
                trailerKey     = key,
                posterPath     = parent.posterPath,
                hasVirtualStream = isSeries,
                childCount     = files.size,
                seriesName     = parent.seriesName,
                logoItem       = parent,
                firstDateAdded = firstDateAdded,
                lastDateAdded  = lastDateAdded
            ) to sortTimestamp
            // The early return keeps series groups from also producing a collection row.
            return
        }

        // Movie group → MediaCollection from its first file (localPath is non-nullable here)
        val item = files.first()
        // Only the first file of a movie group is used. Its localPath serves as both the row id
        // and the stream URI.
        output += MediaCollection(
            itemId         = item.localPath,
            displayTitle   = MediaTitles.title(item),
            posterUrl      = item.posterPath?.let { Uri.parse(it) },
            backdropUrl    = item.backdropPath,
            streamUri      = Uri.parse(item.localPath),
            isDocumentary  = item.isDocumentary,
            mediaType      = item.mediaType,
            sourceId       = item.sourceId,
            year           = item.year,
            overview       = item.overview,
            tmdbId         = item.tmdbId,
            genres         = splitGenres(item.genres),
            videoIdentity  = item.videoIdentity,
            audioIdentity  = item.audioIdentity,
            hdrIdentity    = item.hdrIdentity,
            logoPath       = item.logoPath,
            logoUrl        = item.logoUrl,
            trailerKey     = item.localPath,
            fileSize       = item.fileSize,
            posterPath     = null,
            seasonNumber   = item.seasonNumber,
            episodeNumber  = item.episodeNumber,
            seriesName     = item.seriesName,
            logoItem       = item,
            firstDateAdded = firstDateAdded,
            lastDateAdded  = lastDateAdded
        ) to sortTimestamp
    }

    /**
     * Returns exactly one of "tv", "movie" or "unknown".
     */
    private fun classifyMediaType(entity: MediaEntity): String {
        // A null mediaType becomes an empty string here, which falls through to "unknown".
        val normalized = entity.mediaType?.trim()?.lowercase().orEmpty()
        // Substring checks mean values such as "TV Show" or "episode_item" count as tv. They are
        // tested before "movie", so tv wins when both appear.
        if (normalized.contains("tv") || normalized.contains("series") || normalized.contains("episode")) return "tv"
        if (normalized.contains("movie")) return "movie"
        // Only an exact "documentary" gets this split. It is tv when it has a series name or
        // season number, otherwise a movie.
        if (normalized == "documentary") {
            return if (!entity.seriesName.isNullOrBlank() || entity.seasonNumber != null) "tv" else "movie"
        }
        return "unknown"
    }

    /**
     * Example: "Drama, Action,,Drama" becomes [Drama, Action]. A null input stays null rather than
     * becoming an empty list.
     */
    private fun splitGenres(value: String?): List<String>? =
        value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.distinct()
}
