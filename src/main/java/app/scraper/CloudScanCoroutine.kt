/*
 * Walks a cloud-drive source breadth-first from a start folder, turning each kept video file into
 * either a new MediaEntity or a repair of the stored one, and returns how many videos passed the
 * filters. The coordinator supplies the provider registry, the DAO or repository, title repair,
 * batch inserts and the recovery scrape, while this callable owns the queue, visited set and
 * counters for one run. New rows are inserted in batches of ten during the walk. Leftover inserts,
 * repository repairs, scope seen-marks and the recovery scrape run only after the queue drains or
 * the scan aborts. Directory contexts are built only for PAN123 sources, where they drive title
 * parsing, remote URLs and parent paths.
 */
package app.scraper

import android.net.Uri
import app.cloud.PagedCloudDriveProvider
import app.cloud.Pan123Contexts
import cloud.norriren.Pan123DirectoryContext
import app.log.AppLog
import app.media.model.ScanScopeInput
import app.media.model.SourceType
import app.media3.MediaTitleParser
import app.pan123.Credentials
import app.scope.markScopeSeen
import app.cloud.resolver.ErrorCode as ApiErrorCode
import app.cloud.resolver.CloudDriveError as ApiException
import app.subtitle.CloudFileInfo
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Breadth-first scan of a cloud-drive source: lists directories, records new video files,
 * repairs stored entries and reports progress. Returns the number of discovered videos.
 */
