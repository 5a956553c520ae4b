/*
 * Walks a WebDAV source's folder tree breadth-first and gathers video files, handing them to
 * scanAndSave in batches of batchSize. Credentials are read from the source's JSON, with the
 * password taken from sourceRepository when the secure flag is set. The queue and visited set
 * drive the walk, and a counter stops it after 5000 folders. With a scopeInput, a failed
 * connection or failed folder listings make the call throw; without one, a failed connection
 * returns 0.
 */
package app.scraper

import app.scan.ScanScopeInput
import app.webdav.ServerConfig
import app.webdav.WebDavFile
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.net.URI
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

suspend fun WebDavScanner.scanSource(
    source: MediaSourceEntity,
    scopeInput: ScanScopeInput?,
    progressCallback: suspend (Int) -> Unit,
): Int = withContext(Dispatchers.IO) {
    // Null credentials become an empty JSON object, so username and password both fall back to "".
    val rawCredentials = source.credentials ?: "{}"
    val serverConfig =
        try {
            val element =
                Json { ignoreUnknownKeys = true }.parseToJsonElement(rawCredentials)
            val map = element.jsonObject

            val username = map["username"]?.let { it.jsonPrimitive.content } ?: ""
            // Content of a JSON boolean true and of the string "true" is the same, so either form
            // turns on secure mode.
            val isSecure = map["secure"]?.let { it.jsonPrimitive.content } == "true"
            val password = if (isSecure) {
                sourceRepository.getPassword(source.id)
            } else {
                map["password"]?.let { it.jsonPrimitive.content } ?: ""
            }
            ServerConfig(source.baseUrl, username, password)
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so that the broad catch does not swallow it.
            if (e is CancellationException) throw e
            AppLog.error(e, "Failed to parse credentials for source ${source.name}, falling back to empty credentials")
            ServerConfig(source.baseUrl, "", "")
        }.also {
            AppLog.info("Starting WebDAV scan for ${source.name} (${source.baseUrl}) with user: ${it.username}")
        }

    try {
        sardine.connect(serverConfig)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        AppLog.error(e, "Failed to connect to WebDAV server: ${e.message}")
        // A scoped scan must report the failure, while a whole-source scan just records zero
        // videos.
        if (scopeInput != null) throw e
        return@withContext 0
    }

    val queue = ArrayDeque<String>()
    val visited = mutableSetOf<String>()
    var totalVideosFound = 0
    // This is a var because each flush swaps in a fresh list after a copy has been passed on.
    var videoBuffer = mutableListOf<WebDavFile>()
    var lastProgressCheck = 0L
    val progressThrottleMillis = 500L

    var scannedFolders = 0
    var failedScopeEntries = 0
    val maxScanLimit = 5000

    // The walk starts at the scope's locator, or at "" for the source root.
    queue.add(scopeInput?.locatorValue ?: "")
    AppLog.info(
        "[ScopeScan][WebDAV] start sourceId=%s scopeId=%s locator=%s",
        source.id,
        scopeInput?.scopeId,
        scopeInput?.locatorValue,
    )

    while (queue.isNotEmpty()) {
        // Before throwing, buffered videos are saved and progress is reported, so work already
        // found is kept.
        if (scannedFolders >= maxScanLimit) {
            AppLog.warn("Max scan depth/limit reached ($maxScanLimit folders). Aborting incomplete scan.")
            if (videoBuffer.isNotEmpty()) {
                scanAndSave(videoBuffer.toList(), source, scopeInput)
                videoBuffer = mutableListOf()
            }
            progressCallback(totalVideosFound)
            error("WebDAV scan directory limit reached: $maxScanLimit")
        }

        val currentPath = queue.removeFirst()
        // A folder can be queued twice before its first visit, because enqueueing checks only
        // visited and not the queue.
        if (visited.contains(currentPath)) continue
        visited.add(currentPath)
        scannedFolders++

        // Paths listed by the server include the base URL's path; strip it to get a path relative to the source
        val relativePath =
            try {
                if (currentPath.isEmpty()) {
                    ""
                } else {
                    val urlObj = URI(source.baseUrl)
                    val basePath = urlObj.path.trim('/')
                    var candidate = currentPath.trim('/')
                    if (candidate.startsWith(basePath) && candidate != basePath) {
                        candidate = candidate.substring(basePath.length).trim('/')
                    } else if (candidate == basePath) {
                        candidate = ""
                    }
                    candidate
                }
            } catch (e: Exception) {
                // If the base URL cannot be parsed, the listed path is used unchanged.
                currentPath
            }

        try {
            AppLog.warn("\uD83D\uDD0D [SCAN LOOP] Processing: /$currentPath (Relative: '$relativePath', Queue: ${queue.size})")

            val files = sardine.listFiles(relativePath)

            AppLog.debug("\u2705 listFiles SUCCESS. Items: ${files.size} for /$currentPath")

            files.forEach { file ->
                if (!file.isDirectory) {
                    if (isVideoFile(file.name)) {
                        AppLog.info("WebDAV: Found video file: ${file.name} (Path: ${file.path})")
                        videoBuffer.add(file)
                        totalVideosFound++
                        if (videoBuffer.size >= batchSize) {
                            scanAndSave(videoBuffer.toList(), source, scopeInput)
                            val now = System.currentTimeMillis()
                            // Progress is sent only after a flush and at most once per 500 ms.
                            // Because lastProgressCheck starts at 0, the first flush always
                            // reports.
                            if (now - lastProgressCheck > progressThrottleMillis) {
                                progressCallback(totalVideosFound)
                                lastProgressCheck = now
                                AppLog.debug("\uD83D\uDD04 [SCAN] Throttled progress update: $totalVideosFound")
                            }
                            videoBuffer = mutableListOf()
                        }
                    }
                } else {
                    // Directories are queued by their trimmed server path, which the stripping
                    // above later turns relative.
                    val dirName = file.path.trim('/')
                    if (!visited.contains(dirName)) {
                        AppLog.info("WebDAV: Found new directory, adding to queue: /$dirName")
                        queue.add(dirName)
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppLog.error(e, "\u274C listFiles FAILED for: $currentPath")
            // The walk goes on past a failed folder, and the count decides at the end whether a
            // scoped scan fails.
            failedScopeEntries++
        }
    }

    if (videoBuffer.isNotEmpty()) {
        scanAndSave(videoBuffer.toList(), source, scopeInput)
        videoBuffer = mutableListOf()
    }

    // A final report is always sent, because throttling may have skipped the last count.
    progressCallback(totalVideosFound)

    AppLog.info("WebDAV scan complete for ${source.name}. Scanned $scannedFolders folders, Saved $totalVideosFound videos.")
    if (scopeInput != null && failedScopeEntries > 0) {
        error("WebDAV scope scan incomplete: $failedScopeEntries directory listing failures")
    }
    // The result counts every video found, including those in the final flush.
    totalVideosFound
}
