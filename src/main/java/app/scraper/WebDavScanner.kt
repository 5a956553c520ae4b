/*
 * Turns a WebDAV file listing for one source into media rows: each file not already known by path
 * has its title, episode and codec data parsed from its file name, and all new rows are inserted
 * in one call. When a scope is given, every listed path, whether new or known, is marked seen in
 * that scope. For unscoped scans, new rows that pass a size and name filter are handed to
 * batchScrape on the IO dispatcher, where the three-permit semaphore caps how many batches scrape
 * at once. isVideoFile classifies names by their extension.
 */
package app.scraper

import app.logging.AppLog
import app.scan.ScanScopeInput
import app.scan.SourceType
import app.media.support.MediaUtils
import app.media3.MediaTitleParser
import app.remote.CredentialStore
import app.remote.MediaRepository
import app.webdav.WebDavApi
import app.webdav.WebDavFile
import androidx.lifecycle.LifecycleCoroutineScope
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class WebDavScanner(
    internal val client: WebDavApi,
    internal val sourceRepo: CredentialStore,
    internal val repository: MediaRepository,
    internal val scope: LifecycleCoroutineScope,
    internal val mediaDao: MediaDao
) {

    // Limits how many batch scrapes run at the same time.
    internal val scanLimiter = Semaphore(3)

    private val batchSize = 10

    suspend fun persistScannedFiles(
        files: List<WebDavFile>,
        sourceEntity: MediaSourceEntity,
        scopeInput: ScanScopeInput?
    ) {
        val toInsert = ArrayList<MediaEntity>()
        val seenPaths = ArrayList<String>()

        for (file in files) {
            var path = file.path
            // The lookup includes hidden rows, so a hidden file is not added again; a non-null
            // result from either lookup counts as existing.
            var existing = mediaDao.getByPathAndSourceIncludingHidden(path, sourceEntity.id)
            if (existing == null) {
                existing = repository.getFolderId(path, sourceEntity.id)
            }
            // Paths are recorded whether or not the file is new, so the scope mark also refreshes
            // rows already in the database.
            seenPaths.add(path)
            if (existing == null) {
                val streamUrl = client.getStreamUrl(path)
                val parsed = MediaTitleParser.parseFileName(file.name)
                // For example, "/Movies/A/a.mkv" gives "/Movies/A", and a path with no slash gets
                // an empty parent.
                val parentPath = if ("/" in path) path.substringBeforeLast("/") else ""
                val isTvShow = parsed.isTvShow
                toInsert.add(
                    MediaEntity(
                        localPath = file.path,
                        sourceId = sourceEntity.id,
                        title = parsed.title,
                        year = parsed.year,
                        posterPath = null,
                        backdropPath = null,
                        mediaType = if (isTvShow) "tv" else "movie",
                        seriesTitle = if (isTvShow) parsed.title else null,
                        season = parsed.season,
                        episode = parsed.episode,
                        tmdbId = null,
                        rating = null,
                        genres = null,
                        addedAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                        lastPlayedAt = null,
                        sourceType = SourceType.WEBDAV,
                        scopeId = scopeInput?.scopeId,
                        streamUrl = streamUrl,
                        parentPath = parentPath,
                        fileSize = file.size,
                        resolution = parsed.resolution,
                        audioCodec = parsed.audioCodec,
                        videoCodec = parsed.videoCodec
                    )
                )
            }
        }
        // Runs before the insert, so seen marks are written even when nothing new was found.
        if (scopeInput != null && seenPaths.isNotEmpty()) {
            val count = MediaUtils.markSeenInScope(
                mediaDao,
                sourceEntity.id,
                scopeInput.scopeId,
                seenPaths,
                System.currentTimeMillis()
            )
            AppLog.logger.info(
                "[ScopeScan][WebDAV] marked seen sourceId=%s scopeId=%s count=%d",
                sourceEntity.id,
                scopeInput.scopeId,
                count
            )
        }
        // Returning here also skips scrape queuing, so known files are never re-scraped by this
        // method.
        if (toInsert.isEmpty()) {
            return
        }
        repository.insertTasks(list = toInsert)
        AppLog.logger.info(
            "🔄 [BatchSave] Persisted ${toInsert.size} new videos to DB"
        )
        // Skip small files and samples/trailers/previews when queuing scrapes.
        val list = ArrayList<MediaEntity>()
        for (mediaEntity in toInsert) {
            // The limit is 100 * 1024 * 1024 = 104,857,600 bytes, so a 90 MB file is skipped.
            val isSmall = if (mediaEntity.fileSize < (100 * 1024) * 1024) 1 else 0
            val path = mediaEntity.localPath
            // Only the part after the last slash is checked, so a folder named "Trailer" does not
            // exclude the files inside it.
            var fileName = path.substringAfterLast(delimiter = '/', missingDelimiterValue = path).lowercase()
            val isTrailer =
                if (fileName.contains(other = "sample") || fileName.contains(other = "trailer") || fileName.contains(
                        other = "preview"
                    )
                ) {
                    1
                } else {
                    0
                }
            if (isSmall == 0 && isTrailer == 0) {
                list.add(mediaEntity)
            }
        }
        val list2 = ArrayList<String>(list.size)
        for (mediaEntity in list) {
            list2.add(mediaEntity.localPath)
        }
        // Scoped scans never queue scrapes here, and launch returns at once, so this method does
        // not wait for scraping to finish.
        if (list2.isNotEmpty() && scopeInput == null) {
            // The log sample holds up to the first three paths, joined by " | ".
            val sample = list2.take(3).joinToString(separator = " | ")
            scope.launch(Dispatchers.IO) {
                batchScrape(this@WebDavScanner, list2, sample, sourceEntity)
            }
        }
    }

    fun isVideoFile(fileName: String): Boolean {
        // The extension is the text after the last dot, lowercased, so "Movie.MKV" matches; a name
        // with no dot yields an empty extension and is rejected.
        return setOf("mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "rmvb", "m2ts", "mpg", "mpeg").contains(element = fileName.substringAfterLast(delimiter = '.', missingDelimiterValue = "").lowercase())
    }}