class CloudScanCoroutine(
    private val coordinator: CloudScanCoordinator,
    private val sourceEntity: MediaSourceEntity,
    private val scopeInput: ScanScopeInput?,
    private val onProgress: suspend (Int) -> Unit
) : suspend (CoroutineScope) -> Int {

    /**
     * The CoroutineScope argument is never read. The result is the discovered count, which
     * includes videos that were already stored.
     */
    override suspend fun invoke(scope: CoroutineScope): Int {
        // A source type with no registered provider fails the whole scan with
        // IllegalStateException before anything is listed.
        val provider = coordinator.providerRegistry.providerFor(sourceEntity)
            ?: error("No cloud-drive provider registered for ${sourceEntity.type}")
        AppLog.info("[CloudScan] start sourceId=%s sourceType=%s", sourceEntity.id, sourceEntity.type)
        // prepare must succeed before any listing, and its failure is rethrown as is.
        provider.prepare(sourceEntity).getOrThrow()

        // Start folder: the scope's folder if set, otherwise the 123 Pan root from the stored credentials.
        val rootFolderId: String? = scopeInput?.locatorValue?.takeUnless { it.isBlank() }
            ?: if (sourceEntity.type != SourceType.PAN123) {
                // A non-PAN123 source with no scope folder starts from null, which is passed to
                // the provider as the parent id and also serves as a key in the map and set below.
                null
            } else {
                // For PAN123, credentials that fail to parse or carry no rootFolderId fall back to
                // "0". A locator made only of spaces counts as absent, so it also ends up here.
                runCatching {
                    Gson().fromJson(sourceEntity.credentials, Credentials::class.java).rootFolderId
                }.getOrNull() ?: "0"
            }

        // Maps each directory id to the context it is listed under. A missing or null entry means
        // titles come from MediaTitleParser and remote URLs come straight from the provider.
        // LinkedHashMap accepts the null root key.
        val directoryContexts = LinkedHashMap<String?, Pan123DirectoryContext?>()
        if (sourceEntity.type == SourceType.PAN123) {
            // The root context seeds every child context built during the walk.
            directoryContexts[rootFolderId] = Pan123Contexts.resolveRoot(
                provider,
                sourceEntity,
                rootFolderId ?: "0",
                scopeInput?.displayPath,
                coordinator.mediaDao
            )
        }

        // The FIFO queue gives breadth-first order. Children are checked only against visitedDirs,
        // so an id can be queued twice, and the second copy is skipped when it is dequeued.
        val pendingDirs = ArrayDeque<String?>()
        pendingDirs.add(rootFolderId)
        val visitedDirs = LinkedHashSet<String?>()
        // Buffers new rows and is flushed through insertBatch once ten accumulate.
        val pendingInserts = ArrayList<MediaEntity>()
        // Holds stable paths of stored entries that lack a tmdbId, a scrape date or a poster; they
        // are handed to the recovery scrape after the walk.
        val needsScrape = ArrayList<String>()
        // Used for logging and, when there is no DAO, for a single updateMedia call after the
        // walk.
        val repaired = ArrayList<MediaEntity>()
        var discovered = 0
        var added = 0
        var skippedSmall = 0
        var skippedPromo = 0
        // Starting at zero makes the first kept file report progress immediately.
        var lastProgressAt = 0L
        // Holds the stable path of every kept file, new or stored, so it can later be marked seen
        // for the scope.
        val seenPaths = ArrayList<String>()
        val failedDirs = ArrayList<String>()
        AppLog.info(
            "[ScopeScan][Cloud] start sourceId=%s type=%s scopeId=%s folderId=%s display=%s",
            sourceEntity.id, sourceEntity.type, scopeInput?.scopeId, scopeInput?.locatorValue, scopeInput?.displayPath
        )

        var aborted = false
        var directories = 0
        var firstError: String? = null
        // Counts incomplete paged listings in a row, and any complete listing resets it to zero.
        var consecutiveFailures = 0

        while (pendingDirs.isNotEmpty() && !aborted) {
            // The check runs before dequeuing. Once 5000 directories have been listed, any entry
            // still queued fails the scan, even one that was already visited.
            if (directories >= 5000) {
                error("Cloud drive scan exceeded 5000 directories")
            }
            val parentId = pendingDirs.removeFirst()
            // directories counts first visits only.
            if (!visitedDirs.add(parentId)) continue
            directories++

            val files: List<CloudFileInfo>
            if (provider is PagedCloudDriveProvider) {
                // An incomplete listing still yields the items from the pages that did load, and
                // those files are processed below.
                val listing = provider.listDirectory(sourceEntity, parentId)
                files = listing.items
                if (listing.isComplete) {
                    consecutiveFailures = 0
                } else {
                    val failure = listing.error
                    AppLog.error(
                        failure,
                        "[CloudScan] list incomplete sourceId=%s parent=%s pagesLoaded=%d keptItems=%d",
                        sourceEntity.id, parentId, listing.pagesLoaded, files.size
                    )
                    // A null parent is recorded as "root".
                    failedDirs.add(parentId ?: "root")
                    if (firstError == null) {
                        // Only the first failure is kept for the final exception: its message,
                        // else its class name, else "unknown".
                        firstError = failure?.message ?: failure?.javaClass?.simpleName ?: "unknown"
                    }
                    consecutiveFailures++
                    // Error codes 9..14 are tolerated for up to three failing directories in a row;
                    // any other API error stops the scan right away.
                    val retryable = failure !is ApiException || failure.code.ordinal in 9..14
                    // A null failure, or one that is not an ApiException, counts as retryable. For
                    // example, three retryable incomplete listings in a row set aborted on the
                    // third, yet that directory's kept items are still processed before the while
                    // condition stops the loop.
                    if (!retryable || consecutiveFailures >= 3) {
                        aborted = true
                    }
                }
            } else {
                // Providers without paging fail the whole scan at the first listing error, and the
                // end-of-run flush, seen-marking and scrape do not run.
                val result = provider.listFiles(sourceEntity, parentId)
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    AppLog.error(failure, "[CloudScan] list failed sourceId=%s parent=%s", sourceEntity.id, parentId)
                    throw failure
                }
                files = result.getOrThrow()
            }

            AppLog.debug("[CloudScan] directory sourceId=%s parent=%s count=%d", sourceEntity.id, parentId, files.size)
            // Null for every directory of a non-PAN123 source.
            val parentContext = directoryContexts[parentId]
            for (file in files) {
                if (file.isDirectory) {
                    // Baidu Pan lists children by fs id instead of the file id.
                    val childId = if (sourceEntity.type == SourceType.BAIDUPAN) file.fsId else file.id
                    if (!visitedDirs.contains(childId)) {
                        pendingDirs.add(childId)
                        if (parentContext != null) {
                            // The child context is stored under childId, which the dequeue later
                            // looks up, but it is entered with file.id and file.name. If a
                            // directory is met twice, the newest context overwrites the older one.
                            directoryContexts[childId] = parentContext.forFile(file).enter(file.id, file.name)
                        }
                    }
                    continue
                }
                // Non-video files are dropped before parsing and do not count toward discovered.
                if (!coordinator.isScannableVideo(sourceEntity.type, file)) continue

                val fileContext = parentContext?.forFile(file)
                // PAN123 files are parsed together with their directory context, while other
                // sources parse the file name alone.
                val parsed = if (fileContext != null) {
                    Pan123Contexts.parseTitle(file.name, fileContext)
                } else {
                    MediaTitleParser.parse(file.name)
                }
                val mediaType = if (parsed.isEpisode) "tv" else "movie"
                // Only PAN123 files go through CloudFileFilter.
                if (sourceEntity.type == SourceType.PAN123 &&
                    !CloudFileFilter.shouldKeep(file.size, file.name, mediaType)
                ) {
                    // A rejected file counts as small only when its size is positive and below
                    // 104857600. Any other size counts as promo, so a size of 0 raises
                    // skippedPromo.
                    val small = file.size > 0L && file.size < 104857600L
                    if (small) skippedSmall++ else skippedPromo++
                    AppLog.debug(
                        "[CloudScan][Filter] skip sourceId=%s name=%s size=%d small=%s",
                        sourceEntity.id, file.name, file.size, small
                    )
                    continue
                }

                // Counted before the stored-entry lookup, so videos that already exist are
                // included.
                discovered++
                val playbackUri = provider.buildPlaybackUri(sourceEntity.id, file)
                val uri = Uri.parse(playbackUri)
                // Stored entries are keyed by "scheme://host" of the playback URI.
                val stablePath = uri?.scheme?.let { scheme -> uri.host?.let { host -> "$scheme://$host" } }
                    ?: error("Provider returned invalid cloud playback URI for ${file.name}")
                // The DAO lookup includes hidden rows. The repository is asked only when there is
                // no DAO or the DAO finds nothing.
                val existing = coordinator.mediaDao?.getByPathAndSourceIncludingHidden(stablePath, sourceEntity.id)
                    ?: coordinator.mediaRepository.findByPath(stablePath, sourceEntity.id)
                seenPaths.add(stablePath)

                // Without a context the playback URI is stored directly. PAN123 resolution also
                // takes the stored remoteUrl into account.
                var remoteUrl = playbackUri
                if (fileContext != null) {
                    remoteUrl = Pan123Contexts.resolveRemoteUrl(file, fileContext, existing?.remoteUrl)
                }

                val backfillDao = coordinator.mediaDao
                // Stored rows get their directory data backfilled only when the remote URL or the
                // parent path changed, independently of the title repair below.
                if (existing != null && fileContext != null && backfillDao != null &&
                    (existing.remoteUrl != remoteUrl || existing.parentPath != fileContext.parentPath)
                ) {
                    val rows = backfillDao.updatePan123DirectoryContext(
                        stablePath, sourceEntity.id, fileContext.parentPath, remoteUrl
                    )
                    AppLog.info(
                        "[Pan123][Context] backfill source=%s file=%s parent=%s origin=%s depth=%d rows=%d matched=%s",
                        sourceEntity.id, file.id, fileContext.parentPath, fileContext.origin,
                        fileContext.segments.size, rows, existing.tmdbId
                    )
                }

                // A new row takes its parentPath from the context, then from the listing, and
                // otherwise uses an empty string.
                if (existing == null) {
                    pendingInserts.add(
                        MediaEntity(
                            localPath = stablePath,
                            sourceId = sourceEntity.id,
                            title = parsed.title,
                            year = parsed.year,
                            mediaType = mediaType,
                            seriesName = if (parsed.isEpisode) parsed.title else null,
                            seasonNumber = parsed.season,
                            episodeNumber = parsed.episode,
                            sourceType = sourceEntity.type,
                            remoteUrl = remoteUrl,
                            scopeId = scopeInput?.scopeId,
                            parentPath = fileContext?.parentPath ?: file.parentPath ?: "",
                            fileSize = file.size,
                            videoIdentity = parsed.videoIdentity,
                            audioIdentity = parsed.audioIdentity,
                            hdrIdentity = parsed.hdrIdentity
                        )
                    )
                } else {
                    // Only a non-null result is treated as a repair. With a DAO it is written
                    // immediately; without one it waits for the updateMedia call after the walk.
                    val updated = coordinator.repairExisting(existing, file, remoteUrl, parsed)
                    if (updated != null) {
                        repaired.add(updated)
                        coordinator.mediaDao?.let { metadataDao ->
                            val rows = metadataDao.updateCloudScanMetadata(
                                updated.localPath,
                                updated.sourceId,
                                updated.remoteUrl,
                                updated.title,
                                updated.year,
                                updated.mediaType,
                                updated.seriesName,
                                updated.seasonNumber,
                                updated.episodeNumber,
                                updated.videoIdentity,
                                updated.hdrIdentity,
                                updated.audioIdentity,
                                updated.lastScanned
                            )
                            AppLog.info(
                                "[CloudScan][Metadata] persisted sourceId=%s fileId=%s rows=%d",
                                sourceEntity.id, file.id, rows
                            )
                        }
                    }
                    // Only stored entries are checked here, so new inserts are not queued for the
                    // recovery scrape.
                    if (existing.tmdbId == null || existing.lastScrapeDate == null ||
                        existing.posterPath.isNullOrBlank()
                    ) {
                        needsScrape.add(stablePath)
                    }
                }

                // added sums the values insertBatch returns, not the buffer size.
                if (pendingInserts.size >= 10) {
                    added += coordinator.insertBatch(pendingInserts, sourceEntity)
                    pendingInserts.clear()
                }

                val now = System.currentTimeMillis()
                // Progress is limited to one call per 500 ms and reports the running discovered
                // count. For example, files at 0, 200 and 600 ms report at 0 and 600.
                if (now - lastProgressAt >= 500L) {
                    onProgress(discovered)
                    lastProgressAt = now
                }
            }
        }

        // Flushes the remainder, including after an abort.
        if (pendingInserts.isNotEmpty()) {
            added += coordinator.insertBatch(pendingInserts, sourceEntity)
        }

        if (repaired.isNotEmpty()) {
            // With a DAO, repairs were already persisted per file, so only the log runs.
            if (coordinator.mediaDao == null) {
                coordinator.mediaRepository.updateMedia(repaired)
            }
            AppLog.info("[CloudScan] repaired stored titles sourceId=%s count=%d", sourceEntity.id, repaired.size)
        }

        if (scopeInput != null && seenPaths.isNotEmpty()) {
            val seenDao = coordinator.mediaDao
            // Without a DAO nothing is marked, and the log reports 0.
            val markedSeen = if (seenDao == null) {
                0
            } else {
                markScopeSeen(seenDao, sourceEntity.id, scopeInput.scopeId, seenPaths, System.currentTimeMillis())
            }
            AppLog.info(
                "[ScopeScan][Cloud] marked seen sourceId=%s scopeId=%s count=%d",
                sourceEntity.id, scopeInput.scopeId, markedSeen
            )
        }

        if (needsScrape.isNotEmpty()) {
            AppLog.info(
                "[CloudScan] recovery scrape sourceId=%s scopeId=%s count=%d sample=%s",
                sourceEntity.id, scopeInput?.scopeId, needsScrape.size, needsScrape.take(3)
            )
            coordinator.scheduleRecoveryScrape(needsScrape, sourceEntity)
        }

        // This final progress call always fires, whether the scan returns or throws below.
        onProgress(discovered)

        // Every abort also records a failed directory, so any failed directory ends the scan with
        // the exception below.
        if (failedDirs.isEmpty() && (!aborted || pendingDirs.isEmpty())) {
            AppLog.info(
                "[CloudScan] complete sourceId=%s scopeId=%s directories=%d discovered=%d added=%d repaired=%d skippedSmall=%d skippedPromo=%d",
                sourceEntity.id, scopeInput?.scopeId, directories, discovered, added,
                repaired.size, skippedSmall, skippedPromo
            )
            return discovered
        }

        AppLog.warn(
            "[CloudScan] incomplete sourceId=%s scopeId=%s discovered=%d added=%d failedDirs=%d pendingDirs=%d aborted=%s",
            sourceEntity.id, scopeInput?.scopeId, discovered, added, failedDirs.size, pendingDirs.size, aborted
        )
        // Appends the first failure text after a separator character.
        val errorSuffix = firstError?.let { "\uff1b$it" } ?: ""
        // The message carries the failed-directory count and the discovered count. By this point
        // new rows, repairs and seen-marks are already saved and the recovery scrape is already
        // scheduled.
        throw ApiException(
            ApiErrorCode.UPSTREAM_ERROR,
            50200,
            "\u4e91\u76d8\u626b\u63cf\u672a\u5b8c\u6210\uff1a\u90e8\u5206\u76ee\u5f55\u8bfb\u53d6\u5931\u8d25\uff08" +
                "${failedDirs.size} \u4e2a\uff09\uff0c\u5df2\u4fdd\u7559\u5df2\u53d1\u73b0\u7684 " +
                "$discovered \u4e2a\u89c6\u9891\uff0c\u5df2\u8df3\u8fc7\u7f3a\u5931\u6587\u4ef6\u5904\u7406" +
                errorSuffix
        )
    }
}
