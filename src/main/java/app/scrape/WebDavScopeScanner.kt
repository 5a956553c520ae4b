/*
 * Saves WebDAV video files that a source does not know yet as new media rows, marks a scope's
 * files as seen, and starts background scraping for larger videos. scan runs
 * WebDavScanContinuation on the IO dispatcher, handing it this scanner, which exposes the WebDAV
 * client and credential store through webDav and mediaSources. scanNewEntries checks each file
 * against the local DAO and then the remote repository, builds entities from the parsed file name,
 * and inserts them in one batch. Scraping is launched on the lifecycle scope only when no scope
 * was given.
 */
package app.scrape

import app.media.support.MediaUtils
import timber.log.Timber
import app.media.sync.CredentialStore
import app.media.sync.RemoteApi
import app.media5.FileNameParser
import app.scan.ScanScopeInput
import app.scan.SourceType
import app.webdav.WebDavFile
import app.webdav.WebDavSource
import androidx.lifecycle.LifecycleCoroutineScope
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class WebDavScopeScanner(
    private val paths: WebDavSource,
    private val repository: CredentialStore,
    internal val mediaRepository: RemoteApi,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mediaDao: MediaDao
) {
    /**
     * At most three coroutines can hold a permit from this semaphore at the same time.
     */
    internal val scanSemaphore = Semaphore(3)
    internal val batchSize = 10

    companion object {
        /**
         * Takes the scanner as a parameter so the companion can read its private fields; the
         * instance method below forwards here.
         */
        suspend fun scanNewEntries(scanner: WebDavScopeScanner, files: List<WebDavFile>, source: MediaSourceEntity, scope: ScanScopeInput?) {
            val paths = scanner.paths
            val repository = scanner.mediaRepository
            val mediaDao = scanner.mediaDao
            val newMediaEntities = mutableListOf<MediaEntity>()
            val shortVideoPaths = mutableListOf<String>()
            // Collects every listed path, whether new or already stored, so a scoped scan can mark
            // all of them as seen.
            val seenPaths = mutableListOf<String>()
            files.forEach { file ->
                val existingMedia = mediaDao.getByPathAndSourceIncludingHidden(file.path, source.id) ?: repository.findBySourceAndPath(source.id, file.path)
                seenPaths.add(file.path)
                if (existingMedia == null) {
                    val streamUrl = paths.getStreamUrl(file.path)
                    val parsed = FileNameParser.parse(file.name)
                    val mediaType = if (parsed.isTvShow) "tv" else "movie"
                    // The parsed title serves as the series name only for TV episodes; movies get
                    // none.
                    val seriesNameFromPath = if (parsed.isTvShow) parsed.title else null
                    // For example, "Shows/S1/e01.mkv" gives "Shows/S1", while "e01.mkv" gives ""
                    // and so does "/e01.mkv".
                    val folderPath = if (file.path.contains("/")) file.path.substringBeforeLast("/", file.path) else ""
                    newMediaEntities.add(MediaEntity(
                        localPath = file.path, sourceId = source.id, title = parsed.title,
                        releaseYear = parsed.year, posterUrl = null, rating = null,
                        mediaType = mediaType, seriesName = seriesNameFromPath,
                        seasonNumber = parsed.season, episodeNumber = parsed.episode,
                        episodeTitle = null, cast = null, director = null,
                        streamUrl = streamUrl,
                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(), quality = null,
                        sourceType = SourceType.WEBDAV, folderPath = folderPath,
                        fileSize = file.size, videoIdentity = parsed.videoIdentity,
                        audioIdentity = parsed.audioIdentity, hdrIdentity = parsed.hdrIdentity,
                        scopeId = scope?.scopeId
                    ))
                    // Only videos of at least 100 MiB whose file name does not mark a sample, trailer or preview are queued
                    if (file.size < 104_857_600L || file.path.substringAfterLast('/', file.path).lowercase().let { it.contains("sample") || it.contains("trailer") || it.contains("preview") }) return@forEach else shortVideoPaths.add(file.path)
                }
            }
            val currentScope = scope
            // Marking runs before the early return below, so a scoped scan that finds only known
            // files still updates their seen time.
            if (currentScope != null && seenPaths.isNotEmpty()) {
                val count = MediaUtils.markScopeFilesSeenChunked(mediaDao, source.id, currentScope.scopeId, seenPaths, System.currentTimeMillis())
                Timber.d("[ScopeScan][WebDAV] marked seen sourceId=%s scopeId=%s count=%d", source.id, currentScope.scopeId, count)
            }
            // With nothing new there is no insert and no scrape, even when some files passed the
            // size check.
            if (newMediaEntities.isEmpty()) return
            repository.insertAll(newMediaEntities)
            Timber.d("🔄 [BatchSave] Persisted ${newMediaEntities.size} new videos to DB")
            // The label is the first three queued paths joined with " | ", for example "a.mkv |
            // b.mkv | c.mkv"; scoped scans never start this task.
            if (shortVideoPaths.isNotEmpty() && scope == null) scanner.lifecycleScope.launch(Dispatchers.IO, block = WebDavBatchScrapeTask(scanner, shortVideoPaths, shortVideoPaths.take(3).joinToString(" | "), source))
        }
    }

    /** The WebDAV client and the credential store that [WebDavScanContinuation] walks a source with. */
    internal val webDav get() = paths
    internal val mediaSources get() = repository

    /**
     * Forwards to the companion function with this scanner.
     */
    internal suspend fun scanNewEntries(files: List<WebDavFile>, source: MediaSourceEntity, scope: ScanScopeInput?) =
        WebDavScopeScanner.scanNewEntries(this, files, source, scope)

    /** Walks [source] (or one scope of it) and saves its video files; [onProgress] gets the videos found so far. */
    suspend fun scan(source: MediaSourceEntity, scope: ScanScopeInput?, onProgress: suspend (Int) -> Unit): WebDavScanResult =
        withContext(Dispatchers.IO) { WebDavScanContinuation(source, this@WebDavScopeScanner, scope, onProgress).invoke(this) }
}
