/*
 * Walks a cloud-drive source breadth-first from a root folder, listing each directory through the
 * provider and turning each kept media file into either a new MediaEntity or a repair of a stored
 * one. New rows are batched ten at a time through persistNewMedia. Repaired rows go straight to
 * the DAO when one exists, or are collected for a single repository update at the end. Stored
 * files lacking a TMDB id, scrape date or poster are queued for a recovery scrape. For PAN123
 * sources, a per-folder directory context is cached so each child inherits its parent's parsed
 * path context. Partial listing failures still save what was found, but end in a thrown
 * CloudDriveError.
 */
package app.scrape

import android.net.Uri
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.ErrorCode
import cloudprovider.PagedCloudDriveProvider
import app.util2.Pan123ContextParser
import app.util2.Pan123DirectoryContext
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import pan123.dto.Credentials
import app.media5.FileNameParser
import app.log.c_2
import scan.ScanScope
import app.scan.SourceType
import scopescan.markScopeMediaSeen

/**
 * Each invoke() builds all its state locally. The fields only supply the coordinator, the source,
 * an optional scope that overrides the root folder and is stamped on new rows, and a callback that
 * receives the running discovered count.
 */
internal class CloudScanCoroutine(
  private val mediaRepository: CloudScanCoordinator,
  private val source: MediaSourceEntity,
  private val scope: ScanScope?,
  private val progressCallback: suspend (Int) -> Unit,
) {
  /**
   * Returns the count of media files that passed both filters, not the count added. It throws when
   * no provider is registered, readiness fails, a non-paged listing fails, the directory cap is
   * hit, or any directory failed.
   */
  suspend operator fun invoke(): Int {
    val provider = mediaRepository.providerRegistry.providerFor(source)
      ?: throw IllegalStateException("No cloud-drive provider registered for ${source.type}")
    c_2.a.f("[CloudScan] start sourceId=%s sourceType=%s", source.id, source.type)
    // getOrThrow stops the scan before any listing if the provider cannot get ready.
    provider.ensureReady(source).getOrThrow()
    // A non-blank scope locator wins. Otherwise PAN123 reads rootFileId from the credentials JSON,
    // falling back to "0" if parsing throws or the field is null. Other source types start from
    // null.
    val rootFileId = scope?.locatorValue?.takeIf { !it.isBlank() }
      ?: if (source.type == SourceType.PAN123) {
        runCatching { Gson().fromJson(source.credentials, Credentials::class.java).rootFileId }.getOrNull() ?: "0"
      } else {
        null
      }
    // Keyed by the same folder key that enters the queue, so each dequeued folder finds the
    // context its parent stored. Only PAN123 fills it, so parentContext stays null for every other
    // type.
    val contextCache = LinkedHashMap<String?, Pan123DirectoryContext>()
    if (source.type == SourceType.PAN123) {
      contextCache[rootFileId] = Pan123ContextParser.resolveRootContext(
        provider,
        source,
        rootFileId ?: "0",
        scope?.displayPath,
        mediaRepository.mediaDao,
      )
    }

    // Breadth-first queue; a null entry is a legitimate key that is handed to the provider as the
    // parent.
    val directoryQueue = ArrayDeque<String?>()
    directoryQueue.add(rootFileId)
    // A folder queued twice before being dequeued is skipped on its second pop, because add
    // returns false.
    val visitedDirectories = LinkedHashSet<String?>()
    val pendingUpserts = ArrayList<MediaEntity>()
    val scrapeCandidates = ArrayList<String>()
    val repairedEntities = ArrayList<MediaEntity>()
    var repaired = 0
    var discovered = 0
    var added = 0
    var skippedSmall = 0
    var skippedPromo = 0
    var lastProgressAt = 0L
    // Collects every kept file's localPath so a scoped scan can mark those rows as seen after the
    // walk.
    val seenLocalPaths = ArrayList<String>()
    val failedDirectories = ArrayList<String>()
    c_2.a.f(
      "[ScopeScan][Cloud] start sourceId=%s type=%s scopeId=%s folderId=%s display=%s",
      source.id, source.type, scope?.scopeId, scope?.locatorValue, scope?.displayPath,
    )

    var directoriesVisited = 0
    // Only unique folders count toward the cap. Hitting it throws, even though earlier batches
    // have already been handed to persistNewMedia.
    val maxDirectories = 5000
    var directoryScanAborted = false
    // Reset only by a complete paged listing, so three partial listings in a row abort the walk.
    var consecutiveFailures = 0
    var firstFailure: String? = null

    while (directoryQueue.isNotEmpty() && !directoryScanAborted) {
      if (directoriesVisited >= maxDirectories) {
        throw IllegalStateException("Cloud drive scan exceeded 5000 directories")
      }
      val currentFolderId = directoryQueue.removeFirst()
      if (!visitedDirectories.add(currentFolderId)) continue
      directoriesVisited += 1
      val files: List<CloudDriveFile>
      if (provider is PagedCloudDriveProvider) {
        // A partial listing still yields the items from the pages that loaded. They are processed
        // below, and the folder is also recorded as failed.
        val listing = provider.listAllPages(source, currentFolderId)
        files = listing.items
        if (listing.isComplete) {
          consecutiveFailures = 0
        } else {
          val error = listing.error
          c_2.a.e(
            error,
            "[CloudScan] list incomplete sourceId=%s parent=%s pagesLoaded=%d keptItems=%d",
            source.id, currentFolderId, listing.pagesLoaded, files.size,
          )
          failedDirectories.add(currentFolderId ?: "root")
          if (firstFailure == null) {
            // Only the first failure's text is kept; it later becomes the suffix of the final
            // error message.
            firstFailure = error?.message ?: error?.javaClass?.simpleName ?: "unknown"
          }
          consecutiveFailures += 1
          // Errors with other codes stop the scan at once; the rest only after three failed directories in a row.
          val fatal = error is CloudDriveError && error.code.ordinal !in 9..14
          if (fatal || consecutiveFailures >= 3) directoryScanAborted = true
        }
      } else {
        // Non-paged providers have no partial result, so one failed folder ends the whole scan.
        // Rows still waiting in pendingUpserts are not flushed.
        files = provider.listFiles(source, currentFolderId).getOrElse { error ->
          c_2.a.e(error, "[CloudScan] list failed sourceId=%s parent=%s", source.id, currentFolderId)
          throw error
        }
      }
      c_2.a.b("[CloudScan] directory sourceId=%s parent=%s count=%d", source.id, currentFolderId, files.size)
      val parentContext = contextCache[currentFolderId]
      for (file in files) {
        if (file.isFolder) {
          // Baidu folders are keyed by path and others by fileId. That same key is passed back to
          // the provider when listing and used to look up the context cache.
          val folderKey = if (source.type == SourceType.BAIDUPAN) file.path else file.fileId
          if (!visitedDirectories.contains(folderKey)) {
            directoryQueue.add(folderKey)
            if (parentContext != null) {
              // The child context is derived from the parent's context for this folder entry plus
              // the folder's own id and name.
              contextCache[folderKey] = parentContext.forFile(file).child(file.fileId, file.name)
            }
          }
          continue
        }
        if (!mediaRepository.isScannableMedia(source.type, file)) continue
        val fileContext = parentContext?.forFile(file)
        val parsed = if (fileContext != null) {
          Pan123ContextParser.parse(file.name, fileContext)
        } else {
          FileNameParser.parse(file.name)
        }
        val mediaType = if (parsed.isTvShow) "tv" else "movie"
        // The size/name filter applies only to PAN123. For example, a size of 50000000 counts as
        // skippedSmall, while a size of 0 or 200000000 counts as skippedPromo.
        if (source.type == SourceType.PAN123 && !CloudMediaFilter.shouldKeep(file.size, file.name, mediaType)) {
          val small = file.size > 0L && file.size < 104857600L
          if (small) skippedSmall += 1 else skippedPromo += 1
          c_2.a.b(
            "[CloudScan][Filter] skip sourceId=%s name=%s size=%d small=%s",
            source.id, file.name, file.size, small,
          )
          continue
        }
        discovered += 1
        val playbackUrl = provider.playbackUrl(source.id, file)
        val uri = Uri.parse(playbackUrl)
        val localPath = uri?.scheme?.let { scheme -> uri.host?.let { host -> "$scheme://$host" } }
          ?: throw IllegalStateException("Provider returned invalid cloud playback URI for ${file.name}")
        // The DAO lookup also sees hidden rows. The repository is consulted when the DAO is absent
        // or finds nothing.
        val existing = mediaRepository.mediaDao?.getByPathAndSourceIncludingHidden(localPath, source.id)
          ?: mediaRepository.repository.findByPathAndSource(localPath, source.id)
        seenLocalPaths.add(localPath)
        var remoteUrl = playbackUrl
        if (fileContext != null) {
          // For PAN123 the remote URL is rebuilt from the context, with the stored URL passed in,
          // instead of using the raw playback URL.
          remoteUrl = Pan123ContextParser.remoteUrl(file, fileContext, existing?.remoteUrl)
        }
        val dao = mediaRepository.mediaDao
        // The backfill runs only for stored PAN123 rows whose remote URL or parent path differs
        // from the freshly computed one.
        if (existing != null && fileContext != null && dao != null &&
          !(existing.remoteUrl == remoteUrl && existing.parentPath == fileContext.path)
        ) {
          val rows = dao.updatePan123DirectoryContext(localPath, source.id, fileContext.path, remoteUrl)
          c_2.a.f(
            "[Pan123][Context] backfill source=%s file=%s parent=%s origin=%s depth=%d rows=%d matched=%s",
            source.id, file.fileId, fileContext.path, fileContext.origin, fileContext.segments.size, rows,
            existing.tmdbId,
          )
        }
        if (existing == null) {
          pendingUpserts.add(
            MediaEntity(
              localPath = localPath,
              sourceId = source.id,
              title = parsed.title,
              year = parsed.year,
              mediaType = mediaType,
              seriesName = if (parsed.isTvShow) parsed.title else null,
              seasonNumber = parsed.season,
              episodeNumber = parsed.episode,
              sourceType = source.type,
              remoteUrl = remoteUrl,
              parentPath = fileContext?.path ?: file.parentPath ?: "",
              fileSize = file.size,
              videoIdentity = parsed.videoIdentity,
              hdrIdentity = parsed.hdrIdentity,
              audioIdentity = parsed.audioIdentity,
              scopeId = scope?.scopeId,
            ),
          )
        } else {
          // Only a non-null result counts as repaired and is written.
          val repairedEntity = mediaRepository.repairStoredMetadata(existing, file, remoteUrl, parsed)
          if (repairedEntity != null) {
            repaired += 1
            // Without a DAO, repairs are held for one updateAll after the walk. With a DAO, they
            // are written immediately below.
            if (mediaRepository.mediaDao == null) repairedEntities.add(repairedEntity)
            val metadataDao = mediaRepository.mediaDao
            if (metadataDao != null) {
              val rows = metadataDao.updateCloudScanMetadata(
                repairedEntity.localPath,
                repairedEntity.sourceId,
                repairedEntity.remoteUrl,
                repairedEntity.title,
                repairedEntity.year,
                repairedEntity.mediaType,
                repairedEntity.seriesName,
                repairedEntity.seasonNumber,
                repairedEntity.episodeNumber,
                repairedEntity.videoIdentity,
                repairedEntity.hdrIdentity,
                repairedEntity.audioIdentity,
                repairedEntity.lastScanned,
              )
              c_2.a.f("[CloudScan][Metadata] persisted sourceId=%s fileId=%s rows=%d", source.id, file.fileId, rows)
            }
          }
          val posterPath = existing.posterPath
          // Any one missing piece (tmdbId, scrape date, or a non-blank poster) is enough to queue
          // a recovery scrape.
          if (existing.tmdbId == null || existing.lastScrapeDate == null || posterPath == null || posterPath.isBlank()) {
            scrapeCandidates.add(localPath)
          }
        }
        // Flushing every ten rows bounds memory and means a later throw loses at most the current
        // unflushed batch.
        if (pendingUpserts.size >= 10) {
          added += mediaRepository.persistNewMedia(pendingUpserts, source)
          pendingUpserts.clear()
        }
        // Progress is reported at most every 500 ms while scanning.
        val now = System.currentTimeMillis()
        if (now - lastProgressAt >= 500L) {
          progressCallback(discovered)
          lastProgressAt = now
        }
      }
    }

    // Flushes the final partial batch, for example the last 7 rows after 27 new files.
    if (pendingUpserts.isNotEmpty()) {
      added += mediaRepository.persistNewMedia(pendingUpserts, source)
    }
    if (repairedEntities.isNotEmpty()) {
      mediaRepository.repository.updateAll(repairedEntities)
    }
    if (repaired > 0) {
      c_2.a.f("[CloudScan] repaired stored titles sourceId=%s count=%d", source.id, repaired)
    }
    // Seen-marking happens only for scoped scans; without a DAO, the log reports 0 marked.
    if (scope != null && seenLocalPaths.isNotEmpty()) {
      val dao = mediaRepository.mediaDao
      val marked = if (dao == null) {
        0
      } else {
        markScopeMediaSeen(dao, source.id, scope.scopeId, seenLocalPaths, System.currentTimeMillis())
      }
      c_2.a.f("[ScopeScan][Cloud] marked seen sourceId=%s scopeId=%s count=%d", source.id, scope.scopeId, marked)
    }
    if (scrapeCandidates.isNotEmpty()) {
      c_2.a.f(
        "[CloudScan] recovery scrape sourceId=%s scopeId=%s count=%d sample=%s",
        source.id, scope?.scopeId, scrapeCandidates.size, scrapeCandidates.take(3),
      )
      mediaRepository.scheduleRecoveryScrape(scrapeCandidates, source)
    }
    // Sent unconditionally, so the callback's last value is the final count even when the
    // throttled updates skipped it.
    progressCallback(discovered)

    // An abort always follows a recorded failure, so in practice this returns only when no
    // directory failed.
    if (failedDirectories.isEmpty() && (!directoryScanAborted || directoryQueue.isEmpty())) {
      c_2.a.f(
        "[CloudScan] complete sourceId=%s scopeId=%s directories=%d discovered=%d added=%d repaired=%d skippedSmall=%d skippedPromo=%d",
        source.id, scope?.scopeId, directoriesVisited, discovered, added, repaired, skippedSmall, skippedPromo,
      )
      return discovered
    }
    c_2.a.d(
      "[CloudScan] incomplete sourceId=%s scopeId=%s discovered=%d added=%d failedDirs=%d pendingDirs=%d aborted=%s",
      source.id, scope?.scopeId, discovered, added, failedDirectories.size, directoryQueue.size, directoryScanAborted,
    )
    val failedCount = failedDirectories.size
    // The suffix is added only when a failure message was captured.
    val reasonSuffix = firstFailure?.let { "\uff1b$it" } ?: ""
    // Thrown after all found media were saved and scraping was scheduled. Callers see failedCount
    // and discovered only inside the message.
    throw CloudDriveError(
      ErrorCode.UPSTREAM_ERROR,
      50200,
      "\u4e91\u76d8\u626b\u63cf\u672a\u5b8c\u6210\uff1a\u90e8\u5206\u76ee\u5f55\u8bfb\u53d6\u5931\u8d25\uff08$failedCount \u4e2a\uff09\uff0c\u5df2\u4fdd\u7559\u5df2\u53d1\u73b0\u7684 $discovered \u4e2a\u89c6\u9891\uff0c\u5df2\u8df3\u8fc7\u7f3a\u5931\u6587\u4ef6\u5904\u7406$reasonSuffix",
    )
  }
}
