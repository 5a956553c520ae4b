package app.smb

import androidx.media3.extractor.text.dvb.g_2
import com.garretec.tv.data.database.entity.MediaSourceEntity
import org.json.JSONArray
import org.json.JSONObject
import app.media.model.ScanScopeInput
import app.media.support.MediaUtils
import app.httplog.LogUtil
import timber.log.Timber
import app.smb2.ScanMode
import app.smb2.ScanResult
import app.smb2.SmbConfig
import app.smb2.SmbLibraryScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 按 moviehash 分页搜索字幕候选。
 */
internal suspend fun OpenSubtitlesClient.searchByHash(
    mediaId: String,
    hash: String,
    fileSize: Long,
    languages: List<String>
): SubtitleSearchResult {
    // 熔断检查
    if (backoff.isOpen()) {
        logCircuitBreakerOpen(mediaId, "search_hash")
        return ErrorResult("Service temporarily unavailable due to circuit breaker")
    }
    if (!limiter.tryAcquire()) {
        logSkippedDefaulted(mediaId, HashEventKind.SEARCH_STARTED, HashLayer.LAYER2, reason = "download_rate_limited", extras = mapOf("action" to "search_hash"))
        return ErrorResult("Rate limit exceeded")
    }

    val allCandidates = mutableListOf<SubCandidate>()
    var currentPage = 1
    val maxPages = 10
    var searchedBy = "moviehash"

    try {
        // Each page needs another limiter grant. A refusal ends the loop quietly, and the
        // candidates gathered so far are still returned as success.
        while (currentPage <= maxPages && limiter.tryAcquire()) {
            val response = executeGet(buildSearchRequest(hash, fileSize, null, null, languages, currentPage))
            limiter.recordRequest()
            // 返回 true 表示还需要继续请求下一页
            val hasNextPage = response.use { response ->
                if (!response.isSuccessful) {
                    // A failed page ends paging, but the earlier pages' candidates are still
                    // returned as a success.
                    parseResponse(mediaId, response, "search_hash")
                    return@use false
                }

                val body = response.body?.string().orEmpty()
                // An empty or non-JSON body throws here and is turned into a failure result by the
                // catch below.
                val json = JSONObject(body)
                val data = json.optJSONArray("data") ?: JSONArray()
                val candidates = parseCandidates(data)
                allCandidates.addAll(candidates)

                val totalCount = json.optInt("total_count", 0)
                val perPage = json.optInt("per_page", 20)

                // Stop when this page reaches total_count, when a page comes back empty, or at the
                // page cap. Example: perPage 20 and totalCount 45 means page 2 continues (40 < 45)
                // and page 3 stops (60 >= 45). A missing total_count defaults to 0, so only one
                // page is read.
                if (currentPage * perPage < totalCount && candidates.isNotEmpty() && currentPage < maxPages) {
                    currentPage++
                    true
                } else {
                    false
                }
            }
            if (!hasNextPage) break
        }

        logSuccessDefaulted(mediaId, HashEventKind.SEARCH_COMPLETED, HashLayer.LAYER2, extras = mapOf(
            "search_type" to searchedBy,
            "candidates_count" to allCandidates.size.toString(),
            "pages_scanned" to currentPage.toString(),
            "hash" to hash
        ))

        return SearchSuccess(allCandidates, searchedBy)
    } catch (e: Exception) {
        return failureResult(mediaId, e, "search_hash")
    }
}

