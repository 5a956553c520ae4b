package app.scrape

import android.content.Context
import android.net.Uri
import app.errors.ErrorGuard
import app.media5.ImageCache
import app.media5.JunkDetector
import app.util2.AppUtils
import com.garretec.tv.data.database.dao.SemanticCacheDao
import com.garretec.tv.data.scraper.ai.AiParser
import net.TitleNormalizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import tmdb.TmdbApi
import tmdb.TmdbMovieResult
import tmdb.TmdbService
import java.io.File
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class CloudScraper(
    val api: TmdbService,
    val cacheStore: TmdbApi,
    val httpClient: ImageCache,
    val context: Context,
    val aiClient: AiParser,
    val artwork: FolderLockRepository,
    val lifecycle: androidx.lifecycle.s_2,
    val aiService: Lazy<AiService?>,
    val semanticCacheDao: SemanticCacheDao,
    val embeddingClient: AiParser
) {
    val appCompatHelper = androidx.appcompat.widget.e0_2(11, 0.toByte())
    val jobQueue = Semaphore(5)
    val inFlightKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet<String>()
    val ioContext = Semaphore(3)
    val defaultContext = Semaphore(2)
    val pendingRequests = ConcurrentHashMap<String, PendingRequest>()
    val activeJobs = ConcurrentHashMap<String, Job>()
    val lastRequestTime = AtomicLong(0L)
    val lastAttemptTime = AtomicLong(0L)
    val failureCount = AtomicInteger(0)
    val lock = Any()
    val reader: Lazy<MemoryReader> = lazy { MemoryReader(this) }

    val movieCache = BitmapCache(120, 1)
    val tvCache = BitmapCache(120, 2)

    companion object {
        val RELEASE_TAGS = setOf(
            "2160p", "1080p", "720p", "480p",
            "x265", "x264", "h264", "h265", "hevc", "av1",
            "aac", "ac3", "dts", "ddp", "atmos",
            "web", "webrip", "web-dl", "bluray", "bdrip", "remux",
            "hdr", "dv", "10bit", "8bit", "uhd",
            "repack", "proper", "limited", "multi",
            "subs", "sub", "chs", "cht", "eng", "jpn",
            "v2", "v3", "imax", "nf", "amzn"
        )

        const val ENABLED = true

        fun isPlausibleTitle(title: String, remoteUrl: String): Boolean {
            val trimmed = title.trim()
            if (trimmed.isBlank()) return false
            if (trimmed.all { it.isDigit() }) return false
            val lowerTitle = trimmed.lowercase(Locale.ROOT)

            // Guard against "URL as title"
            val blockedTokens = setOf("evvanor:", "evvanor:/", "baidu:", "baidu:/", "pan123:", "pan123:/", "cloud media")
            if (lowerTitle in blockedTokens) return false

            val hostPart = remoteUrl.substringAfter("://", "").substringBefore("?").substringBefore("/")
            return (hostPart.isBlank() || !trimmed.equals(hostPart, ignoreCase = true)) &&
                !lowerTitle.startsWith("evvanor://") && !lowerTitle.startsWith("baidu://") && !lowerTitle.startsWith("pan123://")
        }

        fun markComplete(result: ScrapeResult, context: RetryContext): ScrapeResult {
            // Returns the result unchanged unless a transient failure left the TMDB id or the
            // poster missing; only then is it flagged as attempted.
            if (!context.transientFailed || (result.tmdbId != null && result.posterUrl != null)) {
                return result
            }
            return result.copy(hasAttemptedScraping = true)
        }

        // For example, buildCacheKey(42, "tv", "en") gives "tv:42:en".
        fun buildCacheKey(id: Int, prefix: String, suffix: String): String = "$prefix:$id:$suffix"

        /** Reads a non-blank query parameter from a remote URL, or null. */
        fun remoteUrlParam(remoteUrl: String?, key: String): String? {
            // Requires both "://" and '?'. Parse failures are logged and give null, and so do
            // blank values.
            val url = remoteUrl?.trim()?.takeIf { it.contains("://") && it.contains('?') } ?: return null
            val parsed = runCatching { Uri.parse(url).getQueryParameter(key) }
            parsed.exceptionOrNull()?.let {
                qw.c_2.a.o(it, "[CloudScrape] remoteUrl param parse failed key=%s", key)
            }
            return parsed.getOrNull()?.takeIf { it.isNotBlank() }
        }

        fun parentFolderName(path: String): String? = try {
            val pathForProcessing = path.substringBefore("?")
            if (pathForProcessing.startsWith("http") || pathForProcessing.contains("://")) {
                // URLDecoder also turns '+' into a space. Bad percent escapes throw and end in
                // null; fatal errors are rethrown.
                val decodedUrl = URLDecoder.decode(pathForProcessing, "UTF-8")
                val segments = decodedUrl.split("/").filter { it.isNotBlank() }
                if (segments.size >= 2) segments[segments.size - 2] else null
            } else {
                File(pathForProcessing).parentFile?.name
            }
        } catch (e: Exception) {
            ErrorGuard.rethrowIfFatal(e)
            null
        }

        fun extractFileName(path: String): String = try {
            AppUtils.fileNameFromPath(path.substringBefore("?"))
        } catch (e: Exception) {
            ErrorGuard.rethrowIfFatal(e)
            qw.c_2.a.n("Failed to extract filename from $path: ${e.message}")
            // Fallback: simple extraction
            path.substringBefore("?").substringAfterLast("/")
        }

        fun tokenize(text: String): List<String> =
            Regex("[\\p{L}\\p{Nd}]+").findAll(text.lowercase(Locale.ROOT)).map { it.value }.toList()

        fun extractTitleCandidates(path: String): List<String> {
            val baseName = path.substringBefore('?').substringBeforeLast('.')
            // Also strips full-width parentheses and 【】 groups.
            val withoutBrackets = Regex("[\\[\\(\uff08\u3010].*?[\\]\\)\uff09\u3011]").replace(baseName, " ")
            // Cuts from the first season, episode, year or quality marker to the end of the name.
            // For example, "Show.Name.S01E02.1080p" becomes "Show.Name. ".
            val withoutTags = Regex("(?i)\\b(S\\d{1,2}E\\d{1,3}|S\\d{1,2}|Season[\\s._-]*\\d{1,2}|Episode[\\s._-]*\\d{1,3}|EP?\\d{1,3}|19\\d{2}|20\\d{2}|2160p|1080p|720p|480p|WEB[-\\s._]?DL|WEBRIP|BLURAY|BDRIP|REMUX|x26[45]|h26[45]|HEVC|AAC|DTS|DDP|HDR|DV|NF|AMZN)\\b.*\$")
                .replace(withoutBrackets, " ")
            val stopWords = RELEASE_TAGS + setOf("season", "episode", "webdl", "webrip", "bluray")
            // Keeps first-seen order and drops duplicates.
            val candidates = LinkedHashSet<String>()
            // Each whole match is compared against the stop words as one string, so "Show.Name" is
            // kept as a single candidate.
            Regex("[A-Za-z][A-Za-z0-9]*(?:[\\s._-]+[A-Za-z][A-Za-z0-9]*)*").findAll(withoutTags)
                .map { it.value.trim() }
                .filter { it.lowercase(Locale.ROOT) !in stopWords }
                .forEach { candidates.add(it) }
            // Only runs of two or more CJK ideographs are kept.
            Regex("[\\u4e00-\\u9fff]{2,}").findAll(withoutTags)
                .map { it.value }
                .filter { it.isNotBlank() }
                .forEach { candidates.add(it) }
            return candidates.toList()
        }

        fun isCloudStorageUrl(url: String): Boolean =
            url.startsWith("evvanor://", ignoreCase = true) || url.startsWith("baidu://", ignoreCase = true) ||
                url.startsWith("pan123://", ignoreCase = true)

        fun isNoiseToken(token: String): Boolean {
            if (token in RELEASE_TAGS) return true
            // Combined SxxExx markers are not reported as noise
            if (Regex("s\\d{1,2}e\\d{1,3}").matches(token)) return false
            return Regex("(s|e|ep|season|episode)\\d{1,3}").matches(token) ||
                Regex("\\d{3,4}p").matches(token) ||
                Regex("x26[45]|h26[45]|ddp\\d{1,2}|aac\\d{0,1}|dts\\d{0,1}").matches(token)
        }

        fun isMuchLarger(value: Int?, baseline: Int?): Boolean =
            value != null && baseline != null && baseline > 0 && value.toDouble() / baseline > 1.5

        fun cleanSeparators(text: String): String {
            val withoutBrackets = Regex("[\\[\\](){}]").replace(text, " ")
            // "[Group]Show_Name.2020" becomes "Group Show Name 2020".
            val spaced = withoutBrackets.replace('_', ' ').replace('.', ' ')
            return Regex("\\s+").replace(spaced, " ").trim()
        }

        /** Fallback result when scraping fails */
        private fun getFallbackResult(fileName: String, reason: String): ScrapeResult {
            val title = extractFileName(fileName)
            qw.c_2.a.n("[Reasoning] FAILED: $title - $reason")
            return ScrapeResult(
                title = title,
                overview = "",
                source = DataSource.FALLBACK,
                mediaType = "unknown"
            )
        }

        fun getAdultSkipResult(fileName: String): ScrapeResult {
            // A name without a dot is kept whole.
            val title = fileName.substringBeforeLast(".")
            return ScrapeResult(
                title = title,
                overview = "[Adult Content - Scraping Skipped]",
                source = DataSource.FALLBACK,
                mediaType = "other"
            )
        }
    }

    fun isValidTitle(title: String?, remoteUrl: String, allowNumeric: Boolean = false): Boolean {
        val trimmed = title?.trim().orEmpty()
        if (trimmed.isBlank()) return false
        if (!allowNumeric && trimmed.all { it.isDigit() }) return false
        val lowerTitle = trimmed.lowercase()

        // Guard against "URL as title"
        val blockedTokens = setOf("evvanor:", "evvanor:/", "baidu:", "baidu:/", "pan123:", "pan123:/", "cloud media")
        if (lowerTitle in blockedTokens || lowerTitle.startsWith("evvanor://") ||
            lowerTitle.startsWith("baidu://") || lowerTitle.startsWith("pan123://")
        ) return false

        val hostPart = remoteUrl.substringAfter("://", "").substringBefore("?").substringBefore("/")
        if (hostPart.isNotBlank() && trimmed.equals(hostPart, ignoreCase = true)) return false

        // All-digit titles accepted through allowNumeric bypass the junk detector.
        if (allowNumeric && trimmed.all { it.isDigit() }) return true
        return !JunkDetector.isSeverelyJunk(trimmed)
    }

    suspend fun fetchDetailDefault(id: Int, key: String): Any? = fetchDetail(id, key, false)

    suspend fun buildTitlePoolCandidate(
        detail: TmdbMovieResult,
        isTv: Boolean,
        enhanceEnglish: Boolean
    ): CandidateWithTitlePool {
        // English-original titles, or calls with enhancement off, use only the detail's own titles
        // and make no fetch.
        if (detail.originalLanguage == "en" || !enhanceEnglish) {
            val titles = LinkedHashSet<String>()
            detail.title?.let { titles.add(TitleNormalizer.normalize(it)) }
            detail.name?.let { titles.add(TitleNormalizer.normalize(it)) }
            detail.originalTitle?.let { titles.add(TitleNormalizer.normalize(it)) }
            return CandidateWithTitlePool(detail, titles, emptySet())
        }

        val mediaType = if (isTv) "tv" else "movie"
        val key = "$mediaType:${detail.id}"
        val cached: Set<String>? = synchronized(ScrapeCaches.LOCK) {
            val entry = ScrapeCaches.memoryCache.get(key) as TitleCacheEntry?
            when {
                entry == null -> null
                // Entries stay valid for 7 days
                System.currentTimeMillis() - entry.fetchedAt <= 604800000L -> entry.englishTitles
                else -> {
                    ScrapeCaches.memoryCache.remove(key)
                    null
                }
            }
        }
        if (cached != null) {
            qw.c_2.a.b("[Enhance] Cache hit for ${detail.id}")
            return CandidateWithTitlePool(detail, TitleNormalizer.buildTitlePool(detail, cached), cached)
        }

        // The fetch runs outside the lock, so two callers for the same key may both fetch.
        val englishTitles = fetchEnglishTitles(detail.id, isTv)
        // Empty results are not cached, so the next call for this key fetches again.
        if (englishTitles.isNotEmpty()) {
            synchronized(ScrapeCaches.LOCK) {
                ScrapeCaches.memoryCache.put(key, TitleCacheEntry(englishTitles, System.currentTimeMillis()))
            }
            qw.c_2.a.b("[TitlePoolCache] Cached ${englishTitles.size} titles for $key")
        }
        return CandidateWithTitlePool(detail, TitleNormalizer.buildTitlePool(detail, englishTitles), englishTitles)
    }
}
