package app.scrape

import ai.AiScraperService
import cloud.CloudNames
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.scraper.ai.AiParseResult
import data.MediaDao
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.media5.AdultFilter
import app.media5.AppConfig
import app.media5.EmbeddedIdExtractor
import app.media5.FileNameParser
import app.media5.JunkDetector
import app.media5.ParsedInfo
import app.media5.TitleNormalizer
import media.TmdbConfig
import app.util2.Pan123ContextParser
import timber.log.Timber
import util.reportError

/**
 * Resolves one local path or cloud URL to a scrape result. The steps run in a fixed order and the
 * first one that yields a result wins: adult filter, embedded ID, folder lock, junk repair, TMDB
 * search, AI fallback, then the parsed file name.
 */
class CloudScraper(
    val aiService: AiScraperService,
    val folderLocks: FolderLockRepository,
    val lifecycle: androidx.lifecycle.s_2,
    val mediaDao: Lazy<MediaDao>,
    val movieCache: BitmapCache,
    val tvCache: BitmapCache
) {

    val activeJobs = ConcurrentHashMap<String, Job>()
    val inFlightKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val lastAttemptTime = AtomicLong(0)

    /**
     * A blank sourceId is treated like null, so the database lookup falls back to matching by path
     * alone.
     */
    suspend fun scrapePath(target: String, sourceId: String?): ScrapeResult? {
        Timber.i("[TmdbScrape] start path=%s keyPresent=%s", target, TmdbConfig.apiKey().isNotBlank())
        // [Language] 捕获 snapshot
        val language = AppConfig.language().code
        var scrapeContext = ScrapeContext(language, target)
        Timber.i("🌐 [Language] Snapshot: $language")

        // 1. 成人内容特判
        if (AdultFilter.isAdult(target)) {
            // This check sits outside the try block, so an exception thrown here reaches the
            // caller instead of becoming fallbackResult.
            val itemName = describeAdult(target)
            Timber.i("🚫 [AdultFilter] Skipping scraping for adult content: $itemName")
            return adultSkipResult(itemName)
        }

        try {
            val isCloud = isCloudUrl(target)

            // 2. 云端条目先查数据库记录
            val dbRecord: MediaEntity? = if (isCloud) {
                // A failed database lookup is only logged. The item then carries on as if it had
                // no stored record.
                val lookup = runCatching {
                    if (sourceId != null && !sourceId.isBlank()) {
                        mediaDao.value.findBySourceId(target, sourceId)
                    } else {
                        mediaDao.value.findByPath(target)
                    }
                }
                lookup.exceptionOrNull()?.let {
                    Timber.w(it, "[CloudScrape] DB title lookup failed path=%s sourceId=%s", target, sourceId)
                }
                lookup.getOrNull()
            } else {
                null
            }

            val hasIndexedTitle = isCloud && hasReadableTitle(dbRecord?.title, target)
            val cloudName = if (isCloud) CloudNames.displayName(target, dbRecord?.remoteUrl) else null
            val metadata = if (isCloud) resolveCloudMetadata(target, dbRecord) else null

            // A cloud item with neither a readable stored title nor resolved metadata would only
            // send its raw URL to TMDB, so it returns unscraped here.
            if (isCloud && !hasIndexedTitle && metadata == null) {
                Timber.w("[CloudScrape] no readable title sourceId=%s path=%s; skip TMDB request", sourceId, target)
                return unscrapedResult(target, dbRecord?.title)
            }

            // 3. 正常流程：文件名解析
            val parsed: ParsedInfo = if (metadata != null) {
                Timber.i(
                    "[CloudScrape][Metadata] resolved sourceId=%s name=%s title=%s type=%s season=%s episode=%s storedType=%s matched=%s",
                    sourceId,
                    cloudName,
                    metadata.info.title,
                    if (metadata.info.isTv) "tv" else "movie",
                    metadata.info.season,
                    metadata.info.episode,
                    dbRecord?.mediaType,
                    dbRecord?.tmdbId
                )
                metadata.info
            } else if (hasIndexedTitle) {
                Timber.i("[CloudScrape] using indexed title sourceId=%s title=%s", sourceId, dbRecord?.title)
                // This relies on hasIndexedTitle being true only when dbRecord is non-null.
                val record = dbRecord!!
                ParsedInfo(
                    title = record.title,
                    year = record.year,
                    season = record.seasonNumber,
                    episode = record.episodeNumber,
                    isTv = record.mediaType == "tv" || record.mediaType == "episode",
                    videoIdentity = record.videoIdentity,
                    audioIdentity = record.audioIdentity,
                    hdrIdentity = record.hdrIdentity
                )
            } else {
                FileNameParser.parseFullPath(target)
            }

            val name: String = if (isCloud) {
                // The cloud display name is preferred, then the metadata name, then the parsed
                // title.
                cloudName ?: metadata?.name ?: parsed.title
            } else {
                describeAdult(target)
            }
            if (isCloud) {
                scrapeContext = scrapeContext.copy(name = name)
            }

            // Only pan123 items that have a stored record get a folder key. Other cloud items get
            // none, so they skip folder locks and never save one. A local file uses its parent
            // directory, and null if that lookup throws.
            val folderKey: String? = if (target.startsWith("pan123://", ignoreCase = true) && dbRecord != null) {
                Pan123ContextParser.folderKey(
                    Pan123ContextParser.parse(dbRecord.remoteUrl, dbRecord.sourceId),
                    parsed
                )
            } else if (isCloud) {
                null
            } else {
                try {
                    File(target).parent
                } catch (e: Exception) {
                    null
                }
            }

            // 2.5 检查内嵌 ID（从路径提取）
            val embeddedIdResult = EmbeddedIdExtractor.findEmbeddedId(target, name)
            // An ID embedded in the path beats every search. If the lookup fails, the code falls
            // through to the normal search.
            if (embeddedIdResult != null) {
                val embeddedId = embeddedIdResult.first
                val lockFolder = embeddedIdResult.second
                Timber.i("🎯 [EmbeddedId] Found TMDB ID $embeddedId in path, using direct lookup")
                val result = lookupEmbeddedId(embeddedId, parsed, scrapeContext)
                if (result != null) {
                    if (lockFolder != null) {
                        folderLocks.saveLockedId(lockFolder, embeddedId, result.mediaType, result.title, true)
                    }
                    return result
                }
                Timber.w("⚠️ [EmbeddedId] Direct lookup failed for ID $embeddedId, falling through to search")
            }

            // 3.2 检查文件夹是否有锁定的 ID 映射
            if (folderKey != null) {
                val candidates = folderLockCandidates(target, name, parsed)
                // pan123 locks are never episodic. A local lock is episodic only for TV items with
                // a season or episode.
                val episodicLock = if (!target.startsWith("pan123://", ignoreCase = true)) {
                    parsed.isTv && (parsed.season != null || parsed.episode != null)
                } else {
                    false
                }
                val lockedId = folderLocks.lookupLockedId(folderKey, candidates, episodicLock)
                if (lockedId != null) {
                    Timber.i("🎯 [FolderLock] Using locked ID $lockedId for folder: $folderKey")
                    // 纯数字标题（1..999）视为集号
                    val numericTitle = parsed.title.toIntOrNull()?.takeIf { it in 1..999 }
                    // The isTv flag is forced on because a folder lock stands for a series.
                    val lockedInfo = parsed.copy(episode = parsed.episode ?: numericTitle, isTv = true)
                    val result = lookupLockedFolderId(lockedId, lockedInfo, scrapeContext)
                    if (result != null) return result
                }
            }

            // 3.5 乱码检测与处理
            // 名称形如 “数字 + SxxEyy” 时，解析出的标题只是前缀数字
            val hasNumberedEpisodeTitle = if (isCloud) {
                // For example, in "101 S01E02.mkv" the capture is "101". If that equals the parsed
                // title, the junk check is skipped.
                val leadingNumber = cloudName
                    ?.substringAfterLast('/')
                    ?.substringAfterLast('\\')
                    ?.trim()
                    ?.let { fileName ->
                        Regex("(?i)^(\\d{3,4})[ ._-]+S\\d{1,2}E\\d{1,3}(?:[ ._-]|$)").find(fileName)?.groupValues?.get(1)
                    }
                leadingNumber == parsed.title
            } else {
                false
            }
            val isNamedEpisode = isCloud && CloudNames.isNamedEpisode(cloudName, parsed.title)
            if (isNamedEpisode) {
                Timber.i(
                    "[CloudScrape][NamedEpisode] bypass single-word junk heuristic sourceId=%s path=%s name=%s title=%s season=%s episode=%s",
                    sourceId,
                    target,
                    cloudName,
                    parsed.title,
                    parsed.season,
                    parsed.episode
                )
            }
            // Junk titles go to repairJunkTitle and never reach the plain search below.
            val isJunk = !hasNumberedEpisodeTitle && !isNamedEpisode && JunkDetector.isJunk(parsed.title)
            if (isJunk) {
                Timber.i("🚫 [JunkDetector] Still junk, calling handleJunkScraping")
                return repairJunkTitle(target, name, parsed, folderKey, scrapeContext)
            }

            val searchInfo = parsed
            Timber.d("[TmdbScrape] api search attempt")
            val apiResult = searchTitle(searchInfo, scrapeContext)
            if (apiResult != null) {
                Timber.i("[TmdbScrape] api search success tmdbId=%s", apiResult.tmdbId)
                // Only TV matches lock the folder, so later episodes in it reuse this ID.
                if (apiResult.tmdbId != null && searchInfo.isTv && folderKey != null) {
                    folderLocks.saveLockedId(folderKey, apiResult.tmdbId, "tv", apiResult.title)
                }
                // A result without a tmdbId is returned without saving a title mapping.
                val tmdbId = apiResult.tmdbId ?: return apiResult
                saveTitleMapping(
                    tmdbId,
                    searchInfo.year,
                    TitleNormalizer.normalize(searchInfo.title),
                    if (searchInfo.isTv) "tv" else "movie"
                )
                return apiResult
            }

            // When ScrapeOptions in the coroutine context asks to skip the AI step, the result
            // comes from fallbackResult instead of the parsed-info result.
            if (coroutineContext[ScrapeOptions]?.skipAiFallback == true) {
                return fallbackResult(target)
            }

            Timber.i("[TmdbScrape] ai fallback attempt")
            val aiTarget = (if (isCloud || searchInfo == parsed) null else aiTargetFor(target)) ?: name
            Timber.i(
                "[AI_SCRAPE] fallback parseFilename start target='%s' original='%s' parentPath='%s' isJunk=%s",
                aiTarget,
                name,
                folderKey ?: "",
                isJunk
            )
            val aiResult: AiParseResult? = try {
                // A timeout counts as no AI answer, so the year-less retry below can still run.
                withTimeout(60000L) { aiService.parseFilename(aiTarget) }
            } catch (e: TimeoutCancellationException) {
                Timber.w("[AI_SCRAPE] parseFilename timeout after 60000ms for target='%s'", aiTarget)
                null
            }

            val infoChanged = !isCloud && searchInfo != parsed
            if (aiResult != null && !aiResult.title.isBlank() && (!infoChanged || aiResult.confidence > 0.4f)) {
                Timber.i(
                    "[AI_SCRAPE] fallback parseFilename ok title_zh='%s' title_en='%s' year=%s isTv=%s isDoc=%s confidence=%.2f",
                    aiResult.titleZh ?: "null",
                    aiResult.titleEn ?: "null",
                    aiResult.year?.toString() ?: "null",
                    aiResult.isTv,
                    aiResult.isDocumentary,
                    aiResult.confidence
                )
                // 按界面语言决定中英文标题的尝试顺序
                val ordinal = AppConfig.language().ordinal
                // For example, with language ordinal 0 or 1 the Chinese title is tried before the
                // English one. Otherwise English goes first. The fallback title always comes last,
                // and blank titles are dropped.
                val titleCandidates = buildList {
                    if (ordinal != 0 && ordinal != 1) {
                        aiResult.titleEn?.takeIf { it.isNotBlank() }?.let { add(it to "en") }
                        aiResult.titleZh?.takeIf { it.isNotBlank() }?.let { add(it to "zh") }
                    } else {
                        aiResult.titleZh?.takeIf { it.isNotBlank() }?.let { add(it to "zh") }
                        aiResult.titleEn?.takeIf { it.isNotBlank() }?.let { add(it to "en") }
                    }
                    aiResult.fallbackTitle?.takeIf { it.isNotBlank() }?.let { add(it to "fallback") }
                }

                var found: ScrapeResult? = null
                var lastAttempt = ""
                for ((candidate, lang) in titleCandidates) {
                    Timber.i("[AI_SCRAPE] Trying TMDB search: title='$candidate' lang=$lang")
                    // The AI year wins over the parsed year. Season and episode carry over only
                    // when the AI classes the item as TV.
                    val candidateInfo = ParsedInfo(
                        title = candidate,
                        year = aiResult.year ?: parsed.year,
                        season = if (aiResult.isTv) parsed.season else null,
                        episode = if (aiResult.isTv) parsed.episode else null,
                        isTv = aiResult.isTv
                    )
                    val result = searchTitle(candidateInfo, scrapeContext, aiResult.isDocumentary)
                    if (result != null) {
                        Timber.i("[AI_SCRAPE] TMDB search SUCCESS with title='$candidate' lang=$lang")
                        found = result
                        break
                    }
                    // Only the last failed candidate is kept, for the miss log.
                    lastAttempt = "title='$candidate' lang=$lang"
                }

                if (found == null) {
                    Timber.w("[AI_SCRAPE] fallback TMDB search miss all titles: $lastAttempt")
                }
                if (found != null) {
                    Timber.i("[TmdbScrape] ai + tmdb search success")
                    if (found.tmdbId != null && aiResult.isTv && folderKey != null) {
                        folderLocks.saveLockedId(folderKey, found.tmdbId, "tv", found.title)
                    }
                    val tmdbId = found.tmdbId ?: return found
                    // The mapping is keyed by aiResult.title, not by the candidate that matched.
                    saveTitleMapping(
                        tmdbId,
                        aiResult.year,
                        TitleNormalizer.normalize(aiResult.title),
                        if (aiResult.isTv) "tv" else "movie"
                    )
                    return found
                }
                Timber.w(
                    "[AI_SCRAPE] fallback TMDB search miss title='%s' year=%s",
                    aiResult.title,
                    aiResult.year?.toString() ?: "null"
                )
            } else {
                Timber.w("[AI_SCRAPE] fallback parseFilename null/empty target='%s'", aiTarget)
                // This retry runs only when the AI gave no usable answer. It drops the year, which
                // may have been misparsed.
                if (!searchInfo.title.isBlank() && searchInfo.year != null) {
                    Timber.i("🔄 Final Attempt: API Search without Year for '${searchInfo.title}'")
                    val result = searchTitle(searchInfo.copy(year = null), scrapeContext)
                    if (result != null) return result
                }
            }

            // The final fallback is the unmatched parsed info, so the caller still gets a title,
            // season and episode.
            val parsedResult = resultFromParsed(parsed)
            Timber.i("[TmdbScrape] api search fallback: using file parsing result")
            return parsedResult
        } catch (e: Exception) {
            reportError(e)
            Timber.e(e, "=== TMDB SCRAPER ERROR ===")
            return fallbackResult(target)
        }
    }
}
