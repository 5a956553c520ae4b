package app.scraper

import androidx.lifecycle.LifecycleCoroutineScope
import app.decoding.AbstractDecoder
import app.media.model.SourceType
import app.media3.JunkDetector
import app.media3.SearchQuery
import app.remote.MediaRepository
import app.subtitle.CloudFileInfo
import app.subtitle.CollectionRepository
import app.subtitle.ResolverType
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import fn.a_2
import fn.c_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Schedules cloud scan scraping per source: keeps a lock and an in-flight batch counter for
 * each source, enqueues scrape batches and lets callers wait until a source has none in flight.
 */
class CloudScanCoordinator(
    private val settings: CollectionRepository,
    private val scraper: MediaRepository,
    private val scope: LifecycleCoroutineScope,
    private val mediaDao: MediaDao
) {
    /** Per-source lock handed to every scrape batch of that source. */
    private val batchChannels = ConcurrentHashMap<String, a_2>()

    /** Per-source count of scrape batches in flight; [awaitScrapeQueue] polls it. */
    private val inFlightCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** Enqueue local paths for background scraping. Non-blocking. */
    fun enqueueScrape(paths: List<String>, source: MediaSourceEntity, reason: String) {
        // An empty list returns before the counter is bumped, so it never makes awaitScrapeQueue
        // wait.
        if (paths.isEmpty()) return
        // Copied so later changes to the caller's list cannot reach the launched batch.
        val snapshot = paths.toList()
        // Every batch of one source id gets the same lock object, created on first use.
        val channel = batchChannels.getOrPut(source.id) { c_2() }
        val counter = inFlightCounts.getOrPut(source.id) { AtomicInteger(0) }
        // Counted before launching, so awaitScrapeQueue sees the batch even before its coroutine
        // starts; the counter goes to the batch with it.
        counter.incrementAndGet()
        scope.launch(Dispatchers.IO) {
            BootLoader.scrapeBatch(channel, source, reason, snapshot, counter, this@CloudScanCoordinator)
        }
    }

    /** Persists a scanned batch, then enqueues the eligible entities for scraping. Returns the batch size. */
    private suspend fun saveBatch(items: List<MediaEntity>, source: MediaSourceEntity): Int {
        scraper.saveAll(items)
        val paths = items.map { it.localPath }
        pw.c_2.a.f("[CloudScan] saved batch sourceId=%s count=%d", source.id, paths.size)
        // Only feature entities are scraped, but the returned count still includes every saved
        // item.
        val candidates = items.filter { it.isFeatureEntity() }.map { it.localPath }
        pw.c_2.a.b("[CloudScan] batch scrape candidates sourceId=%s total=%d eligible=%d", source.id, paths.size, candidates.size)
        enqueueScrape(candidates, source, "scan-batch")
        return paths.size
    }

    /** Enqueues the given paths again as a recovery pass. */
    private fun recoverBatch(paths: List<String>, source: MediaSourceEntity) {
        enqueueScrape(paths, source, "recovery")
    }

    /**
     * Directories always give false; otherwise provider fields decide when present, and isVideo is
     * the fallback.
     */
    private fun isExcludedType(type: SourceType, fileInfo: CloudFileInfo): Boolean {
        if (fileInfo.isDirectory) return false
        return when (type) {
            SourceType.EVVANOR -> {
                val category = fileInfo.extras["category"] as String?
                category?.let { it == "1" } ?: fileInfo.isVideo()
            }
            // Both fields must be present to be used; if either is missing, isVideo decides.
            SourceType.PAN123 -> {
                val fileType = fileInfo.extras["fileType"] as String?
                val resType = fileInfo.extras["resType"] as String?
                if (fileType != null && resType != null) fileType == "2" && resType == "1"
                else fileInfo.isVideo()
            }
            else -> fileInfo.isVideo()
        }
    }

    /** Polls every 300 ms until the source has no scrape batches in flight. */
    suspend fun awaitScrapeQueue(sourceId: String) {
        var waits = 0
        // A source with no counter counts as zero, so an unknown id returns at once.
        while ((inFlightCounts[sourceId]?.get() ?: 0) > 0) {
            // Logged on the first poll only, to avoid one line every 300 ms.
            if (waits == 0) {
                pw.c_2.a.f("[CloudScan] awaiting scrape queue sourceId=%s inFlight=%d", sourceId, inFlightCounts[sourceId]?.get() ?: 0)
            }
            waits++
            delay(300)
        }
        if (waits > 0) pw.c_2.a.f("[CloudScan] scrape queue drained sourceId=%s polls=%d", sourceId, waits)
    }

    /**
     * Repairs the metadata of a cloud entity: re-parses it when the stored title is not usable and
     * backfills the remote URL. Returns null when nothing needs repair.
     */
    private fun repairMetadata(
        entity: MediaEntity,
        fileInfo: CloudFileInfo,
        fileName: String?,
        queryOverride: SearchQuery
    ): MediaEntity? {
        val fileBacked = AbstractDecoder.deriveFileName(entity.localPath, entity.remoteUrl)
        // Backfill is needed when no file name can be derived from the local path or the remote
        // URL.
        val needsBackfill = fileBacked == null
        val query = AbstractDecoder.withEntityFallbacks(entity, queryOverride)
        val episode = query.episode
        val season = query.season
        val isTvSubject = query.isTv
        val stored = entity.title
        // Reparse only unmatched entities, and only when the parsed title is usable. Then either
        // the stored title is unusable or a TV episode override disagrees with the stored type,
        // season or episode.
        val needsReparse = entity.tmdbId == null && isUsableTitle(query.title, fileInfo.fileId) && (
            !isUsableTitle(entity.title, fileInfo.fileId) || run {
                if (!queryOverride.isTv || queryOverride.episode == null) false
                else entity.mediaType !in listOf("tv", "episode") || entity.seasonNumber != season
                    || entity.episodeNumber != episode
            })
        // Null tells the caller there is nothing to write.
        if (!needsBackfill && !needsReparse) return null

        pw.c_2.a.f(
            "[CloudScan][Metadata] repair fileId=%s name=%s backfillName=%s repairParsed=%s title='%s'->'%s' type=%s->%s season=%s->%s episode=%s->%s matched=%s",
            fileInfo.fileId,
            fileInfo.name,
            needsBackfill,
            needsReparse,
            stored,
            if (needsReparse) query.title else entity.title,
            entity.mediaType,
            if (needsReparse) { if (isTvSubject) "tv" else "movie" } else entity.mediaType,
            entity.seasonNumber,
            query.season,
            entity.episodeNumber,
            query.episode,
            entity.tmdbId
        )

        // updatedAt is refreshed on every repair; reparse fields fall back to the stored values.
        return entity.copy(
            title = if (needsReparse) query.title else entity.title,
            year = if (needsReparse) query.year else entity.year,
            mediaType = when {
                needsReparse && isTvSubject -> "tv"
                needsReparse -> "movie"
                else -> entity.mediaType
            },
            seriesName = if (needsReparse && isTvSubject) query.title else entity.seriesName,
            seasonNumber = if (needsReparse) query.season else entity.seasonNumber,
            episodeNumber = if (needsReparse) query.episode else entity.episodeNumber,
            updatedAt = System.currentTimeMillis(),
            videoIdentity = if (needsReparse) query.videoIdentity else entity.videoIdentity,
            hdrIdentity = if (needsReparse) query.hdrIdentity else entity.hdrIdentity,
            audioIdentity = if (needsReparse) query.audioIdentity else entity.audioIdentity,
            remoteUrl = when {
                // For PAN123 the remote URL always becomes fileName, even when no backfill is
                // needed and fileName is null.
                fileInfo.provider == ResolverType.PAN123 -> fileName
                needsBackfill -> fileName
                else -> entity.remoteUrl
            }
        )
    }

    /**
     * True when [title] is a real title: not blank, not only digits, not the cloud file id,
     * not a cloud key or placeholder, and not junk.
     */
    private fun isUsableTitle(title: String?, fileId: String?): Boolean {
        // A null title counts as blank.
        val trimmed = title?.trim() ?: ""
        // All digits, e.g. "12345", is rejected as a title.
        if (trimmed.isBlank() || trimmed.all { it.isDigit() }) return false
        // A null fileId never matches here.
        if (trimmed.equals(fileId, ignoreCase = true)) return false
        // Lowercased so the key prefixes match in any case, e.g. "Baidu:".
        val t = trimmed.lowercase()
        return !(t == "cloud media"
            || t.startsWith("evvanor:")
            || t.startsWith("baidu:")
            || t.startsWith("pan123:"))
            && !JunkDetector.isSevereJunk(trimmed)
    }
}
