/*
 * Walks one cloud-drive scope breadth-first and turns each file that passes needsRepair into a
 * media row keyed by the scheme and host of its playback URL. New rows are inserted in batches of
 * ten. Stored rows get their title, episode and URL fields patched in one update at the end.
 * Inserted batches, and stored rows still lacking a TMDB id, scrape date or poster, go to
 * enqueueScrape, which serialises jobs per source with a Mutex and counts them with an
 * AtomicInteger. awaitScrapeQueue polls that count, so callers who need scraping finished must
 * call it after scan returns.
 */
package app.scrape

import androidx.lifecycle.LifecycleCoroutineScope
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.CloudDriveRegistry
import app.cloud.resolver.SourceType
import app.media.sync.RemoteApi
import app.media5.FileNameParser
import app.media5.JunkDetector
import app.media5.ParsedInfo
import app.scan.ScanScopeInput
import app.ui.util.AppUtils
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** 云盘扫描：保存扫描结果、修复元数据，并按媒体源调度刮削任务。 */
class CloudScanCoordinator(
    private val providerRegistry: CloudDriveRegistry,
    internal val repository: RemoteApi,
    private val scope: LifecycleCoroutineScope,
    private val mediaDao: MediaDao,
) {
    /**
     * One Mutex per source id, created on first use and kept for the life of this object, so
     * scrape jobs of one source run one at a time while different sources can overlap.
     */
    private val sourceChannels = ConcurrentHashMap<String, Mutex>()
    /**
     * Jobs launched but not yet finished, per source id; enqueueScrape raises the count before
     * launching and lowers it in finally.
     */
    private val inFlightCounts  = ConcurrentHashMap<String, AtomicInteger>()

    /**
     * Directories never pass. EVVANOR trusts its category metadata and PAN123 needs fileType "2"
     * with resType "1"; each falls back to isVideoFile only when those keys are absent. scan uses
     * this as the filter for which files become media rows.
     */
    fun needsRepair(sourceType: SourceType, file: CloudDriveFile): Boolean = when {
        file.isDirectory -> false
        sourceType == SourceType.EVVANOR -> {
            val category = file.playMeta["category"]
            if (category != null) category == "1" else file.isVideoFile()
        }
        sourceType == SourceType.PAN123 -> {
            val fileType = file.playMeta["fileType"]
            val resType = file.playMeta["resType"]
            if (fileType == null || resType == null) file.isVideoFile() else fileType == "2" && resType == "1"
        }
        else -> file.isVideoFile()
    }

    fun repairMetadata(
        existing: MediaEntity,
        file: CloudDriveFile,
        freshUrl: String?,
        parsed: ParsedInfo,
    ): MediaEntity? {
        // True when no file name can be resolved from the stored localPath or remoteUrl; in that
        // case remoteUrl is replaced with freshUrl.
        val needLocalPath = AppUtils.resolveFileName(existing.localPath, existing.remoteUrl) == null
        // 结合已有条目补全解析结果
        val merged = AppUtils.withEntityMetadata(existing, parsed)
        // The fileId receiver lets isRealTitle reject a title that is just the file id.
        val currentTitleWeak = !file.fileId.isRealTitle(existing.title)
        val parsedTitleStrong = file.fileId.isRealTitle(merged.cleanTitle)
        // The parsed result also beats a real stored title when it names an episode the row lacks,
        // e.g. a row stored as movie, or as tv season 1 episode 2, while the name parses to season
        // 1 episode 3.
        val parsedBetterThanExisting = currentTitleWeak ||
            (
                parsed.isTvShow &&
                    parsed.episode != null &&
                    (
                        existing.mediaType !in listOf("tv", "episode") ||
                            existing.seasonNumber != merged.season ||
                            existing.episodeNumber != merged.episode
                    )
            )
        // Title fields are rewritten only while the row has no tmdbId, so matched rows keep their
        // scraped metadata; null tells scan there is nothing to update.
        val needParsedRepair = existing.tmdbId == null && parsedTitleStrong && parsedBetterThanExisting
        if (!needLocalPath && !needParsedRepair) return null

        Timber.i(
            "[CloudScan][Metadata] repair fileId=%s name=%s backfillName=%s repairParsed=%s title='%s'->'%s' type=%s->%s season=%s->%s episode=%s->%s matched=%s",
            file.fileId,
            file.name,
            needLocalPath,
            needParsedRepair,
            existing.title,
            if (needParsedRepair) merged.cleanTitle else existing.title,
            existing.mediaType,
            if (needParsedRepair) if (merged.isTvShow) "tv" else "movie" else existing.mediaType,
            existing.seasonNumber,
            merged.season,
            existing.episodeNumber,
            merged.episode,
            existing.tmdbId,
        )

        // Fields not gated by needParsedRepair keep their stored values, except lastScanned and
        // remoteUrl, which PAN123 rows always refresh and other providers refresh only when the
        // local path needed backfill.
        return existing.copy(
            title = if (needParsedRepair) merged.cleanTitle else existing.title,
            year = if (needParsedRepair) merged.year else existing.year,
            mediaType = if (needParsedRepair) if (merged.isTvShow) "tv" else "movie" else existing.mediaType,
            seriesName = if (needParsedRepair && merged.isTvShow) merged.cleanTitle else existing.seriesName,
            seasonNumber = if (needParsedRepair) merged.season else existing.seasonNumber,
            episodeNumber = if (needParsedRepair) merged.episode else existing.episodeNumber,
            lastScanned = System.currentTimeMillis(),
            remoteUrl = if (file.provider == SourceType.PAN123 || needLocalPath) freshUrl else existing.remoteUrl,
            videoIdentity = if (needParsedRepair) merged.videoIdentity else existing.videoIdentity,
            audioIdentity = if (needParsedRepair) merged.audioIdentity else existing.audioIdentity,
            hdrIdentity = if (needParsedRepair) merged.hdrIdentity else existing.hdrIdentity,
        )
    }

    /** 保存一批媒体，并把其中可刮削的条目加入刮削队列；返回本批数量。 */
    suspend fun saveBatch(
        batch: List<MediaEntity>,
        source: MediaSourceEntity,
    ): Int {
        // Insertion comes first because the queued job receives only local paths, not the
        // entities.
        repository.insertAll(batch)
        val savedPaths = batch.map { it.localPath }
        Timber.i("[CloudScan] saved batch sourceId=%s count=%d", source.id, savedPaths.size)
        // Only rows accepted by MediaFilter.isCandidate are queued, but the return value counts
        // the whole batch.
        val candidates = batch.filter { MediaFilter.isCandidate(it) }.map { it.localPath }
        Timber.d("[CloudScan] batch scrape candidates sourceId=%s total=%d eligible=%d", source.id, savedPaths.size, candidates.size)
        enqueueScrape(candidates, source, "scan-batch")
        return savedPaths.size
    }

    /**
     * Shares the per-source queue with scan batches; only the reason string passed on differs.
     */
    fun enqueueRecoveryScrape(paths: List<String>, source: MediaSourceEntity) {
        enqueueScrape(paths, source, "recovery")
    }

    /** 把路径加入该源的刮削队列：同一源共用一把锁，在途计数供 [awaitScrapeQueue] 等待。 */
    fun enqueueScrape(paths: List<String>, source: MediaSourceEntity, reason: String) {
        // An empty list returns before touching the maps, so no lock or counter is created and
        // nothing is launched.
        if (paths.isEmpty()) return
        // A copy, so later changes to a mutable list the caller passed cannot alter what the job
        // sees.
        val snapshot = paths.toList()
        val mutex = sourceChannels.getOrPut(source.id) { Mutex() }
        val inFlight = inFlightCounts.getOrPut(source.id) { AtomicInteger(0) }
        // Counted before launch rather than inside the coroutine, so an awaitScrapeQueue call made
        // right after enqueueScrape already sees the job.
        inFlight.incrementAndGet()
        scope.launch(Dispatchers.IO) {
            try {
                // Holding the source mutex for the whole scrapeQueuedPaths run keeps two batches
                // of one source from scraping at once.
                mutex.withLock { scrapeQueuedPaths(this@CloudScanCoordinator, snapshot, source, reason) }
            } finally {
                // In finally, so a scrape that throws or is cancelled still lowers the count that
                // awaitScrapeQueue polls.
                inFlight.decrementAndGet()
            }
        }
    }

    /** 等待该源的扫描刮削队列消化完毕。 */
    suspend fun awaitScrapeQueue(sourceId: String) {
        // Polls every 300 ms instead of suspending on a signal; a source id that was never
        // enqueued reads as 0 and returns at once.
        var polls = 0
        while ((inFlightCounts[sourceId]?.get() ?: 0) > 0) {
            // Logs only before the first wait and once after draining, not on every poll.
            if (polls == 0) Timber.i(
                "[CloudScan] awaiting scrape queue sourceId=%s inFlight=%d",
                sourceId,
                inFlightCounts[sourceId]?.get() ?: 0,
            )
            polls++
            delay(300)
        }
        if (polls > 0) Timber.i("[CloudScan] scrape queue drained sourceId=%s polls=%d", sourceId, polls)
    }

    /**
     * Scans [scanScope] of one cloud source breadth-first from its folder (the scope's locator:
     * a path for BAIDUPAN, a folder id for the others). New files are saved every 10 through
     * [saveBatch], stored rows get [repairMetadata], rows still lacking metadata go to
     * [enqueueRecoveryScrape], and the scope's files are marked seen. [task] gets the count of
     * files found (at most every 500 ms, and once at the end); that count is returned.
     */
    suspend fun scan(
        source: MediaSourceEntity,
        scanScope: ScanScopeInput,
        task: suspend (Int) -> Unit,
    ): Int {
        // A missing provider or a failed verify throws before any folder is listed.
        val provider = providerRegistry.findProvider(source)
            ?: throw IllegalStateException("No cloud-drive provider registered for ${source.type}")
        provider.verify(source).getOrThrow()
        // A missing or blank locator becomes null, which is queued as the root folder key.
        val rootKey = scanScope.locatorValue?.takeIf { it.isNotBlank() }
        Timber.i(
            "[ScopeScan][Cloud] start sourceId=%s type=%s scopeId=%s folder=%s display=%s",
            source.id, source.type, scanScope.scopeId, rootKey, scanScope.displayPath,
        )
        val directoryQueue = ArrayDeque<String?>()
        directoryQueue.add(rootKey)
        // A key already listed is skipped if it is queued again; the null root counts as a key
        // too.
        val visited = HashSet<String?>()
        val pending = ArrayList<MediaEntity>()
        val repairedEntities = ArrayList<MediaEntity>()
        val recoveryPaths = ArrayList<String>()
        val seenPaths = ArrayList<String>()
        var discovered = 0
        var lastProgressAt = 0L
        while (directoryQueue.isNotEmpty()) {
            val folderKey = directoryQueue.removeFirst()
            if (!visited.add(folderKey)) continue
            // A listing failure aborts the whole scan: rows still pending are not saved, and
            // repairs, seen-marking and recovery scraping are skipped.
            val files = provider.resolvePath(source, folderKey).getOrElse { error ->
                Timber.e(error, "[CloudScan] list failed sourceId=%s parent=%s", source.id, folderKey)
                throw error
            }
            for (file in files) {
                if (file.isDirectory) {
                    // BAIDUPAN folders are queued by path and every other type by fileId, the same
                    // convention as the scope locator.
                    directoryQueue.add(if (source.type == app.scan.SourceType.BAIDUPAN) file.path else file.fileId)
                    continue
                }
                // Uses the file's own provider type, not the source's, to choose the media check.
                if (!needsRepair(file.provider, file)) continue
                discovered += 1
                val playbackUrl = provider.createUrl(source.id, file)
                val uri = android.net.Uri.parse(playbackUrl)
                val localPath = uri?.scheme?.let { scheme -> uri.host?.let { host -> "$scheme://$host" } }
                    ?: throw IllegalStateException("Provider returned invalid cloud playback URI for ${file.name}")
                // Recorded for new and stored rows alike, so markScopeFilesSeen covers every media
                // file found in the scope.
                seenPaths.add(localPath)
                val parsed = FileNameParser.parse(file.name)
                // Hidden rows are included, so a hidden file is repaired rather than inserted
                // again.
                val existing = mediaDao.getByPathAndSourceIncludingHidden(localPath, source.id)
                if (existing == null) {
                    pending.add(
                        MediaEntity(
                            localPath = localPath,
                            sourceId = source.id,
                            title = parsed.title,
                            year = parsed.year,
                            mediaType = if (parsed.isTvShow) "tv" else "movie",
                            seriesName = if (parsed.isTvShow) parsed.title else null,
                            seasonNumber = parsed.season,
                            episodeNumber = parsed.episode,
                            sourceType = source.type,
                            remoteUrl = playbackUrl,
                            parentPath = file.path.substringBeforeLast('/', ""),
                            fileSize = file.size,
                            videoIdentity = parsed.videoIdentity,
                            hdrIdentity = parsed.hdrIdentity,
                            audioIdentity = parsed.audioIdentity,
                            scopeId = scanScope.scopeId,
                        ),
                    )
                } else {
                    // Repairs are collected and written in one updateAll after the walk, unlike
                    // new rows, which are flushed every ten.
                    repairMetadata(existing, file, playbackUrl, parsed)?.let { repairedEntities.add(it) }
                    val posterPath = existing.posterPath
                    // Checks the stored row, not the repaired copy, so a row missing any of these
                    // three is queued even if it was just repaired.
                    if (existing.tmdbId == null || existing.lastScrapeDate == null || posterPath.isNullOrBlank()) {
                        recoveryPaths.add(localPath)
                    }
                }
                // Flushing every ten new rows lets scraping start before the whole tree has been
                // listed.
                if (pending.size >= 10) {
                    saveBatch(pending.toList(), source)
                    pending.clear()
                }
                val now = System.currentTimeMillis()
                // lastProgressAt starts at 0, so the first media file always reports; after that,
                // reports come at most every 500 ms.
                if (now - lastProgressAt >= 500L) {
                    task(discovered)
                    lastProgressAt = now
                }
            }
        }
        // Saves the remainder of fewer than ten rows.
        if (pending.isNotEmpty()) saveBatch(pending.toList(), source)
        if (repairedEntities.isNotEmpty()) repository.updateAll(repairedEntities)
        if (seenPaths.isNotEmpty()) {
            // Runs only with a non-empty list, stamping this scope's found rows with the current
            // time; the returned count is only logged.
            val marked = mediaDao.markScopeFilesSeen(source.id, scanScope.scopeId, seenPaths, System.currentTimeMillis())
            Timber.i("[ScopeScan][Cloud] marked seen sourceId=%s scopeId=%s count=%d", source.id, scanScope.scopeId, marked)
        }
        // enqueueScrape ignores an empty list. scan returns without waiting for queued scrapes.
        enqueueRecoveryScrape(recoveryPaths, source)
        // Final report, sent regardless of the 500 ms throttle.
        task(discovered)
        Timber.i(
            "[CloudScan] complete sourceId=%s scopeId=%s discovered=%d repaired=%d",
            source.id, scanScope.scopeId, discovered, repairedEntities.size,
        )
        return discovered
    }

    private companion object {
        /** 片名为空、全数字、与 fileId 相同、为占位名或严重垃圾名时，不视为真实片名。 */
        private fun String.isRealTitle(title: String?): Boolean {
            // ifBlank with return false exits for null, empty or whitespace-only titles.
            val trimmed = title?.trim().orEmpty().ifBlank { return false }
            if (trimmed.all(Char::isDigit)) return false
            if (trimmed.equals(this, ignoreCase = true)) return false
            // Rejects the generic name and provider-prefixed ids; the ROOT locale keeps
            // lowercasing independent of the device language.
            if (trimmed.lowercase(Locale.ROOT).let { n ->
                    n == "cloud media" || n.startsWith("evvanor:") ||
                        n.startsWith("baidu:") || n.startsWith("pan123:")
                }
            ) {
                return false
            }
            return !JunkDetector.isSeverelyJunk(trimmed)
        }
    }
}