class MediaSourceScan {
        suspend fun scan(
            source: MediaSourceEntity,
            scanScope: ScanScopeInput?,
            config: SmbConfig,
            logger: SmbLibraryScanner
        ): ScanResult = logger.run {
        // Captured before traversal and reused as the timestamp for the missing-file increment.
        val startTime = System.currentTimeMillis()
        Timber.i(
            "[ScopeScan][SMB] start sourceId=%s scopeId=%s locator=%s base=%s",
            source.id, scanScope?.locatorType, scanScope?.locatorValue, config.toSmbUrl()
        )
        LogUtil.warn("DEBUG_SMB", "SmbScanner.scan 启动! Config: ${config.toSmbUrl()}")
        val existingMedia = mediaDao.getFilesBySourceIdIncludingHidden(source.id)
        // Keyed by localPath, so if paths repeat, only the last row for each path is kept.
        val existingFiles = existingMedia.associateBy { it.localPath }.toMutableMap()

        val state = g_2(source, config, existingFiles, scanScope)

        try {
            connectionPool.withConnection(config, ScanMode.SCAN) { share ->
                traverseDirectory(share, source, config, scanScope, state)
            }
        } catch (e: Exception) {
            // Partial traversal results are still written below. Bumping state.b makes the block
            // below skip missing-file handling.
            Timber.e(e, "Scan failed for source ${source.id} (partial results used)")
            state.b++
        }

        if (state.g.isNotEmpty()) {
            Timber.d("Inserting ${state.g.size} new files")
            mediaDao.insertAll(state.g)
        }

        if (state.h.isNotEmpty()) {
            Timber.d("Updating timestamps for ${state.h.size} files")
            mediaDao.batchUpdateTimestamps(state.h)
        }

        if (scanScope != null && state.i.isNotEmpty()) {
            val seenLocalPaths = state.i.toList()
            val updatedSeen = MediaUtils.markFilesSeenInChunks(
                mediaDao = mediaDao,
                sourceId = source.id,
                scopeId = scanScope.locatorType,
                keepLocalPaths = seenLocalPaths,
                now = System.currentTimeMillis()
            )
            Timber.i(
                "[ScopeScan][SMB] marked seen sourceId=%s scopeId=%s count=%d",
                source.id,
                scanScope.locatorType,
                updatedSeen
            )
        }

        // A full scan considers every leftover entry, while a scoped scan only considers entries
        // whose scopeId matches locatorType.
        val missingCandidates = state.e.values.filter { entity ->
            scanScope == null || entity.scopeId == scanScope.locatorType
        }
        // 只有扫描无错误时才处理缺失文件，避免误删
        if (state.b == 0 && scanScope != null && missingCandidates.isNotEmpty()) {
            val scopeId = scanScope.locatorType
            // The scoped path works through DAO queries for the whole scope. The candidate list
            // only decides whether the queries run and is logged for its size.
            val incremented = mediaDao.incrementMissingForScope(source.id, scopeId, startTime)
            val hidden = mediaDao.hideMissingForScope(source.id, scopeId)
            Timber.i(
                "[ScopeScan][SMB] missing sourceId=%s scopeId=%s increment=%d hidden=%d candidates=%d",
                source.id,
                scopeId,
                incremented,
                hidden,
                missingCandidates.size
            )
        } else if (state.b == 0 && missingCandidates.isNotEmpty()) {
            hideMissingFiles(missingCandidates)
        } else if (missingCandidates.isNotEmpty()) {
            Timber.w("Scan incomplete (errors: ${state.b}), skipping missing file deletion for safety")
        }

        if (state.g.isNotEmpty() && scanScope == null) {
            val mediaFiles = state.g.filter {
                it.mediaType == "video" || it.mediaType == "movie" || it.mediaType == "tv"
            }
            val candidatePaths = mediaFiles.map { it.localPath }
            if (candidatePaths.isNotEmpty()) {
                // Fire-and-forget: the NFO scan is not awaited, so it can outlast this scan and
                // its result.
                GlobalScope.launch(Dispatchers.IO) { logger.nfo.queueNfoScan(candidatePaths) }
            }
        }

        ScanResult(
            newCount = state.g.size,
            updatedCount = state.h.size,
            skippedCount = state.a,
            missingCount = if (state.b == 0) missingCandidates.size else 0,
            errorCount = state.b,
            durationMs = System.currentTimeMillis() - startTime
        )
    }
}
