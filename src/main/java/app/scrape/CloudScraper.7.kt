package app.scrape

import com.garretec.tv.data.database.dao.SemanticCacheDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity
import images.buildTmdbImageUrl
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.log.Loggers
import media.AiSmartParser
import app.media5.FileNameParser
import app.media5.JunkDetector
import app.media5.ParsedInfo
import app.media5.TitleNormalizer
import remote.RemoteTitleExtractor
import tmdb.TmdbImage
import tmdb.TmdbMovieDetail
import tmdb.TmdbTvDetail
import util.rethrowIfCancellation
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

class CloudScraper(
    private val artwork: FolderLockRepository,
    private val lifecycle: androidx.lifecycle.s_2?,
    private val aiService: Lazy<AiSmartParser>,
    private val semanticCacheDao: SemanticCacheDao,
    private val inFlightKeys: ConcurrentHashMap.KeySetView<String?, Boolean?>,
    private val pendingRequests: ConcurrentHashMap<String?, Any?>,
    private val activeJobs: ConcurrentHashMap<String?, Any?>,
    private val lock: Any,
    private val movieCache: BitmapCache<DetailCacheEntry>,
    private val tvCache: BitmapCache<TvDetailCacheEntry>
) {

    // ═══════════════════════════════════════════════════════════════════════════════════════
    // JUNK NAME REPAIR
    // 当标题被判定为垃圾时，重新提取候选进行搜索
    // 统一逻辑：先 TMDB 父目录搜索 -> 再 AI 父目录搜索 -> 兜底清洗
    // ═══════════════════════════════════════════════════════════════════════════════════════
    suspend fun repairJunkTitle(filePath: String, fileName: String, parsed: ParsedInfo, sourceId: String?, context: ScrapeContext?): ScrapeResult? {
        // Cloud paths are checked before any junk test, so an unreadable cloud path never reaches
        // TMDB or AI and always gets the unreadable result.
        if (isLikelyCloudPath(filePath)) {
            Loggers.NOP.warn("[CloudScrape] skip junk-repair for unreadable cloud path=%s parsedTitle=%s", filePath, parsed.title)
            return unreadableCloudResult(filePath, parsed.title)
        }

        // Severe junk ends here, before the parent-directory search and the AI call.
        if (JunkDetector.isSeverelyJunk(parsed.title)) {
            Loggers.NOP.warn("🚫 [JunkDetector] SEVERE junk detected, skipping AI fallback: '$fileName' -> '${parsed.title}'")
            return junkResult(filePath)
        }

        // 提取父目录名用于搜索
        val parentName = parentDirectoryName(filePath)
        
        // Without a parent directory there is nothing else to search, so the cleaned parse of the
        // file name is returned.
        return if (parentName.isNullOrBlank()) {
            fallbackResult(parsed)
        } else {
            Loggers.NOP.info("🔄 [JunkFix] Attempting parent directory search: $parentName")
            
            // 先用父目录名搜寻 TMDB，刮不到再调用 AI 大模型。
            val parentParsed = FileNameParser.parseFileName(parentName)
            // TMDB is tried on the parent name first; the AI is only called when this returns
            // null.
            val tmdbRetry = scrapeParsed(parentParsed, context)
            
            if (tmdbRetry != null) {
                 // TMDB succeeded: record the match for this source and return it.
                 val retryId = tmdbRetry.tmdbId
                 if (retryId != null && sourceId != null) {
                     artwork.saveMatch(sourceId, retryId, tmdbRetry.posterUrl, tmdbRetry.backdropUrl, false)
                 }
                 return tmdbRetry
            } else {
                 // A cancelled scrape stops here instead of calling the AI
                 if (coroutineContext[ScrapeCancellation]?.cancelled == true) {
                     return junkResult(filePath)
                 }
                 Loggers.NOP.info("🤖 [JunkFix] TMDB failed on parent name, trying AI on: $parentName")
            }
            
            // Only the timeout is caught and turned into null, which leads to fallbackResult; any
            // other cancellation propagates.
            val aiResult = try {
                withTimeout(60000L) { parseFilenameWithAi(parentName) }
            } catch (e: TimeoutCancellationException) {
                Loggers.NOP.warn("[AI_SCRAPE] parseFilename timeout after 60000ms for parent='%s'", parentName)
                null
            }

            (aiResult?.takeIf { it.title.isNotBlank() && it.confidence > 0.4f }?.let { ai ->
                // Bilingual 候选优先级 CN -> EN -> clean
                val candidates = mutableListOf<Pair<String, String>>()
                // Order sets search priority: Chinese, then English, then clean title. Blank
                // titles are left out.
                ai.chineseTitle?.takeIf { it.isNotBlank() }?.let { candidates.add(it to "zh") }
                ai.englishTitle?.takeIf { it.isNotBlank() }?.let { candidates.add(it to "en") }
                ai.cleanTitle?.takeIf { it.isNotBlank() }?.let { candidates.add(it to "fallback") }

                // Stops at the first candidate TMDB matches, so later candidates are never
                // searched. Year and TV flag come from the AI, while season and episode come from
                // the file's own parse.
                val tmdbResult = candidates.firstNotNullOfOrNull { (searchTitle, scrapeLang) ->
                    val searchParsed = ParsedInfo(
                        title = searchTitle,
                        year = ai.year,
                        season = parsed.season,
                        episode = parsed.episode,
                        isTv = ai.isTv
                    )
                    scrapeParsed(searchParsed, context, explicitTv = ai.explicitTv)?.also {
                        Loggers.NOP.info("✅ [JunkFix] AI successfully identified parent directory: title='$searchTitle' lang=$scrapeLang")
                    }
                }

                tmdbResult?.let { result ->
                    val tId = result.tmdbId
                    // Both the source match and the semantic cache are saved only when tmdbId and
                    // sourceId are both present. The cache key is the AI's normalized title, not
                    // the candidate that matched.
                    if (tId != null && sourceId != null) {
                        artwork.saveMatch(sourceId, tId, result.posterUrl, result.backdropUrl, false)
                        // Junk repair 成功也 save 给 semantic cache
                        val normalizedTitle = TitleNormalizer.normalize(ai.title)
                        val mediaType = if (ai.isTv) "tv" else "movie"
                        saveSemanticCache(tId, normalizedTitle, ai.year, mediaType)
                    }
                    result
                } ?: fallbackResult(parsed)
            } ?: fallbackResult(parsed))
        }
    }

    // 选出最合适的背景图并生成 w500 地址
    fun pickBackdropUrl(filePath: String, backdrops: List<TmdbImage>?): String? {
        // Images with an empty path are dropped. If none has a path, the unfiltered list is ranked
        // instead. Ranking is by priority for this file, then vote average, then width.
        val bestBackdrop = backdrops?.filter { it.filePath.isNotEmpty() }?.ifEmpty { backdrops }
            ?.sortedWith(
                compareByDescending<TmdbImage> { backdropPriority(it, filePath) }
                    .thenByDescending { it.voteAverage }
                    .thenByDescending { it.width }
            )
            ?.firstOrNull()
        return bestBackdrop?.let { buildTmdbImageUrl(it.filePath, "w500") }
    }
    fun cacheMovieDetail(tmdbId: Int, detail: TmdbMovieDetail, language: String) {
        val key = detailCacheKey(tmdbId, "movie", language)
        // Both caches share one lock. The stored timestamp records when the entry was written.
        synchronized(lock) {
            movieCache.put(key, DetailCacheEntry(System.currentTimeMillis(), detail))
        }
    }
    fun cacheTvDetail(tmdbId: Int, detail: TmdbTvDetail, language: String) {
        val key = detailCacheKey(tmdbId, "tv", language)
        synchronized(lock) {
            tvCache.put(key, TvDetailCacheEntry(System.currentTimeMillis(), detail))
        }
    }

    // ========== 状态管理方法 ==========
    
    /**
     * Skips recovery while this sourceId is already being actively scraped.
     */
    suspend fun recoverInterruptedReasoning(sourceId: String): Int {
        // An active scrape for this source keeps its REASONING files, and 0 is reported.
        if (pendingRequests.containsKey(sourceId)) {
            // Already being scraped, don't steal the REASONING files until it's finished.
            return 0
        }
        val recovered = aiService.value.updateSource(sourceId)
        if (recovered > 0) {
            Loggers.NOP.warn("[Phase2] Recovered %d interrupted REASONING files sourceId=%s", recovered, sourceId)
        }
        return recovered
    }

    /**
     * Reasoning 模式查询 media_table 最终标题
     */
    suspend fun resolveDbTitle(path: String, sourceId: String): String? {
        // Non-cloud paths take the title from the path alone, without a DB lookup.
        if (!isLikelyCloudPath(path)) {
            return titleFromPath(path)
        }
        // A failed lookup is logged and handled as a missing entity, so the remote-URL and
        // fallback steps still run.
        val dbResult = runCatching { aiService.value.fetchToken(path, sourceId) }
        dbResult.exceptionOrNull()?.let {
            Loggers.NOP.warnWithCause(it, "[CloudScrape][Reasoning] DB title lookup failed sourceId=%s path=%s", sourceId, path)
        }
        val mediaEntity: MediaEntity? = dbResult.getOrNull()

        // 远程地址能直接给出标题时优先使用
        val remoteTitle = RemoteTitleExtractor.extract(path, mediaEntity?.remoteUrl)
        // Lookup order: remote URL title, then the stored DB title, then cloudFallback. Each one
        // must pass isValidTitle.
        if (remoteTitle != null) {
            return remoteTitle
        }
        if (isValidTitle(mediaEntity?.title, path, hasTmdb = false)) {
            return mediaEntity!!.title
        }
        val fallback = cloudFallback(path, mediaEntity) ?: return null
        val fallbackTitle = fallback.parsed.title
        return if (fallbackTitle != null && isValidTitle(fallbackTitle, path, hasTmdb = false)) {
            fallbackTitle
        } else {
            null
        }
    }
    
    /**
     * 保存语义缓存
     */
    suspend fun saveSemanticCache(
        tmdbId: Int,
        normalizedTitle: String,
        year: Int?,
        mediaType: String
    ) {
        // A blank title is never written as a cache key.
        if (normalizedTitle.isBlank()) return
        try {
            val cache = SemanticCacheEntity(
                normalizedTitle = normalizedTitle,
                tmdbId = tmdbId,
                mediaType = mediaType,
                year = year
            )
            semanticCacheDao.insert(cache)
            Loggers.NOP.debug("💾 [SemanticCache] Saved: $normalizedTitle -> $tmdbId")
        } catch (e: Exception) {
            // Cancellation is rethrown. Other failures are only logged, so a cache write error
            // never fails the scrape.
            e.rethrowIfCancellation()
            Loggers.NOP.error(e, "Failed to save to semantic cache")
        }
    }
}
