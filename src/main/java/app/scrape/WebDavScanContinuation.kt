/*
 * Runs one WebDAV scan for a media source. It builds server credentials from the entity's JSON,
 * connects, then walks directories breadth-first from the scope's locator, or from the root when
 * there is no scope, collecting files with video extensions. Found videos are buffered and handed
 * to scanner.scanNewEntries in batches of scanner.batchSize. onProgress receives the running
 * total, throttled during the walk and always once at the end. The result holds the video count
 * and the number of folders whose listing failed.
 */
package app.scrape

import timber.log.Timber
import app.scan.ScanScopeInput
import app.webdav.ServerConfig
import app.webdav.WebDavFile
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.io.IOException
import java.net.URI
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class WebDavScanContinuation(
  private val entity: MediaSourceEntity,
  private val scanner: WebDavScopeScanner,
  private val scope: ScanScopeInput?,
  private val onProgress: suspend (Int) -> Unit,
) : suspend (CoroutineScope) -> WebDavScanResult {
  override suspend fun invoke(coroutineScope: CoroutineScope): WebDavScanResult {
    val webDavConfig: ServerConfig =
        try {
          // Null credentials parse as an empty object, so username and password default to empty
          // strings. Any parse or lookup failure falls to the catch below, which uses empty
          // credentials.
          val json = Json { ignoreUnknownKeys = true }.parseToJsonElement(entity.credentials ?: "{}").jsonObject
          val castedVal = json["username"]?.jsonPrimitive?.content ?: ""
          // Only when "secure" is the string "true" is the password fetched from mediaSources by
          // source id instead of read from the JSON.
          val password = if (json["secure"]?.jsonPrimitive?.content == "true") {
              scanner.mediaSources.getPassword(entity.id)
          } else {
              json["password"]?.jsonPrimitive?.content ?: ""
          }
          ServerConfig(entity.baseUrl, castedVal, password)
        } catch (e: Exception) {
          // Cancellation is rethrown so that a cancelled coroutine is not treated as a credential
          // error.
          if (e is CancellationException) throw e
          Timber.e(e, "Failed to parse credentials for source ${entity.name}, falling back to empty credentials")
          ServerConfig(entity.baseUrl, "", "")
        }

      Timber.i("Starting WebDAV scan for ${entity.name} (${entity.baseUrl}) with user: ${webDavConfig.username}")

      try {
        scanner.webDav.connect(webDavConfig)
      } catch (e: Exception) {
          if (e is CancellationException) throw e
          Timber.e(e, "Failed to connect to WebDAV server: ${e.message}")
          // A scoped scan passes the connection error to its caller. An unscoped scan returns zero
          // videos and zero failed folders instead.
          if (scope != null) throw e
          return WebDavScanResult(0, 0)
      }

      // Breadth-first scan over the directory tree, starting at the scope's locator
      val queue = ArrayDeque<String>()
      // Directory paths found during the walk are enqueued with their surrounding slashes trimmed,
      // so visited compares them in that form.
      val visited = mutableSetOf<String>()
      var totalVideos = 0
      val videosBatch = mutableListOf<WebDavFile>()
      // Because this starts at 0, the first full batch always reports progress.
      var lastProgressTime = 0L

      queue.add(scope?.locatorValue ?: "")
      Timber.i("[ScopeScan][WebDAV] start sourceId=%s scopeId=%s locator=%s", entity.id, scope?.scopeId, scope?.locatorValue)

      var scannedFolders = 0
      var failedFolders = 0
      var successFolders = 0

      val MAX_SCANNED_FOLDERS = 5000
      val MIN_PROGRESS_INTERVAL_MS = 500L

      while (queue.isNotEmpty()) {
          // When the limit is hit, buffered videos are flushed and progress is reported before
          // throwing, so the work done so far is kept while the scan is marked incomplete.
          if (scannedFolders >= MAX_SCANNED_FOLDERS) {
              Timber.w("Max scan depth/limit reached ($MAX_SCANNED_FOLDERS folders). Aborting incomplete scan.")
              if (videosBatch.isNotEmpty()) {
                  scanner.scanNewEntries(videosBatch.toList(), entity, scope)
                  videosBatch.clear()
              }
              onProgress(totalVideos)
              throw IllegalStateException("WebDAV scan directory limit reached: $MAX_SCANNED_FOLDERS")
          }

          val currentPath = queue.removeFirst()
          // A path can be queued twice before it is visited, so duplicates are dropped here rather
          // than only when they are enqueued.
          if (visited.contains(currentPath)) continue
          visited.add(currentPath)
          scannedFolders++

          // Path relative to the source's base URL path; falls back to the raw path on any error
          val pathForApi = try {
              if (currentPath.isEmpty()) {
                  ""
              } else {
                  val actualBase = URI(entity.baseUrl).path.trim('/')
                  val uriPath = currentPath.trim('/')
                  if (uriPath.startsWith(actualBase) && uriPath != actualBase) {
                      uriPath.removePrefix(actualBase).trim('/')
                  } else if (uriPath == actualBase) {
                      ""
                  } else {
                      uriPath
                  }
              }
          } catch (e: Exception) {
              currentPath
          }

          Timber.w("\uD83D\uDD0D [SCAN LOOP] Processing: /$currentPath (Relative: '$pathForApi', Queue: ${queue.size})")

          val files = try {
              scanner.webDav.listFiles(pathForApi) as List<WebDavFile>
          } catch (e: IOException) {
              // If no folder has listed yet, the failure is rethrown and ends the scan. After any
              // success, failing folders are counted and skipped.
              if (successFolders == 0) {
                  throw e
              }
              failedFolders++
              Timber.e(e, "❌ listFiles FAILED for: $currentPath")
              continue
          }

          successFolders++
          Timber.d("✅ listFiles SUCCESS. Items: ${files.size} for /$currentPath")

          files.forEach { file ->
              val filePath = file.path.trim('/')

              if (file.isDirectory) {
                  // Add only new directories to BFS queue
                  if (!visited.contains(filePath)) {
                      Timber.i("WebDAV: Found new directory, adding to queue: /$filePath")
                      queue.add(filePath)
                  }
              } else {
                  val ext = file.name.substringAfterLast('.', "").lowercase()
                  // The extension is the lowercased text after the last dot. A name without a dot
                  // yields "" and is ignored.
                  if (ext in setOf("mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "rmvb", "m2ts", "mpg", "mpeg")) {
                      Timber.i("WebDAV: Found video file: ${file.name} (Path: ${file.path})")
                      videosBatch.add(file)
                      totalVideos++
                      if (videosBatch.size >= scanner.batchSize) {
                          scanner.scanNewEntries(videosBatch.toList(), entity, scope)
                          val now = System.currentTimeMillis()
                          // During the walk, progress is reported at most once per 500 ms. Batches
                          // flushed inside that window are still saved but not reported.
                          if (now - lastProgressTime > MIN_PROGRESS_INTERVAL_MS) {
                              onProgress(totalVideos)
                              lastProgressTime = now
                              Timber.d("🔄 [SCAN] Throttled progress update: $totalVideos")
                          }
                          videosBatch.clear()
                      }
                  }
              }
          }
      }

      // This flushes the last partial batch. Progress is reported in both branches so the caller
      // always sees the final total.
      if (videosBatch.isNotEmpty()) {
          scanner.scanNewEntries(videosBatch.toList(), entity, scope)
          onProgress(totalVideos)
          videosBatch.clear()
      } else {
          onProgress(totalVideos)
      }

      Timber.i("WebDAV scan complete for ${entity.name}. Scanned $scannedFolders folders, failed $failedFolders, Saved $totalVideos videos.")
      // totalVideos counts every video handed to scanNewEntries, whatever that call kept.
      return WebDavScanResult(totalVideos, failedFolders)
  }
}
