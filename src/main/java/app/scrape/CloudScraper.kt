package app.scrape

import android.content.Context
import android.net.Uri
import app.media.sync.BatchScraper
import app.media5.ImageCache
import app.media5.copy
import app.media5.JunkDetector
import app.ui.util.AppUtils
import com.garretec.tv.data.database.dao.SemanticCacheDao
import com.garretec.tv.data.database.dao.MediaDao
import org.koin.core.context.GlobalContext
import com.garretec.tv.data.scraper.ai.AiParser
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
import app.items.TrailerInfo
import app.media5.AppConfig
import app.media5.HebrewScript
import app.metadata.CompositeHelper
import app.media5.ParsedInfo
import com.google.gson.Gson
import tmdb.FanartImage
import tmdb.TmdbCast
import tmdb.TmdbCompany
import tmdb.TmdbCrew
import tmdb.TmdbVideos
import kotlin.math.ceil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import net.CloseUtils
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media5.ArtworkKind
import app.media5.FileNameParser
import timber.log.Timber
import tmdb.TmdbMovieDetail
import tmdb.TmdbTvDetail
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import errors.rethrowIfCancelled
import images.tmdbImageUrl
import kotlinx.coroutines.launch
import app.errors.reportError
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.media5.TitleNormalizer
import tmdb.TmdbImage
import cloud.CloudNames
import com.garretec.tv.data.scraper.ai.AIParseResult
import app.media5.AdultFilter
import app.media5.EmbeddedIdExtractor
import app.util2.Pan123ContextParser
import app.errors.ErrorReporter
import com.garretec.tv.data.scraper.ai.RequestBudget
import app.media5.StringResources
import app.match.findBestEnhancedMatch
import app.match.findBestMatch
import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.delay
import app.pelrevo.EvvaNorRemoteUrl
import com.google.gson.JsonParser
import pan123.dto.RemoteUrl
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * The dependencies, as the shown methods use them: api answers TMDB searches and details,
 * cacheStore answers the fanart logo requests, and httpClient.loadImage returns a local path for
 * an image URL or null. artwork keeps folder locks and saved matches, and lifecycle runs the
 * background downloads. aiService is the media table that the reasoning route reads.
 * embeddingClient is the AI parser that resolveFileTitle prefers over aiClient.
 */
@Suppress("UnnecessaryVariable")
class CloudScraper(
    val api: TmdbService,
    val cacheStore: TmdbApi,
    val httpClient: ImageCache,
    val context: Context,
    val aiClient: AiParser,
    val artwork: FolderLockRepository,
    val lifecycle: CoroutineScope,
    val aiService: Lazy<MediaDao>,
    val semanticCacheDao: SemanticCacheDao,
    val embeddingClient: AiParser
) : BatchScraper {
    /**
     * Request gate shared by the search and batch code. scrapeBatch takes a slot with acquire
     * before each file. Both search methods clear failureStreak and lastFailure after any search
     * that got an answer, and they do so under the gate's own monitor, so two concurrent searches
     * never interleave those two writes.
     */
    val formatter = TmdbRequestGate()
    val jobQueue = Semaphore(5)
    /**
     * Holds the background artwork and still downloads that getDetailedInfo starts. trackJob adds
     * each job, and the job's completion handler removes it, so the set holds only jobs that are
     * still running.
     */
    val inFlightKeys: ConcurrentHashMap.KeySetView<Job, Boolean> = ConcurrentHashMap.newKeySet<Job>()
    val ioContext = Semaphore(3)
    val defaultContext = Semaphore(2)
    /**
     * When a sourceId is present as a key here, recoverInterruptedReasoning returns 0 without
     * touching that source's files.
     */
    val pendingRequests = ConcurrentHashMap<String, Int>()
    val activeJobs = ConcurrentHashMap<String, Job>()
    val lastRequestTime = AtomicLong(0L)
    val lastAttemptTime = AtomicLong(0L)
    val failureCount = AtomicInteger(0)
    /**
     * Monitor for movieCache and tvCache; every get and put on either cache in this class happens
     * inside synchronized(lock).
     */
    val lock = Any()
    /**
     * Disk detail cache, built on first use. It may be null, and every disk helper reads it with
     * ?., so a null cache turns disk reads into misses and disk writes into no-ops.
     */
    val reader: Lazy<DetailDiskCache?> = lazy(androidx.lifecycle.LazyInitializers(16, this) as () -> DetailDiskCache?)

    /**
     * In-memory detail caches, movies here and TV in tvCache, keyed by cacheKey, for example
     * movie:550:en-US. Entries carry savedAtMs. The loaders treat an entry older than CACHE_TTL_MS
     * as a miss without removing it, so it stays until a later put replaces it.
     */
    val movieCache = BitmapCache(120, 1)
    val tvCache = BitmapCache(120, 2)

    companion object {
        // Lower-case release tokens. looksLikeReleaseTag tests tokenize output against them, and
        // extractTitleCandidates drops a Latin run whose whole lower-cased text equals one of
        // them, so both lookups depend on the entries staying lower-case.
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

        // Rejects names that cannot stand as a title: blank names, digits only, a bare scheme or
        // fixed token, a name equal to the host part of remoteUrl, or a name that still starts
        // with a cloud scheme. Unlike isValidTitle, it never allows numeric titles and does not
        // consult JunkDetector.
        fun isUsableName(title: String, remoteUrl: String): Boolean {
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

        // Leaves the result unchanged unless the RetryContext saw a transient failure and the
        // result lacks a TMDB id or a poster. Example: if a failed detail fetch leaves tmdbId 550
        // but posterUrl null, the copy gets tmdbDeferred = true, and scrapeBatch reads that flag
        // to release its gate slot.
        fun markComplete(result: ScrapeResult, context: RetryContext): ScrapeResult {
            if (!context.transientFailed || (result.tmdbId != null && result.posterUrl != null)) {
                return result
            }
            return result.copy(tmdbDeferred = true)
        }

        // Key shared by the memory caches and the disk cache: cacheKey(550, "movie", "en-US")
        // gives movie:550:en-US, so one id cached in two languages takes two entries.
        fun cacheKey(id: Int, prefix: String, suffix: String): String = "$prefix:$id:$suffix"

        /** Reads a non-blank query parameter from a remote URL, or null. */
        fun getRemoteUrlParam(remoteUrl: String?, key: String): String? {
            val url = remoteUrl?.trim()?.takeIf { it.contains("://") && it.contains('?') } ?: return null
            val parsed = runCatching { Uri.parse(url).getQueryParameter(key) }
            parsed.exceptionOrNull()?.let {
                Timber.w(it, "[CloudScrape] remoteUrl param parse failed key=%s", key)
            }
            return parsed.getOrNull()?.takeIf { it.isNotBlank() }
        }

        fun parentFolderName(path: String): String? = try {
            val pathForProcessing = path.substringBefore("?")
            if (pathForProcessing.startsWith("http") || pathForProcessing.contains("://")) {
                val decodedUrl = URLDecoder.decode(pathForProcessing, "UTF-8")
                val segments = decodedUrl.split("/").filter { it.isNotBlank() }
                if (segments.size >= 2) segments[segments.size - 2] else null
            } else {
                File(pathForProcessing).parentFile?.name
            }
        } catch (e: Exception) {
            rethrowIfCancelled(e)
            null
        }

        // Delegates to FileNameParser on the path without its query string. If that throws, the
        // text after the last / is used instead; cancellation is rethrown first.
        fun extractFileName(path: String): String = try {
            FileNameParser.extractFileName(path.substringBefore("?"))
        } catch (e: Exception) {
            rethrowIfCancelled(e)
            Timber.w("Failed to extract filename from $path: ${e.message}")
            // Fallback: simple extraction
            path.substringBefore("?").substringAfterLast("/")
        }

        // Lower-cases the text, then splits on every character that is neither a letter nor a
        // decimal digit. Example: Show.Name_2019 gives show, name and 2019.
        fun tokenize(text: String): List<String> =
            Regex("[\\p{L}\\p{Nd}]+").findAll(text.lowercase(Locale.ROOT)).map { it.value }.toList()

        // Builds title guesses from a file name in stages. It cuts the query and the extension,
        // blanks out bracketed groups, and cuts everything from the first episode, year,
        // resolution or codec tag to the end. It then collects Latin word runs that are not stop
        // words, keeping their separators, and CJK runs of two or more characters. Example:
        // The.Office.S02E03.1080p.mkv is reduced to The.Office. by the tag cut and yields the
        // single candidate The.Office. The LinkedHashSet drops repeats and keeps first-seen order.
        fun extractTitleCandidates(path: String): List<String> {
            val baseName = path.substringBefore('?').substringBeforeLast('.')
            // Removes bracket groups non-greedily, so [Group] Title (2019) keeps Title. Any listed
            // opening character pairs with any listed closing character, including the other
            // bracket characters given by code.
            val withoutBrackets = Regex("[\\[\\(\uff08\u3010].*?[\\]\\)\uff09\u3011]").replace(baseName, " ")
            val withoutTags = Regex("(?i)\\b(S\\d{1,2}E\\d{1,3}|S\\d{1,2}|Season[\\s._-]*\\d{1,2}|Episode[\\s._-]*\\d{1,3}|EP?\\d{1,3}|19\\d{2}|20\\d{2}|2160p|1080p|720p|480p|WEB[-\\s._]?DL|WEBRIP|BLURAY|BDRIP|REMUX|x26[45]|h26[45]|HEVC|AAC|DTS|DDP|HDR|DV|NF|AMZN)\\b.*\$")
                .replace(withoutBrackets, " ")
            val stopWords = RELEASE_TAGS + setOf("season", "episode", "webdl", "webrip", "bluray")
            val candidates = LinkedHashSet<String>()
            // A Latin run must start with a letter but may span separators, so Dark.Knight stays
            // one candidate. The stop-word test applies to the whole run, so only a run that is
            // exactly a tag is dropped.
            Regex("[A-Za-z][A-Za-z0-9]*(?:[\\s._-]+[A-Za-z][A-Za-z0-9]*)*").findAll(withoutTags)
                .map { it.value.trim() }
                .filter { it.lowercase(Locale.ROOT) !in stopWords }
                .forEach { candidates.add(it) }
            Regex("[\\u4e00-\\u9fff]{2,}").findAll(withoutTags)
                .map { it.value }
                .filter { it.isNotBlank() }
                .forEach { candidates.add(it) }
            return candidates.toList()
        }

        // Case-insensitive scheme test. It decides whether scrapePath consults the database,
        // whether junk repair is skipped, and whether resolveDbTitle goes beyond the plain file
        // name.
        fun isCloudUrl(url: String): Boolean =
            url.startsWith("evvanor://", ignoreCase = true) || url.startsWith("baidu://", ignoreCase = true) ||
                url.startsWith("pan123://", ignoreCase = true)

        // Expects a lower-case token from tokenize. Examples: x265 and 1080p match through the
        // set; s01, e12 and ep3 match through the marker pattern; ddp5 and aac2 match through the
        // codec pattern; s01e02 returns false.
        fun looksLikeReleaseTag(token: String): Boolean {
            if (token in RELEASE_TAGS) return true
            // Combined SxxExx markers are not reported as noise
            if (Regex("s\\d{1,2}e\\d{1,3}").matches(token)) return false
            return Regex("(s|e|ep|season|episode)\\d{1,3}").matches(token) ||
                Regex("\\d{3,4}p").matches(token) ||
                Regex("x26[45]|h26[45]|ddp\\d{1,2}|aac\\d{0,1}|dts\\d{0,1}").matches(token)
        }

        // Called with width, then height. Example: 800 by 310 gives 2.58 and counts as wide, while
        // 1000 by 1000 gives 1.0 and does not. A null value, or a height that is null, zero or
        // negative, gives false.
        fun isWideAspect(value: Int?, baseline: Int?): Boolean =
            value != null && baseline != null && baseline > 0 && value.toDouble() / baseline > 1.5

        // Turns brackets, underscores and dots into spaces, then collapses runs of whitespace.
        // Example: [Show].Name_2019 gives Show Name 2019.
        fun normalizeTitle(text: String): String {
            val withoutBrackets = Regex("[\\[\\](){}]").replace(text, " ")
            val spaced = withoutBrackets.replace('_', ' ').replace('.', ' ')
            return Regex("\\s+").replace(spaced, " ").trim()
        }

        /** Fallback result when scraping fails */
        fun getFallbackResult(fileName: String, reason: String): ScrapeResult {
            // The title comes from extractFileName of the whole argument; reason reaches only the
            // log line.
            val title = extractFileName(fileName)
            Timber.w("[Reasoning] FAILED: $title - $reason")
            return ScrapeResult(
                title = title,
                overview = "",
                source = DataSource.FALLBACK,
                mediaType = "unknown"
            )
        }

        // Cuts only the last extension, so a.b.mkv keeps a.b. The fixed overview text marks the
        // item as skipped.
        fun adultSkipResult(fileName: String): ScrapeResult {
            val title = fileName.substringBeforeLast(".")
            return ScrapeResult(
                title = title,
                overview = "[Adult Content - Scraping Skipped]",
                source = DataSource.FALLBACK,
                mediaType = "other"
            )
        }


        // Age in milliseconds beyond which checkBlockedTasks reports an active task.
        private const val WATCHDOG_BLOCKED_THRESHOLD_MS = 5000L
        // Language tag that rankLanguageMatch ranks the same as a missing tag.
        private const val GENERIC_LANGUAGE_TAG = "00"
        private const val ENGLISH_LANGUAGE_TAG = "en"

        /** Serializes up to 20 cast members; a missing order falls back to the list position. */
        fun serializeActors(cast: List<TmdbCast>?): String? {
            if (cast.isNullOrEmpty()) {
                return null
            }
            // take(20) runs before mapIndexed, so a member without an order gets its position
            // among the first 20 as its order.
            val actors = cast.take(20).mapIndexed { index, member ->
                StoredActor(member.name, member.id, member.order ?: index, member.character)
            }
            // A Gson failure is logged and gives null instead of throwing.
            val result = runCatching { Gson().toJson(actors) }
            result.onSuccess { json ->
                Timber.d(
                    "[PeopleSearch] serialized actors count=%d jsonLength=%d",
                    actors.size,
                    json.length,
                )
            }
            result.exceptionOrNull()?.let { Timber.e(it, "[PeopleSearch] actor serialization failed") }
            return result.getOrNull()
        }

        // Keeps only the company names. A null list, an empty list or a serialization failure all
        // give null, and a serialization failure is also reported.
        fun serializeCompanies(companies: List<TmdbCompany>?): String? {
            if (companies.isNullOrEmpty()) {
                return null
            }
            val names = companies.map { it.name }
            return try {
                Gson().toJson(names)
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Timber.e(e, "Failed to serialize production companies")
                null
            }
        }

        // Counts only crew whose job is exactly Director. distinctBy id keeps one entry for a
        // person credited more than once, and no directors gives null.
        fun serializeDirectors(crew: List<TmdbCrew>?): String? {
            val directors = (crew ?: emptyList())
                .filter { it.job == "Director" }
                .distinctBy { it.id }
                .map { StoredDirector(it.id, it.name) }
            if (directors.isEmpty()) {
                return null
            }
            val result = runCatching { Gson().toJson(directors) }
            result.onSuccess { json ->
                Timber.d(
                    "[PeopleSearch] serialized directors count=%d jsonLength=%d",
                    directors.size,
                    json.length,
                )
            }
            result.exceptionOrNull()?.let { Timber.e(it, "[PeopleSearch] director serialization failed") }
            return result.getOrNull()
        }

        /** Serializes up to 5 trailers, teasers or clips that have a site. */
        fun serializeTrailers(videos: TmdbVideos?): String? {
            val log = Timber
            log.d("\ud83c\udfac [Trailer] serializeTrailers called, videos=$videos")
            val results = videos?.results
            log.d("\ud83c\udfac [Trailer] videos.results size=${results?.size}, raw results=$results")
            if (results.isNullOrEmpty()) {
                log.d("\ud83c\udfac [Trailer] No video results from TMDB API")
                return null
            }
            for (video in results) {
                Timber.d(
                    "\ud83c\udfac [Trailer] Raw video: key=${video.key}, type=${video.type}, site=${video.site}, official=${video.official}"
                )
            }
            // Videos without a site are dropped first; then every type other than the three
            // accepted ones is dropped.
            val withSite = results.filter { video -> video.site?.isNotBlank() == true }
            Timber.d("\ud83c\udfac [Trailer] After site filter: ${withSite.size} videos")
            val ofType = withSite.filter { video -> listOf("Trailer", "Teaser", "Clip").contains(video.type) }
            Timber.d(
                "\ud83c\udfac [Trailer] After type filter (Trailer/Teaser/Clip): ${ofType.size} videos"
            )
            // Trailers sort ahead of teasers and clips, and within each group official videos come
            // first. The sort is stable, so ties keep the TMDB order before take(5) cuts the list.
            val selected = ofType
                .sortedWith(
                    compareByDescending<tmdb.TmdbVideo> { it.type == "Trailer" }
                        .thenByDescending { it.official }
                )
                .take(5)
            val trailers = selected.map { video ->
                Timber.d(
                    "\ud83c\udfac [Trailer] Selected: key=${video.key}, type=${video.type}, site=${video.site}, official=${video.official}"
                )
                TrailerInfo(video.key, video.type.orEmpty(), video.name.orEmpty(), video.site ?: "YouTube", video.official)
            }
            if (trailers.isEmpty()) {
                Timber.d("\ud83c\udfac [Trailer] No trailers after filtering, returning null")
                return null
            }
            return try {
                val json = Gson().toJson(trailers)
                Timber.d(
                    "\ud83c\udfac [Trailer] Serialized " + trailers.size + " trailers to JSON, length=" + json.length
                )
                json
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Timber.e(e, "\ud83c\udfac [Trailer] Failed to serialize trailers")
                null
            }
        }

        // Two gates for the English-title enhancement. The query passes when ASCII letters make up
        // more than half of its letters, or when it contains a run of three ASCII letters; for
        // example, Amélie has 5 of 6 and passes. The candidates pass when at least one has an
        // original language that is neither null nor en.
        fun isLatinDominant(query: ParsedInfo, candidates: List<TmdbMovieResult>): Boolean {
            val hasLatinCharacterThreshold = query.title.takeIf { it.isNotBlank() }?.let { title ->
                title.count { it in 'A'..'Z' || it in 'a'..'z' }.toFloat() /
                    title.count { it.isLetter() }.coerceAtLeast(1).toFloat() > 0.5f ||
                    Pattern.compile("[a-zA-Z]{3,}").matcher(title).find()
            } ?: false
            if (!hasLatinCharacterThreshold) {
                Timber.d("[Enhance] Skip: query not Latin-dominant")
                return false
            }

            if (candidates.isEmpty() || candidates.all {
                    it.originalLanguage == null || it.originalLanguage == "en"
                }) {
                Timber.d("[Enhance] Skip: all candidates are English-origin")
                return false
            }
            return true
        }

        // Adds a trimmed, non-blank value once, paired with its label for logging. The usable-name
        // test compares the value against the first parameter, which resolveFromUrl fills with the
        // cloud URL, so a value equal to that URL's host is dropped.
        fun addCandidate(
            fileName: String,
            seen: LinkedHashSet<String>,
            out: ArrayList<Pair<String, String>>,
            label: String,
            value: String?
        ) {
            val normalized = value?.trim()?.takeIf { it.isNotBlank() } ?: return
            if (isUsableName(normalized, fileName) && seen.add(normalized)) {
                out.add(label to normalized)
            }
        }

        // Gathers the names for the folder-lock lookup in priority order: the parsed title, the
        // file name without its extension, and the candidates from the file name. For episodes, it
        // then adds the parent folder name, that folder's parsed title and its candidates. The set
        // removes exact repeats after trimming, and a parse failure on the folder adds nothing.
        fun collectTitles(path: String, fileName: String, parsed: ParsedInfo): List<String> {
            val titles = linkedSetOf<String>()

            fun add(t: String?) {
                t?.trim()?.takeIf { it.isNotBlank() }?.let { titles += it }
            }

            add(parsed.title)
            add(fileName.substringBeforeLast('.', fileName))

            for (title in extractTitleCandidates(fileName)) {
                add(title)
            }

            // Only TV parses that carry a season or an episode number add names from the parent
            // folder.
            val episodeMeta = parsed.isTvShow && (parsed.season != null || parsed.episode != null)
            if (episodeMeta) {
                val parentDir = parentFolderName(path)
                add(parentDir)
                parentDir?.takeIf { it.isNotBlank() }?.let { dir ->
                    val parsedResult = runCatching { FileNameParser.parse(dir) }.getOrNull()
                    add(parsedResult?.title)

                    for (title in extractTitleCandidates(dir)) {
                        add(title)
                    }
                }
            }

            return titles.toList()
        }

        // Runs searchWithRounds on Dispatchers.IO with the language from the hint. The instance
        // overload of queryRemote forwards its isDocumentary and enableAi arguments into the isTv
        // and hasUA slots here.
        suspend fun queryRemote(
            scraper: CloudScraper,
            info: ParsedInfo,
            hint: ScrapeContext,
            isTv: Boolean = false,
            hasUA: Boolean = false
        ): ScrapeResult? {
            return withContext(Dispatchers.IO) { scraper.searchWithRounds(info, isTv, hint.language, hint, hasUA) }
        }

        fun addTitle(pool: LinkedHashSet<String>, value: String?) {
            val normalized = value?.trim()?.takeIf { it.isNotBlank() } ?: return
            pool.add(normalized)
        }

        // Scores how reliably a title can be taken from the name.
        fun computeConfidence(path: String): Pair<Int, String> {
            val leaf = normalizeTitle(path.substringBeforeLast('.', path))
            val tokens = tokenize(leaf)
            val releaseTagCount = tokens.count { looksLikeReleaseTag(it) }
            val hasYear = tokens.any { token -> token.toIntOrNull().let { it != null && token.length == 4 && it in 1900..2030 } }
            val hasCjk = leaf.any { code -> code.code in 0x4E00..0x9FFF }
            val hasLatin = leaf.any { code -> code in 'a'..'z' || code in 'A'..'Z' }
            val titleTokenCount = tokens.count { it.containsLetter() && !looksLikeReleaseTag(it) }
            // Example: Inception.2010.1080p.mkv has length 24, so the base score is 70. Its tokens
            // inception, 2010 and 1080p give a year (+15), a tag ratio of 1/3, which is under
            // 0.35, no odd symbols, and only one title token (-12), for a final 73, which is
            // medium. Lengths of 6 to 7 and 61 to 120 get a base of 50. The length counts the
            // whole argument, directories included.
            var score = when {
                path.length in 8..60 -> 70
                path.length > 120 -> 28
                path.length < 6 -> 40
                else -> 50
            }
            if (hasYear) score += 15
            if (hasCjk && hasLatin) score += 10
            // A name with no tokens counts as all tags and loses 25.
            val releaseTagRatio = if (tokens.isEmpty()) 1.0 else releaseTagCount.toDouble() / tokens.size
            if (releaseTagRatio > 0.6) score -= 25 else if (releaseTagRatio > 0.35) score -= 12
            // Symbols exclude letters, digits, whitespace, dots, dashes, underscores and CJK
            // characters; symbols above 22 percent of the length cost 12.
            val symbolRatio =
                path.count { ch ->
                    !ch.isLetterOrDigit() && !ch.isWhitespace() &&
                        ch != '.' && ch != '-' && ch != '_' && ch.code !in 0x4E00..0x9FFF
                }.toDouble() / path.length.coerceAtLeast(1)
            if (symbolRatio > 0.22) score -= 12
            if (titleTokenCount < 2) score -= 12

            val level = when {
                score >= 75 -> "high"
                score >= 45 -> "medium"
                else -> "low"
            }
            return score to level
        }

        fun String.containsLetter(): Boolean = any { it.isLetter() || it.code in 0x4E00..0x9FFF }

        // Turns a parse into a FILE_PARSING result typed tv or movie from isTvShow, with no TMDB
        // data.
        fun resultFromParsed(parsed: ParsedInfo) = ScrapeResult(
            title = parsed.title,
            year = parsed.year,
            source = DataSource.FILE_PARSING,
            mediaType = if (parsed.isTvShow) "tv" else "movie",
            season = parsed.season,
            episode = parsed.episode,
        )

        // The title is the last path segment without its extension; scrapeBatch uses this result
        // when a file's scrape throws.
        fun fromFileName(path: String) = ScrapeResult(
            title = File(path).nameWithoutExtension,
            source = DataSource.FALLBACK,
            mediaType = "unknown",
        )

        // Uses the given parse, or parses the path when no parse is given. A blank title gives
        // null, and any exception is reported and gives null.
        fun parseLocalFallback(path: String, parsed: ParsedInfo?): ScrapeResult? = try {
            extractFileName(path)
            val result = parsed ?: FileNameParser.parsePath(path)
            if (result.title.isNotBlank()) {
                ScrapeResult(
                    title = result.title,
                    year = result.year,
                    source = DataSource.FILE_PARSING,
                    mediaType = if (result.isTvShow) "tv" else "movie",
                    season = result.season,
                    episode = result.episode,
                )
            } else null
        } catch (e: Exception) {
            ErrorReporter.report(e)
            Timber.w(e, "[LocalFallback] Failed for: $path")
            null
        }

        // Stores the AI budget's retry time, when known, in aiRetryAtMs so the item can be retried
        // later.
        fun deferredResult(path: String, retryAfterMs: Long?): ScrapeResult {
            val fileName = extractFileName(path)
            Timber.w("[Reasoning] DEFERRED (AI unavailable): %s retryAt=%s", fileName, retryAfterMs?.toString() ?: "unknown")
            return ScrapeResult(
                title = fileName,
                source = DataSource.FALLBACK,
                mediaType = "unknown",
                aiRetryAtMs = retryAfterMs,
            )
        }
    }

    /**
     * A stricter form of isUsableName: it adds JunkDetector's severe-junk test, and with
     * allowNumeric it accepts an all-digit title before reaching that test. Example: 101 passes
     * only with allowNumeric true, and cloud media fails in both modes because it is a blocked
     * token.
     */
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

        if (allowNumeric && trimmed.all { it.isDigit() }) return true
        return !JunkDetector.isSeverelyJunk(trimmed)
    }

    /**
     * The key argument becomes the language for fetchDetail, so the result is the movie detail
     * cached under movie:<id>:<key>.
     */
    suspend fun fetchDetailDefault(id: Int, key: String): Any? = fetchDetail(id, key, false)

    /**
     * The third argument of enhanceCandidates arrives here as isTv: searchMovie passes false,
     * searchTvShow passes true, and enhanceCandidates always passes enhanceEnglish true. The
     * returned pool holds the candidate's normalized names plus any English titles fetched for it.
     */
    suspend fun buildTitlePoolCandidate(
        detail: TmdbMovieResult,
        isTv: Boolean,
        enhanceEnglish: Boolean
    ): CandidateWithTitlePool {
        // Candidates with an English original, or calls with enhancement off, get a pool of the
        // normalized title, name and original title, with no network call.
        if (detail.originalLanguage == "en" || !enhanceEnglish) {
            val titles = LinkedHashSet<String>()
            detail.title?.let { titles.add(TitleNormalizer.normalize(it)) }
            detail.name?.let { titles.add(TitleNormalizer.normalize(it)) }
            detail.originalTitle?.let { titles.add(TitleNormalizer.normalize(it)) }
            return CandidateWithTitlePool(detail, titles, emptySet<String>())
        }

        val mediaType = if (isTv) "tv" else "movie"
        val key = "$mediaType:${detail.id}"
        // The English-title cache lives in ScrapeCaches, is shared beyond this instance, and is
        // keyed tv:123 or movie:123 without a language. An expired entry is removed inside the
        // same lock, so no later reader sees it.
        val cached: Set<String>? = synchronized(ScrapeCaches.lock) {
            val entry = ScrapeCaches.memoryCache.get(key) as TitleCacheEntry?
            when {
                entry == null -> null
                // Entries stay valid for 7 days
                System.currentTimeMillis() - entry.fetchedAt <= 604800000L -> entry.englishTitles as Set<String>
                else -> {
                    ScrapeCaches.memoryCache.remove(key)
                    null
                }
            }
        }
        if (cached != null) {
            Timber.d("[Enhance] Cache hit for ${detail.id}")
            return CandidateWithTitlePool(detail, TitleNormalizer.buildTitlePool(detail, cached), cached)
        }

        // The fetch runs outside the lock, so two callers can fetch the same id at the same time.
        // An empty set is not cached, so the next call tries the fetch again.
        val englishTitles = fetchEnglishTitles(detail.id, isTv)
        if (englishTitles.isNotEmpty()) {
            synchronized(ScrapeCaches.lock) {
                ScrapeCaches.memoryCache.put(key, TitleCacheEntry(englishTitles, System.currentTimeMillis()))
            }
            Timber.d("[TitlePoolCache] Cached ${englishTitles.size} titles for $key")
        }
        return CandidateWithTitlePool(detail, TitleNormalizer.buildTitlePool(detail, englishTitles), englishTitles)
    }

    private val inFlightPaths: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Tasks that the watchdog inspects, each with a startedAt time in milliseconds.
     */
    private val activeTasks = ConcurrentHashMap<String, ActiveTask>()
    /**
     * Time of the last watchdog scan, used to keep scans at least 3 seconds apart.
     */
    private val lastWatchdogCheck = AtomicLong(0L)

    /**
     * Rank language tie-breaker.
     * 0 = exact or base-language match, 1 = English, 2 = no/generic tag, 3 = other language.
     */
    private fun rankLanguageMatch(language: String?, defaultAudioLanguage: String): Int {
        val normalizedTag = language?.lowercase(Locale.ROOT)
        val normalizedDefaultLanguage = defaultAudioLanguage.lowercase(Locale.ROOT)
        val baseLanguage = normalizedDefaultLanguage.substringBefore("-")
        // Example with the default zh-CN: zh or zh-cn ranks 0, en ranks 1, null or 00 ranks 2, and
        // ja ranks 3. The null test runs first, and en ranks 1 only when the default language is
        // not English.
        return when {
            normalizedTag == null || normalizedTag == GENERIC_LANGUAGE_TAG -> 2
            normalizedTag == normalizedDefaultLanguage || normalizedTag == baseLanguage -> 0
            normalizedTag == ENGLISH_LANGUAGE_TAG -> 1
            else -> 3
        }
    }

    /** Scores language compatibility for ranking results (0 = best, 3 = far fallback). */
    private fun scoreLanguageMatch(language: String?, defaultAudioLanguage: String): Int {
        val normalizedTag = language?.lowercase(Locale.ROOT)
        val normalizedDefaultLanguage = defaultAudioLanguage.lowercase(Locale.ROOT)
        val baseLanguage = normalizedDefaultLanguage.substringBefore("-")
        return when {
            normalizedTag == null || normalizedTag == GENERIC_LANGUAGE_TAG -> 2
            normalizedTag == normalizedDefaultLanguage || normalizedTag == baseLanguage -> 0
            normalizedTag == ENGLISH_LANGUAGE_TAG -> 1
            else -> 3
        }
    }

    /** Nearest-rank percentile of [values]; 0 for an empty list. */
    private fun percentile(values: List<Long>, fraction: Double): Long {
        if (values.isEmpty()) {
            return 0L
        }
        val sorted = values.sorted()
        // Nearest rank: the index is ceil(n times fraction) minus 1, clamped to the list. Example:
        // 30, 10, 20 and 40 sort to 10, 20, 30, 40. Fraction 0.5 picks index 1, giving 20.
        // Fraction 0.9 gives ceil(3.6) = 4, index 3, giving 40. Fraction 0 clamps to index 0,
        // giving 10.
        return sorted[(ceil(sorted.size * fraction).toInt() - 1).coerceIn(0, sorted.lastIndex)]
    }

    /**
     * Search by a known title and year. It drops years under 1900 and reports a Hebrew mismatch
     * through HebrewScript without stopping. It then runs the TV or movie search with
     * isPreciseTitle false, so the query is the title as given.
     */
    suspend fun fetchMetadata(
        title: String,
        year: Int?,
        isTvShow: Boolean,
        isHebrew: Boolean,
        language: String?,
    ): SearchResultWithCandidates {
        // Years before 1900 are treated as parse noise.
        val validYear = if (year == null || year < 1900) null else year
        if (isHebrew && !HebrewScript.matches(title)) {
            HebrewScript.onMismatch()
        }
        if (isTvShow) {
            return searchTvShow(ParsedInfo(title = title, year = validYear, isTvShow = true), false, language)
        }
        return searchMovie(ParsedInfo(title = title, year = validYear, isTvShow = false), false, language)
    }

    /**
     * Picks the image path that best matches [language], preferring images
     * that are not wide-aspect when any exist.
     */
    private fun pickBestImagePath(images: List<FanartImage>?, language: String): String? {
        if (images == null) {
            return null
        }
        // Drops images without a URL and prefers those that are not wide, when any exist, then
        // takes the best language rank. A width or height that fails to parse counts as not wide,
        // and the stable sort keeps response order among equal ranks. Example: for language de, a
        // de logo beats an en logo, which beats an untagged one.
        val candidates = images.asSequence().filter { !it.url.isNullOrBlank() }.toList()
        val notWide = candidates.filterNot { isWideAspect(it.width?.toIntOrNull(), it.height?.toIntOrNull()) }
        return notWide.ifEmpty { candidates }
            .sortedWith(compareBy { rankLanguageMatch(it.lang, language) })
            .firstOrNull()
            ?.url
    }

    /** Splits [paths] into (kept, dropped) decisions before any remote lookup is made. */
    private suspend fun preFilterFiles(
        paths: List<String>,
        language: String,
    ): Pair<List<PreFilterDecision>, List<PreFilterDecision>> {
        // Each path gets exactly one decision, so kept plus dropped always equals the input size,
        // and both lists follow input order.
        val kept = ArrayList<PreFilterDecision>()
        val dropped = ArrayList<PreFilterDecision>()
        for (path in paths) {
            // The name comes from resolveDbTitle, with the language argument passed in its
            // sourceId slot. A null name becomes empty and is dropped as
            // empty_name_or_only_extension.
            val fileName = (resolveDbTitle(path, language) ?: "").trim()
            val baseName = fileName.substringBeforeLast('.').trim()
            val tokens = tokenize(normalizeTitle(baseName))
            val noiseCount = tokens.count { looksLikeReleaseTag(it) }
            val titleTokens = tokens.filter { token ->
                if (looksLikeReleaseTag(token)) {
                    return@filter false
                }
                val number = token.toIntOrNull()
                // A bare year is not a title token.
                if (number != null && token.length == 4 && number in 1900..2030) {
                    return@filter false
                }
                token.containsLetter()
            }
            // The checks run in order and the first match decides. Examples: 1080p.x265.mkv has
            // only tags and is dropped as noise_only_tokens. 2019.mkv holds only a year and no
            // tags, so it is dropped as no_title_tokens_after_denoise. Inception.2010.mkv is kept
            // with its computeConfidence score.
            val decision = when {
                fileName.equals("invalid_path", ignoreCase = true) ->
                    PreFilterDecision(path, fileName, false, "invalid_path_literal", 0.0)
                fileName.isBlank() || baseName.isBlank() ->
                    PreFilterDecision(path, fileName, false, "empty_name_or_only_extension", 0.0)
                tokens.isEmpty() ->
                    PreFilterDecision(path, fileName, false, "no_valid_tokens", 0.0)
                titleTokens.isEmpty() && noiseCount > 0 ->
                    PreFilterDecision(path, fileName, false, "noise_only_tokens", 0.0)
                titleTokens.isEmpty() ->
                    PreFilterDecision(path, fileName, false, "no_title_tokens_after_denoise", 0.0)
                else ->
                    PreFilterDecision(
                        path,
                        fileName,
                        true,
                        "valid",
                        (computeConfidence(fileName).first as Number).toInt().toDouble(),
                    )
            }
            if (decision.keep) {
                kept.add(decision)
                Timber.i("[Phase2][PreFilter] keep file=%s score=%.1f", decision.fileName, decision.score)
            } else {
                dropped.add(decision)
                Timber.w("[Phase2][PreFilter] drop file=%s reason=%s", decision.fileName, decision.reason)
            }
        }
        Timber.i(
            "[Phase2][PreFilter] summary total=%d drop=%d keep=%d",
            paths.size,
            dropped.size,
            kept.size,
        )
        return Pair(kept, dropped)
    }

    /** Logs the oldest tasks that have been running too long; checks at most every 3 seconds. */
    private fun checkBlockedTasks() {
        val now = System.currentTimeMillis()
        val lastCheck = lastWatchdogCheck.get()
        // Reading the time and then calling compareAndSet lets only one caller per 3-second window
        // run the scan; a caller that loses the race skips the scan instead of waiting.
        if (now - lastCheck > 3000L && lastWatchdogCheck.compareAndSet(lastCheck, now)) {
            // Reports at most the 5 oldest tasks past the threshold, oldest first, together with
            // the total number of active tasks.
            val blocked = activeTasks.values
                .filter { System.currentTimeMillis() - it.startedAt > WATCHDOG_BLOCKED_THRESHOLD_MS }
                .sortedWith(compareBy { it.startedAt })
                .take(5)
            if (blocked.isNotEmpty()) {
                val summary = blocked.joinToString(", ") { "$it +${System.currentTimeMillis() - it.startedAt}ms" }
                Timber.w("[Watchdog] BLOCKED tasks (" + activeTasks.size + " active): " + summary)
            }
        }
    }


    /**
     * Reuses the RetryContext already in the coroutine context, or starts a new one, and runs the
     * block with it installed. Transient failures marked during the block therefore land on the
     * same object that markComplete reads afterwards.
     */
    suspend fun runEnhance(block: suspend () -> ScrapeResult): ScrapeResult {
        val context = coroutineContext[RetryContext.KEY] as RetryContext? ?: RetryContext()
        return markComplete(withContext(context) { block() }, context)
    }

    suspend fun enhanceCandidates(
        query: ParsedInfo,
        candidates: List<TmdbMovieResult>,
        suppressErrors: Boolean
    ): List<CandidateWithTitlePool> {
        if (candidates.isEmpty()) return emptyList()

        // When the Latin gates fail, each pool holds just the candidate's normalized names and the
        // English set stays empty, so no title requests are made.
        if (!isLatinDominant(query, candidates)) {
            Timber.d("[Enhance] Skip: conditions not met")
            return candidates.map { c ->
                CandidateWithTitlePool(
                    c,
                    mutableSetOf<String>().apply {
                        c.title?.let { add(TitleNormalizer.normalize(it)) }
                        c.name?.let { add(TitleNormalizer.normalize(it)) }
                        (c.originalTitle ?: c.originalName)?.let { add(TitleNormalizer.normalize(it)) }
                    },
                    emptySet<String>()
                )
            }
        }

        Timber.i("[Enhance] Triggered for query='${query.title}' candidates=${candidates.size}")

        // Builds one pool per candidate concurrently on Dispatchers.IO; awaitAll returns the pools
        // in candidate order.
        return withContext(Dispatchers.IO) { candidates.map { async { buildTitlePoolCandidate(it, suppressErrors, true) } }.awaitAll() }
    }

    // Tries the TMDB logo first and falls back to fanart.
    suspend fun fetchLogoUrl(tmdbId: Int, tvdbId: Int?, mediaType: String, title: String): LogoCacheResult? {
        // Documentaries are looked up as TV. A TMDB logo is used only when the image cache gives a
        // local path for it; otherwise fanart is tried, and fanart's tvdbId, when it reports one,
        // replaces the given one.
        val isTv = mediaType == "tv" || mediaType == "documentary"
        val language = AppConfig.language().code
        val logos = when (val detail = if (isTv) {
            loadTvDetails(tmdbId, language, false)
        } else {
            loadMovieDetails(tmdbId, language, false)
        }) {
            is TmdbMovieDetail -> detail.images?.logos
            is TmdbTvDetail -> detail.images?.logos
            else -> null
        }
        val tmdbLogoUrl = findPosterUrl(language, logos)?.let { url ->
            httpClient.loadImage(url, ArtworkKind.LOGO) as String?
        }
        if (tmdbLogoUrl != null) return LogoCacheResult(tmdbLogoUrl, tvdbId)

        val fanart = fetchFanart(isTv, tmdbId, tvdbId, language)
        return fanart?.logoUrl?.let { logoUrl ->
            (httpClient.loadImage(logoUrl, ArtworkKind.LOGO) as String?)?.let { path ->
                LogoCacheResult(path, fanart.tvdbId ?: tvdbId)
            }
        }
    }



    /**
     * Fetch English titles for a TMDB item.
     *
     * Two-step strategy:
     * 1. Take the alternative_titles marked "US" or carrying no code.
     * 2. If none are left, take the title of the en-US detail.
     */
    suspend fun fetchEnglishTitles(tmdbId: Int, isTv: Boolean): Set<String> {
        return try {
            // Both steps use the TMDB key. Any exception in either step is reported and gives an
            // empty set.
            val key = StringResources.getString("tmdb")

            // Step 1: alternative titles marked "US" or without a code
            val altResponse = if (isTv) {
                api.getTvAlternativeTitles(tmdbId, key, null)
            } else {
                api.getMovieAlternativeTitles(tmdbId, key, null)
            }
            // Titles with region US or with no region count as English. Blank titles are dropped,
            // and the set removes repeats.
            val englishTitles = altResponse.results
                ?.filter { it.iso3166_1 == "US" || it.iso3166_1 == null }
                ?.map { it.title }
                ?.filter { it.isNotBlank() }
                ?.toSet() ?: emptySet()

            if (englishTitles.isNotEmpty()) {
                Timber.d("[Enhance] Got ${englishTitles.size} English titles from alternative_titles for $tmdbId: $englishTitles")
                return englishTitles
            }

            // Step 2: fall back to the title of the en-US detail
            Timber.d("[Enhance] No English titles in alternative_titles, falling back to en-US detail for $tmdbId")
            // Reached only when step 1 found nothing, so the result holds at most one title.
            val detail: Any? = if (isTv) {
                api.getTvDetails(tmdbId, key, language = "en-US")
            } else {
                api.getMovieDetails(tmdbId, key, language = "en-US")
            }
            val detailTitle: String? = when (detail) {
                is TmdbTvDetail -> detail.name
                is TmdbMovieDetail -> detail.title
                else -> null
            }

            val result = if (!detailTitle.isNullOrBlank()) setOf(detailTitle) else emptySet()
            if (result.isNotEmpty()) {
                Timber.d("[Enhance] Got English title from en-US detail for $tmdbId: $result")
            }
            result
        } catch (e: Exception) {
            reportError(e)
            Timber.w(e, "[Enhance] Failed to fetch English titles for $tmdbId")
            emptySet()
        }
    }

    /**
     * A blank fanart key returns null before any request is made.
     */
    suspend fun fetchFanart(isTv: Boolean, tmdbId: Int, tvdbId: Int?, language: String): FanartLogoResult? {
        val key = StringResources.getString("fanart")
        val inscription = key.takeIf { it.isNotBlank() } ?: return null

        // Fanart keys TV shows by their TVDB id, so a show without one has no fanart logo. Any
        // failure of the request gives null.
        return withContext(Dispatchers.IO) {
            try {
                if (isTv) {
                    val id = tvdbId ?: return@withContext null
                    val response = cacheStore.getTv(id, inscription)
                    // hdtvlogo is chosen whenever the response has that list, even when it holds
                    // no usable URL, in which case the logo is null; clearlogo is read only when
                    // hdtvlogo is null. The tvdbId from the response replaces the given id only
                    // when it parses as a number.
                    val logo = pickBestImagePath(response.hdtvlogo ?: response.clearlogo, language)
                    FanartLogoResult(logo, response.tvdbId?.toIntOrNull() ?: id)
                } else {
                    val response = cacheStore.getMovie(tmdbId, inscription)
                    FanartLogoResult(pickBestImagePath(response.hdmovielogo ?: response.movielogo, language), tvdbId)
                }
            } catch (e: Exception) {
                rethrowIfCancelled(e)
                Timber.w(e, "[Fanart] logo lookup failed tmdbId=%d", tmdbId)
                null
            }
        }
    }

    /**
     * Applies to TV items past season 1 that CompositeHelper marks as needing a season check and
     * whose path carries no embedded id. For these it asks resolveSequel for a separate TMDB
     * entry. A match is rebuilt from the matched detail, returned with documentary forced through
     * force = true, and its folder is locked to the new id. When resolveSequel finds nothing, the
     * result is null rather than the plain detail. Every other case ends in getDetailedInfo for
     * the original result.
     */
    suspend fun checkSequel(result: TmdbMovieResult, parsed: ParsedInfo, isUnlocked: Boolean, context: ScrapeContext): ScrapeResult? {
        // Only TV items past the first season are checked for a sequel entry
        if (parsed.isTv && (parsed.season ?: 0) > 1) {
            try {
                // Without a TV detail there is nothing to compare against, so the plain detailed
                // result is returned.
                val detail = loadTvDetails(result.id, context.language, false)
                    ?: return getDetailedInfo(result, parsed, isUnlocked, context)

                val helper = CompositeHelper(api, null)
                if (CompositeHelper.shouldResolveSeason(parsed, detail)) {
                    val filePath = context.localPath
                    val filename = context.originalFileName ?: extractFileName(filePath)
                    val tmdbIdFromFile = EmbeddedIdExtractor.findEmbeddedId(filePath, filename)
                    // An id embedded in the path skips the sequel search
                    if (tmdbIdFromFile == null) {
                        val match = helper.resolveSequel(context.localPath, parsed, detail, context.language) ?: return null
                        val matchedDetail = match.detail
                        // Only the identity and artwork fields come from the matched detail; the
                        // rest of the search result is kept.
                        val adjusted = result.copy(
                            id = matchedDetail.id,
                            name = matchedDetail.name,
                            overview = matchedDetail.overview,
                            posterPath = matchedDetail.posterPath,
                            backdropPath = matchedDetail.backdropPath,
                            firstAirDate = matchedDetail.firstAirDate
                        )
                        // force = true here makes getDetailedInfo report the result as a
                        // documentary.
                        val scrapeResult = getDetailedInfo(adjusted, match.parsed, force = true, context) ?: return null

                        val folder = try {
                            File(context.localPath).parent
                        } catch (e: Exception) {
                            null
                        }
                        // The folder lock is written only when the local path has a parent; the
                        // result is returned either way.
                        if (folder != null) {
                            artwork.persistLock(folder, match.detail.id, "tv", match.detail.name, true)
                            return scrapeResult
                        }
                        return scrapeResult
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "[DocSequel] validation unavailable tmdb=%d", result.id)
            }
        }
        return getDetailedInfo(result, parsed, isUnlocked, context)
    }

    /**
     * Wraps a bare TMDB id in a search result so that checkSequel and getDetailedInfo can run on
     * it. The parsed title fills the title and original title, and name is set only for TV.
     * Artwork, dates and rating are empty, so getDetailedInfo takes these from the fetched detail
     * when one exists. force is passed as false.
     */
    suspend fun checkSequelById(tmdbId: Int, parsed: ParsedInfo, context: ScrapeContext): ScrapeResult? {
        val title = parsed.title
        val result = TmdbMovieResult(
            tmdbId,
            title,
            if (parsed.isTv) title else null,
            title,
            originalLanguage = "zh",
            overview = null,
            posterPath = null,
            backdropPath = null,
            releaseDate = null,
            firstAirDate = null,
            voteAverage = 0.0
        )
        return checkSequel(result, parsed, false, context)
    }


    // Builds a full ScrapeResult for one TMDB match. It fills in artwork, logo,
    // season or episode data, documentary detection, and trailer and cast fields.

    suspend fun getDetailedInfo(
        movie: TmdbMovieResult,
        parsed: ParsedInfo,
        force: Boolean,
        context: ScrapeContext
    ): ScrapeResult? {
        // Language and local path come from the context; background artwork saves log against this
        // path.
        val language = context.language
        val localPath = context.localPath
        return try {
                Timber.d("📸 getDetailedInfo: Processing TMDB result ID=${movie.id}, Lang=$language")
                // detail is null when the loader failed. Every field below then falls back to the
                // search result in movie, or to the parse.
                val detail: Any? = if (parsed.isTv) loadTvDetails(movie.id, language, false) else loadMovieDetails(movie.id, language, false)

                val tmdbPosterPath = if (detail is TmdbMovieDetail) detail.posterPath else if (detail is TmdbTvDetail) detail.posterPath else null
                val finalTmdbPoster = tmdbPosterPath ?: movie.posterPath

                val tmdbBackdropPath = if (detail is TmdbMovieDetail) detail.backdropPath else if (detail is TmdbTvDetail) detail.backdropPath else null
                val finalTmdbBackdrop = tmdbBackdropPath ?: movie.backdropPath

                // Poster at w500 and backdrop at w1280; paths from the detail win over paths from
                // the search result.
                val remotePosterUrl = finalTmdbPoster?.tmdbImageUrl("w500")
                val remoteBackdropUrl = finalTmdbBackdrop?.tmdbImageUrl("w1280")

                // loadImage gives a local path or null. With null, the result carries the remote
                // URL and a background save starts below.
                val localPosterUrl = remotePosterUrl?.let { httpClient.loadImage(it, ArtworkKind.POSTER) as String? }
                val localBackdropUrl = remoteBackdropUrl?.let { httpClient.loadImage(it, ArtworkKind.BACKDROP) as String? }

                val posterUrl = localPosterUrl ?: remotePosterUrl
                val backdropUrl = localBackdropUrl ?: remoteBackdropUrl

                // These downloads run on lifecycle, outside the caller's scope, so they continue
                // after this method returns; trackJob records each one.
                if (localPosterUrl == null && remotePosterUrl != null) {
                    Timber.d("📸 [AsyncDownload] Launching poster download: localPath=$localPath, url=$remotePosterUrl")
                    trackJob(lifecycle.launch(Dispatchers.IO) {
                        artwork.saveArtwork(remotePosterUrl, localPath, ArtworkKind.POSTER)
                    })
                }
                if (localBackdropUrl == null && remoteBackdropUrl != null) {
                    Timber.d("📸 [AsyncDownload] Launching backdrop download: localPath=$localPath, url=$remoteBackdropUrl")
                    trackJob(lifecycle.launch(Dispatchers.IO) {
                        artwork.saveArtwork(remoteBackdropUrl, localPath, ArtworkKind.BACKDROP)
                    })
                }

                val externalIds = if (detail is TmdbMovieDetail) detail.externalIds else if (detail is TmdbTvDetail) detail.externalIds else null
                // TV details may come without external ids: ask for them separately and ignore any failure
                val fetchedExternalIds = if (externalIds == null && parsed.isTv) {
                    runCatching { api.getTvExternalIds(movie.id, StringResources.getString("tmdb")) }.getOrNull()
                } else null

                // Movies take imdbId from the detail first. TV takes it from the detail's external
                // ids, then from the separately fetched ones. tvdbId follows the same external-id
                // order.
                val imdbId = if (detail is TmdbMovieDetail) {
                    detail.imdbId ?: externalIds?.imdbId
                } else if (detail is TmdbTvDetail) {
                    externalIds?.imdbId ?: fetchedExternalIds?.imdbId
                } else null
                val tvdbId = externalIds?.tvdbId ?: fetchedExternalIds?.tvdbId

                val logos = if (detail is TmdbMovieDetail) detail.images?.logos else if (detail is TmdbTvDetail) detail.images?.logos else null
                val tmdbLogo: String?
                val hasTmdbLogo: Boolean
                // findPosterUrl picks the w500 URL of the logo with the best language rank, so
                // inside this branch it returns null only when every logo has a blank path.
                if (logos != null && !logos.isEmpty()) {
                    tmdbLogo = findPosterUrl(context.language, logos)
                    hasTmdbLogo = tmdbLogo != null
                    Timber.d("TMDB Logo check: hasLogos=${!logos.isEmpty()}, picked=$tmdbLogo")
                } else {
                    tmdbLogo = null
                    hasTmdbLogo = false
                }

                // Fanart is only asked when TMDB has no logo entries at all
                val needsFanart = !hasTmdbLogo && (logos == null || logos.isEmpty())
                // A fanart failure, or a fanart answer without a logo, leaves logoUrl null unless
                // TMDB supplied one.
                val fanartLogoResult = if (needsFanart) {
                    Timber.d("TMDB has no logo data, trying Fanart API...")
                    fetchFanart(parsed.isTv, movie.id, tvdbId, context.language)
                } else null

                val logoUrl = tmdbLogo ?: fanartLogoResult?.logoUrl
                if (logoUrl != null) {
                    val logoSource = if (tmdbLogo != null) "TMDB" else "Fanart"
                    Timber.d("Final logo URL: source=$logoSource, url=$logoUrl")
                }
                // localLogoUrl is set only when the logo is already cached. Otherwise the download
                // starts in the background, and the result carries only the remote logoUrl.
                var localLogoUrl: String? = null
                if (logoUrl != null) {
                    val cachedLogo = httpClient.loadImage(logoUrl, ArtworkKind.LOGO) as String?
                    if (cachedLogo != null) {
                        localLogoUrl = cachedLogo
                        Timber.d("📸 [Logo] Already cached: $logoUrl -> $cachedLogo")
                    } else {
                        Timber.d("📸 [AsyncDownload] Launching logo download: localPath=$localPath, url=$logoUrl")
                        trackJob(lifecycle.launch(Dispatchers.IO) {
                            artwork.saveArtwork(logoUrl, localPath, ArtworkKind.LOGO)
                        })
                    }
                }

                // Title order: the detail's title (its name, for a movie detail without a title),
                // then the search result's title or name, then the parsed title. For episodes, the
                // block below may replace it with the episode name, while showName keeps the
                // show's name.
                var title = (if (detail is TmdbMovieDetail) detail.title ?: detail.name else if (detail is TmdbTvDetail) detail.name else null)
                    ?: movie.title ?: movie.name ?: parsed.title
                var overview = (if (detail is TmdbMovieDetail) detail.overview else if (detail is TmdbTvDetail) detail.overview else null)
                    ?: movie.overview ?: ""
                var stillUrl: String? = null

                // Episode data needs both a season and an episode number. SeasonCache is asked for
                // the single episode first; on a miss, the whole season is fetched and stored with
                // putCachedDetail. Non-blank episode names and overviews replace the show's, and a
                // still path sets stillUrl and starts a background download.
                if (parsed.isTv && parsed.season != null && parsed.episode != null) {
                    try {
                        val cachedEpisode = SeasonCache.getCachedEpisode(movie.id, parsed.season, parsed.episode, language)
                        if (cachedEpisode != null) {
                            Timber.d("🚀 [SeasonCache] Hit: TV=${movie.id} S${parsed.season}E${parsed.episode}")
                            if (!cachedEpisode.name.isNullOrBlank()) {
                                title = cachedEpisode.name
                            }
                            if (!cachedEpisode.overview.isNullOrBlank()) {
                                overview = cachedEpisode.overview
                            }
                            val stillPath = cachedEpisode.stillPath
                            if (stillPath != null) {
                                val url = stillPath.tmdbImageUrl("w500")
                                stillUrl = url
                                trackJob(lifecycle.launch(Dispatchers.IO) { StillDownloadTask(this@CloudScraper, url).run() })
                            }
                        } else {
                            Timber.d("🚀 [SeasonCache] Miss: TV=${movie.id} S${parsed.season}, fetching...")
                            val seasonDetail = api.getSeasonDetail(movie.id, parsed.season, StringResources.getString("tmdb"), language)
                            SeasonCache.putCachedDetail(movie.id, parsed.season, seasonDetail, language)
                            Timber.d("🚀 [SeasonCache] Cached: TV=${movie.id} S${parsed.season} with ${seasonDetail.episodes.size} episodes")
                            // If the fetched season lacks this episode number, the show's title
                            // and overview stay in place.
                            val episode = seasonDetail.episodes.firstOrNull { it.episodeNumber == parsed.episode }
                            if (episode != null) {
                                if (!episode.name.isNullOrBlank()) {
                                    title = episode.name
                                }
                                if (!episode.overview.isNullOrBlank()) {
                                    overview = episode.overview
                                }
                                val stillPath = episode.stillPath
                                if (stillPath != null) {
                                    val url = stillPath.tmdbImageUrl("w500")
                                    stillUrl = url
                                    trackJob(lifecycle.launch(Dispatchers.IO) { StillDownloadTask(this@CloudScraper, url).run() })
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure of the season route other than cancellation falls back to
                        // the single-episode request. If that also fails, the show-level fields
                        // stay and the error is only logged.
                        rethrowIfCancelled(e)
                        Timber.w(e, "Failed to fetch season/episode metadata: ${e.message}")
                        // Fall back to the single-episode endpoint
                        try {
                            val episodeDetail = api.getEpisodeDetail(movie.id, parsed.season, parsed.episode, StringResources.getString("tmdb"))
                            if (!episodeDetail.name.isNullOrBlank()) {
                                title = episodeDetail.name
                            }
                            if (!episodeDetail.overview.isNullOrBlank()) {
                                overview = episodeDetail.overview
                            }
                            val stillPath = episodeDetail.stillPath
                            if (stillPath != null) {
                                val url = stillPath.tmdbImageUrl("w500")
                                stillUrl = url
                                trackJob(lifecycle.launch(Dispatchers.IO) { StillDownloadTask(this@CloudScraper, url).run() })
                            }
                        } catch (fallbackError: Exception) {
                            Timber.w(fallbackError, "Fallback episode API also failed: ${fallbackError.message}")
                        }
                    }
                }

                val genres = if (detail is TmdbMovieDetail) {
                    detail.genres?.joinToString(", ") { it.name.orEmpty() }
                } else if (detail is TmdbTvDetail) {
                    detail.genres?.joinToString(", ") { it.name.orEmpty() }
                } else null

                val genreList = if (detail is TmdbMovieDetail) detail.genres else if (detail is TmdbTvDetail) detail.genres else null
                // 99 is TMDB's documentary genre id
                val isDocumentaryGenre = genreList?.any { genre ->
                    genre.id == 99 ||
                        genre.name?.contains("documentary", ignoreCase = true) == true ||
                        genre.name?.contains("纪录", ignoreCase = true) == true
                } == true
                val isDocumentaryType = detail is TmdbTvDetail && detail.type.equals("Documentary", ignoreCase = true)
                // force alone is enough to mark the result as a documentary. The log names the
                // first source that matched, checking the type field first, then the genres.
                val isDocumentary = force || isDocumentaryGenre || isDocumentaryType
                if (isDocumentary) {
                    val source = if (isDocumentaryType) "type field" else if (isDocumentaryGenre) "genres" else "parameter"
                    Timber.i("🎬 [Documentary] Detected documentary from $source for: ${movie.title ?: movie.name}")
                }

                val originalTitle = (if (detail is TmdbMovieDetail) detail.originalTitle else if (detail is TmdbTvDetail) detail.originalName else null)
                    ?: movie.originalTitle
                // The parsed year wins over the detail's date. Otherwise the first four characters
                // of the date are read, so 2010-07-16 gives 2010, and a blank or malformed date
                // gives null.
                val releaseYear = parsed.year
                    ?: (if (detail is TmdbMovieDetail) detail.releaseDate?.take(4)?.toIntOrNull() else if (detail is TmdbTvDetail) detail.firstAirDate?.take(4)?.toIntOrNull() else null)
                val rating = ((if (detail is TmdbMovieDetail) detail.voteAverage else if (detail is TmdbTvDetail) detail.voteAverage else null)
                    ?: movie.voteAverage)?.toFloat()
                val voteCount = (if (detail is TmdbMovieDetail) detail.voteCount else if (detail is TmdbTvDetail) detail.voteCount else null)
                    ?: movie.voteCount
                // showName is set only for TV, taken from the TV detail's name or the search
                // result's name.
                val showName = if (parsed.isTv) {
                    (if (detail is TmdbTvDetail) detail.name else null) ?: movie.name
                } else null
                val runtime = if (detail is TmdbMovieDetail) detail.runtime else if (detail is TmdbTvDetail) detail.averageEpisodeRunTime else null
                val tagline = if (detail is TmdbMovieDetail) detail.tagline else if (detail is TmdbTvDetail) detail.tagline else null
                val productionCompanies = if (detail is TmdbMovieDetail) detail.productionCompanies else if (detail is TmdbTvDetail) detail.productionCompanies else null
                val companiesJson = serializeCompanies(productionCompanies)
                val countries = if (detail is TmdbMovieDetail) {
                    detail.productionCountries?.joinToString(",") { it.name.orEmpty() }
                } else if (detail is TmdbTvDetail) {
                    detail.productionCountries?.joinToString(",") { it.name.orEmpty() }
                } else null
                val status = if (detail is TmdbMovieDetail) detail.status else if (detail is TmdbTvDetail) detail.status else null
                val originalLanguage = if (detail is TmdbMovieDetail) detail.originalLanguage else if (detail is TmdbTvDetail) detail.originalLanguage else null

                val videos = if (detail is TmdbMovieDetail) {
                    Timber.d("🎬 [Trailer] TmdbMovieDetail.videos: ${detail.videos}, results size: ${detail.videos?.results?.size}")
                    detail.videos
                } else if (detail is TmdbTvDetail) {
                    Timber.d("🎬 [Trailer] TmdbTvDetail.videos: ${detail.videos}, results size: ${detail.videos?.results?.size}")
                    detail.videos
                } else null
                val trailersJson = serializeTrailers(videos)
                Timber.d("🎬 [Trailer] Final trailersJson: ${if (trailersJson == null) "NULL" else "length=${trailersJson.length}"}")

                val credits = if (detail is TmdbMovieDetail) detail.credits else if (detail is TmdbTvDetail) detail.credits else null
                val actorsJson = serializeActors(credits?.cast)
                val directorsJson = serializeDirectors(credits?.crew)

                // Positional arguments, so their order must match ScrapeResult's parameter order
                // exactly. tvdbId falls back to the one fanart reported.
                val info = ScrapeResult(
                    title,
                    originalTitle,
                    overview,
                    releaseYear,
                    movie.id,
                    imdbId,
                    tvdbId ?: fanartLogoResult?.tvdbId,
                    rating,
                    voteCount,
                    posterUrl,
                    backdropUrl,
                    DataSource.API,
                    if (parsed.isTv) "tv" else "movie",
                    parsed.season,
                    parsed.episode,
                    showName,
                    genres,
                    isDocumentary,
                    logoUrl,
                    localLogoUrl,
                    stillUrl,
                    runtime,
                    tagline,
                    companiesJson,
                    countries,
                    status,
                    originalLanguage,
                    trailersJson,
                    actorsJson,
                    directorsJson,
                )
                info
            } catch (e: Exception) {
                // Any failure other than cancellation makes the whole match null.
                rethrowIfCancelled(e)
                Timber.e(e, "Error getting detailed info for TMDB ID: ${movie.id}")
                null
            }
        }


    // Movie and TV detail loaders: they check the in-memory and disk caches, fetch from
    // the TMDB service when needed, and store the results.
    private val CACHE_TTL_MS = 7 * 24 * 60 * 60 * 1000L // 7 days

    /**
     * Looks in memory, then on disk, then asks TMDB. A tmdbId of 0 or below skips both reads and
     * both writes. forceRefresh skips the reads but still writes the fresh answer.
     */
    suspend fun loadMovieDetails(
        tmdbId: Int,
        providerName: String,
        forceRefresh: Boolean
    ): TmdbMovieDetail? {
        if (!forceRefresh && tmdbId > 0) {
            // Check in-memory cache (TTL 7d)
            val key = cacheKey(tmdbId, "movie", providerName)
            // An entry older than CACHE_TTL_MS, which is 604,800,000 ms, is treated as a miss but
            // stays in the cache until overwritten.
            val entry = synchronized(lock) { movieCache.get(key) as DetailCacheEntry? }
            val cached = entry?.takeIf { 
                (System.currentTimeMillis() - it.savedAtMs) <= CACHE_TTL_MS 
            }?.detail

            if (cached != null) {
                return cached
            }

            // Then check disk cache
            val disk = withContext(Dispatchers.IO) { readMovieFromDisk(tmdbId, providerName) }
            // The disk entry must carry the requested id. A disk hit is put back in memory with
            // the current time, so it starts a fresh 7-day window.
            if (disk != null && disk.id == tmdbId) {
                cacheMovie(tmdbId, disk, providerName)
                return disk
            }
        }

        // If not in cache, fetch from remote API
        val remote = try {
            api.getMovieDetails(tmdbId, StringResources.getString("tmdb"), providerName)
        } catch (e: Exception) {
            reportError(e)
            // A failed request marks the caller's RetryContext, which can make runEnhance defer
            // the result, and returns null without touching either cache.
            markTransientFailure(e)
            Timber.e(e, "Error fetching movie details for ID: $tmdbId")
            null
        }

        // If remote succeeded, cache locally (in-memory + disk)
        if (remote != null && tmdbId > 0) {
            // Writes memory first, then the disk copy on Dispatchers.IO, both under the same
            // movie:id:language key.
            cacheMovie(tmdbId, remote, providerName)
            withContext(Dispatchers.IO) { writeMovieToDisk(tmdbId, providerName, remote) }
        }
        return remote
    }

    /**
     * Same order and rules as loadMovieDetails, using tvCache, the tv: key prefix and the TV
     * endpoints.
     */
    suspend fun loadTvDetails(
        tmdbId: Int,
        providerName: String,
        forceRefresh: Boolean
    ): TmdbTvDetail? {
        if (!forceRefresh && tmdbId > 0) {
            // Check in-memory cache (TTL 7d)
            val key = cacheKey(tmdbId, "tv", providerName)
            val entry = synchronized(lock) { tvCache.get(key) as TvDetailCacheEntry? }
            val cached = entry?.takeIf { 
                (System.currentTimeMillis() - it.savedAtMs) <= CACHE_TTL_MS 
            }?.detail

            if (cached != null) {
                return cached
            }

            // Then check disk cache
            val disk = withContext(Dispatchers.IO) { readTvFromDisk(tmdbId, providerName) }
            if (disk != null && disk.id == tmdbId) {
                cacheTv(tmdbId, disk, providerName)
                return disk
            }
        }

        // If not in cache, fetch from remote API
        val remote = try {
            api.getTvDetails(tmdbId, StringResources.getString("tmdb"), providerName)
        } catch (e: Exception) {
            reportError(e)
            markTransientFailure(e)
            Timber.e(e, "Error fetching TV details for ID: $tmdbId")
            null
        }

        // If remote succeeded, cache locally (in-memory + disk)
        if (remote != null && tmdbId > 0) {
            cacheTv(tmdbId, remote, providerName)
            withContext(Dispatchers.IO) { writeTvToDisk(tmdbId, providerName, remote) }
        }
        return remote
    }


    // ═══════════════════════════════════════════════════════════════════════════════════════
    // JUNK NAME REPAIR
    // 当标题被判定为垃圾时，重新提取候选进行搜索
    // 统一逻辑：先 TMDB 父目录搜索 -> 再 AI 父目录搜索 -> 兜底清洗
    // ═══════════════════════════════════════════════════════════════════════════════════════
    suspend fun repairJunkTitle(filePath: String, fileName: String, parsed: ParsedInfo, sourceId: String?, context: ScrapeContext?): ScrapeResult? {
        // Cloud URLs have no readable parent folder here, so they end in the unavailable result
        // without any search.
        if (isCloudUrl(filePath)) {
            Timber.w("[CloudScrape] skip junk-repair for unreadable cloud path=%s parsedTitle=%s", filePath, parsed.title)
            return buildUnavailableResult(filePath, parsed.title)
        }

        // Severe junk ends at once with the file-name fallback, before any search or AI call.
        if (JunkDetector.isSeverelyJunk(parsed.title)) {
            Timber.w("🚫 [JunkDetector] SEVERE junk detected, skipping AI fallback: '$fileName' -> '${parsed.title}'")
            return fallbackResult(filePath)
        }

        // 提取父目录名用于搜索
        val parentName = parentFolderName(filePath)
        
        // Without a parent folder name, the result is the junk parse itself.
        return if (parentName.isNullOrBlank()) {
            fallbackResult(parsed)
        } else {
            Timber.i("🔄 [JunkFix] Attempting parent directory search: $parentName")
            
            // 先用父目录名搜寻 TMDB，刮不到再调用 AI 大模型。
            val parentParsed = FileNameParser.parse(parentName)
            // The parent folder name is parsed and searched on TMDB. With a null context,
            // scrapeParsed uses the current language and the parsed title as the path.
            val tmdbRetry = scrapeParsed(parentParsed, context)
            
            if (tmdbRetry != null) {
                 // TMDB succeeded: record the match for this source and return it.
                 val retryId = tmdbRetry.tmdbId
                 // sourceId is whatever scrapePath passes in that slot, its folder key. The match
                 // is saved only when both that key and the TMDB id exist.
                 if (retryId != null && sourceId != null) {
                     artwork.saveMatch(sourceId, retryId, tmdbRetry.posterUrl, tmdbRetry.backdropUrl, false)
                 }
                 return tmdbRetry
            } else {
                 // A cancelled scrape stops here instead of calling the AI
                 if (coroutineContext[ScrapeCancellation]?.cancelled == true) {
                     return fallbackResult(filePath)
                 }
                 Timber.i("🤖 [JunkFix] TMDB failed on parent name, trying AI on: $parentName")
            }
            
            // The AI parse of the folder name gets 60,000 ms. Only a timeout is caught here, so
            // other AI exceptions reach scrapePath's catch and its fallback.
            val aiResult = try {
                withTimeout(60000L) { aiClient.parseFilename(parentName) }
            } catch (e: TimeoutCancellationException) {
                Timber.w("[AI_SCRAPE] parseFilename timeout after 60000ms for parent='%s'", parentName)
                null
            }

            (aiResult?.takeIf { it.displayTitle.isNotBlank() && it.confidence > 0.4f }?.let { ai ->
                // Bilingual 候选优先级 CN -> EN -> clean
                val candidates = mutableListOf<Pair<String, String>>()
                // The AI result must have a non-blank display title and a confidence above 0.4.
                // The searches try the Chinese title, then the English title, then the display
                // title, each with the AI's year and type and the original season and episode; the
                // first TMDB match wins.
                ai.titleZh?.takeIf { it.isNotBlank() }?.let { candidates.add(it to "zh") }
                ai.titleEn?.takeIf { it.isNotBlank() }?.let { candidates.add(it to "en") }
                ai.displayTitle.takeIf { it.isNotBlank() }?.let { candidates.add(it to "fallback") }

                val tmdbResult = candidates.firstNotNullOfOrNull { (searchTitle, scrapeLang) ->
                    val searchParsed = ParsedInfo(
                        title = searchTitle,
                        year = ai.year,
                        season = parsed.season,
                        episode = parsed.episode,
                        isTvShow = ai.isTvShow
                    )
                    scrapeParsed(searchParsed, context)?.also {
                        Timber.i("✅ [JunkFix] AI successfully identified parent directory: title='$searchTitle' lang=$scrapeLang")
                    }
                }

                tmdbResult?.let { result ->
                    val tId = result.tmdbId
                    // Only when both ids exist is the match saved for the source and written to
                    // the semantic cache under the normalized display title; the result is
                    // returned either way.
                    if (tId != null && sourceId != null) {
                        artwork.saveMatch(sourceId, tId, result.posterUrl, result.backdropUrl, false)
                        // Junk repair 成功也 save 给 semantic cache
                        val normalizedTitle = TitleNormalizer.normalize(ai.displayTitle)
                        val mediaType = if (ai.isTvShow) "tv" else "movie"
                        saveSemanticCache(tId, normalizedTitle, ai.year, mediaType)
                    }
                    result
                } ?: fallbackResult(parsed)
            } ?: fallbackResult(parsed))
        }
    }

    /**
     * Stamps the entry with the current time, which loadMovieDetails compares against
     * CACHE_TTL_MS.
     */
    fun cacheMovie(tmdbId: Int, detail: TmdbMovieDetail, language: String) {
        val key = cacheKey(tmdbId, "movie", language)
        synchronized(lock) {
            movieCache.put(key, DetailCacheEntry(System.currentTimeMillis(), detail))
        }
    }
    fun cacheTv(tmdbId: Int, detail: TmdbTvDetail, language: String) {
        val key = cacheKey(tmdbId, "tv", language)
        synchronized(lock) {
            tvCache.put(key, TvDetailCacheEntry(System.currentTimeMillis(), detail))
        }
    }

    // ========== 状态管理方法 ==========
    
    /**
     * Skips recovery while this sourceId is already being actively scraped.
     */
    suspend fun recoverInterruptedReasoning(sourceId: String): Int {
        if (pendingRequests.containsKey(sourceId)) {
            // Already being scraped, don't steal the REASONING files until it's finished.
            return 0
        }
        // The count comes from the media table; only a positive count is logged.
        val recovered = aiService.value.recoverInterruptedReasoning(sourceId)
        if (recovered > 0) {
            Timber.w("[Phase2] Recovered %d interrupted REASONING files sourceId=%s", recovered, sourceId)
        }
        return recovered
    }

    /**
     * Reasoning 模式查询 media_table 最终标题
     */
    suspend fun resolveDbTitle(path: String, sourceId: String): String? {
        // Local paths use the plain file name. Cloud paths try, in order: the name AppUtils
        // resolves from the path and the stored remote URL; the stored title, when isValidTitle
        // accepts it; and the title that resolveFromUrl parses, again only when it is valid. If
        // none of these works, the result is null.
        if (!isCloudUrl(path)) {
            return extractFileName(path)
        }
        // A failed database lookup is logged and treated as no record.
        val dbResult = runCatching { aiService.value.getByPathAndSource(path, sourceId) }
        dbResult.exceptionOrNull()?.let {
            Timber.w(it, "[CloudScrape][Reasoning] DB title lookup failed sourceId=%s path=%s", sourceId, path)
        }
        val mediaEntity: MediaEntity? = dbResult.getOrNull()

        // 远程地址能直接给出标题时优先使用
        val remoteTitle = AppUtils.resolveFileName(path, mediaEntity?.remoteUrl)
        if (remoteTitle != null) {
            return remoteTitle
        }
        if (isValidTitle(mediaEntity?.title, path, allowNumeric = false)) {
            return mediaEntity!!.title
        }
        val fallback = resolveFromUrl(path, mediaEntity) ?: return null
        val fallbackTitle = fallback.parsedInfo.title
        return if (fallbackTitle != null && isValidTitle(fallbackTitle, path, allowNumeric = false)) {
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
        // A blank title saves nothing. An insert failure is logged and swallowed, except for
        // cancellation.
        if (normalizedTitle.isBlank()) return
        try {
            val cache = SemanticCacheEntity(
                normalizedTitle = normalizedTitle,
                tmdbId = tmdbId,
                mediaType = mediaType,
                year = year
            )
            semanticCacheDao.insert(cache)
            Timber.d("💾 [SemanticCache] Saved: $normalizedTitle -> $tmdbId")
        } catch (e: Exception) {
            rethrowIfCancelled(e)
            Timber.e(e, "Failed to save to semantic cache")
        }
    }



    /**
     * The stages run in order, and each one ends the scrape when it produces a result: adult
     * filter, cloud title check, embedded TMDB id, folder lock, junk repair, TMDB search, AI parse
     * plus search, search without the year, and finally the plain parse. Any exception inside the
     * try is reported and gives the file-name fallback.
     */
    suspend fun scrapePath(target: String, sourceId: String?): ScrapeResult? {
        Timber.i("[TmdbScrape] start path=%s keyPresent=%s", target, StringResources.getString("tmdb").isNotBlank())
        // [Language] 捕获 snapshot
        val language = AppConfig.language().code
        var scrapeContext = ScrapeContext(language, target)
        Timber.i("🌐 [Language] Snapshot: $language")

        // 1. 成人内容特判
        if (AdultFilter.isAdult(target)) {
            val itemName = extractFileName(target)
            Timber.i("🚫 [AdultFilter] Skipping scraping for adult content: $itemName")
            return adultSkipResult(itemName)
        }

        try {
            val isCloud = isCloudUrl(target)

            // 2. 云端条目先查数据库记录
            val dbRecord: MediaEntity? = if (isCloud) {
                // With a non-blank sourceId, the record is looked up by path and source; otherwise
                // it is looked up by path alone. A failure is logged and leaves no record.
                val lookup = runCatching {
                    if (sourceId != null && !sourceId.isBlank()) {
                        mediaDao.value.getByPathAndSource(target, sourceId)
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

            // A cloud item needs either a valid stored title or a title parsed from its URL and
            // record. With neither, it ends as the unavailable result and TMDB is not called.
            val hasIndexedTitle = isCloud && isValidTitle(dbRecord?.title, target)
            val cloudName = if (isCloud) AppUtils.resolveFileName(target, dbRecord?.remoteUrl) else null
            val metadata = if (isCloud) resolveFromUrl(target, dbRecord) else null

            if (isCloud && !hasIndexedTitle && metadata == null) {
                Timber.w("[CloudScrape] no readable title sourceId=%s path=%s; skip TMDB request", sourceId, target)
                return buildUnavailableResult(target, dbRecord?.title)
            }

            // 3. 正常流程：文件名解析
            val parsed: ParsedInfo = if (metadata != null) {
                // Parse precedence: the URL-derived parse first, then the stored record's fields
                // (where mediaType tv or episode counts as TV), then a parse of the local path.
                Timber.i(
                    "[CloudScrape][Metadata] resolved sourceId=%s name=%s title=%s type=%s season=%s episode=%s storedType=%s matched=%s",
                    sourceId,
                    cloudName,
                    metadata.parsedInfo.title,
                    if (metadata.parsedInfo.isTv) "tv" else "movie",
                    metadata.parsedInfo.season,
                    metadata.parsedInfo.episode,
                    dbRecord?.mediaType,
                    dbRecord?.tmdbId
                )
                metadata.parsedInfo
            } else if (hasIndexedTitle) {
                Timber.i("[CloudScrape] using indexed title sourceId=%s title=%s", sourceId, dbRecord?.title)
                val record = dbRecord!!
                ParsedInfo(
                    title = record.title,
                    year = record.year,
                    season = record.seasonNumber,
                    episode = record.episodeNumber,
                    isTvShow = record.mediaType == "tv" || record.mediaType == "episode",
                    videoIdentity = record.videoIdentity,
                    audioIdentity = record.audioIdentity,
                    hdrIdentity = record.hdrIdentity
                )
            } else {
                FileNameParser.parsePath(target)
            }

            // For cloud items, the name is the resolved remote name, then the URL parse's display
            // name, then the parsed title. It becomes originalFileName in the context, and
            // checkSequel reads that when looking for an embedded id.
            val name: String = if (isCloud) {
                cloudName ?: metadata?.displayName ?: parsed.title
            } else {
                extractFileName(target)
            }
            if (isCloud) {
                scrapeContext = ScrapeContext.withOriginalFileName(scrapeContext, name)
            }

            // Folder key: pan123 items with a record use the directory context key, other cloud
            // items get none and so skip folder locks, and local files use their parent directory.
            val folderKey: String? = if (target.startsWith("pan123://", ignoreCase = true) && dbRecord != null) {
                Pan123ContextParser.buildFolderKey(
                    Pan123ContextParser.parseDirectoryContext(dbRecord.remoteUrl, dbRecord.sourceId),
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
            // An id embedded in the path is tried directly, as both types through
            // lookupEmbeddedId. A hit locks its folder when a folder came with the id; a miss
            // continues with the search.
            if (embeddedIdResult != null) {
                val embeddedId = embeddedIdResult.first as Int
                val lockFolder = embeddedIdResult.second as String?
                Timber.i("🎯 [EmbeddedId] Found TMDB ID $embeddedId in path, using direct lookup")
                val result = lookupEmbeddedId(embeddedId, parsed, scrapeContext)
                if (result != null) {
                    if (lockFolder != null) {
                        artwork.persistLock(lockFolder, embeddedId, result.mediaType, result.title, true)
                    }
                    return result
                }
                Timber.w("⚠️ [EmbeddedId] Direct lookup failed for ID $embeddedId, falling through to search")
            }

            // 3.2 检查文件夹是否有锁定的 ID 映射
            if (folderKey != null) {
                // episodicLock is false for every pan123 item. For other items it is true only for
                // TV parses with a season or an episode.
                val candidates = collectTitles(target, name, parsed)
                val episodicLock = if (!target.startsWith("pan123://", ignoreCase = true)) {
                    parsed.isTv && (parsed.season != null || parsed.episode != null)
                } else {
                    false
                }
                val lockedId = artwork.lookupLockedId(folderKey, candidates, episodicLock)
                if (lockedId != null) {
                    Timber.i("🎯 [FolderLock] Using locked ID $lockedId for folder: $folderKey")
                    // 纯数字标题（1..999）视为集号
                    val numericTitle = parsed.title.toIntOrNull()?.takeIf { it in 1..999 }
                    // A locked folder forces TV. Example: a file titled 12 with no episode becomes
                    // episode 12 of the locked show. If the lookup fails, the scrape continues.
                    val lockedInfo = parsed.copy(episode = parsed.episode ?: numericTitle, isTvShow = true)
                    val result = lookupEmbeddedId(lockedId, lockedInfo, scrapeContext)
                    if (result != null) return result
                }
            }

            // 3.5 乱码检测与处理
            // 名称形如 “数字 + SxxEyy” 时，解析出的标题只是前缀数字
            val hasNumberedEpisodeTitle = if (isCloud) {
                // Example: the cloud name 101 S01E05.mkv gives the leading number 101. When the
                // parse's title is also 101, that title is taken as real and the junk test is
                // skipped.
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
            // Junk repair receives folderKey in its sourceId slot.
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
                // A TV match locks its folder to the TMDB id, and any match with an id is also
                // written to the semantic cache under the normalized parsed title.
                if (apiResult.tmdbId != null && searchInfo.isTv && folderKey != null) {
                    artwork.persistLock(folderKey, apiResult.tmdbId, "tv", apiResult.title)
                }
                val tmdbId = apiResult.tmdbId ?: return apiResult
                saveTitleMapping(
                    tmdbId,
                    searchInfo.year,
                    TitleNormalizer.normalize(searchInfo.title),
                    if (searchInfo.isTv) "tv" else "movie"
                )
                return apiResult
            }

            // When ScrapeOptions has skipAiFallback set, the scrape stops here with the file-name
            // fallback.
            if (coroutineContext[ScrapeOptions]?.skipAiFallback == true) {
                return fallbackResult(target)
            }

            Timber.i("[TmdbScrape] ai fallback attempt")
            // The AI parses name, unless the search ran on info other than the parse; in that case
            // aiTargetFor's file name is tried first. The call gets 60,000 ms, and only its
            // timeout is caught here.
            val aiTarget = (if (isCloud || searchInfo == parsed) null else aiTargetFor(target)) ?: name
            Timber.i(
                "[AI_SCRAPE] fallback parseFilename start target='%s' original='%s' parentPath='%s' isJunk=%s",
                aiTarget,
                name,
                folderKey ?: "",
                isJunk
            )
            val aiResult: AIParseResult? = try {
                withTimeout(60000L) { aiClient.parseFilename(aiTarget) }
            } catch (e: TimeoutCancellationException) {
                Timber.w("[AI_SCRAPE] parseFilename timeout after 60000ms for target='%s'", aiTarget)
                null
            }

            val infoChanged = !isCloud && searchInfo != parsed
            // The 0.4 confidence floor applies only when infoChanged is true; otherwise any
            // non-blank display title is accepted.
            if (aiResult != null && aiResult.displayTitle.isNotBlank() && (!infoChanged || aiResult.confidence > 0.4f)) {
                Timber.i(
                    "[AI_SCRAPE] fallback parseFilename ok title_zh='%s' title_en='%s' year=%s isTv=%s isDoc=%s confidence=%.2f",
                    aiResult.titleZh ?: "null",
                    aiResult.titleEn ?: "null",
                    aiResult.year?.toString() ?: "null",
                    aiResult.isTvShow,
                    aiResult.isDocumentary,
                    aiResult.confidence
                )
                // 按界面语言决定中英文标题的尝试顺序
                val ordinal = AppConfig.language().ordinal
                // Language ordinals 0 and 1 try the Chinese title first, and all other ordinals
                // try the English title first; the display title always comes last.
                val titleCandidates = buildList {
                    if (ordinal != 0 && ordinal != 1) {
                        aiResult.titleEn?.takeIf { it.isNotBlank() }?.let { add(it to "en") }
                        aiResult.titleZh?.takeIf { it.isNotBlank() }?.let { add(it to "zh") }
                    } else {
                        aiResult.titleZh?.takeIf { it.isNotBlank() }?.let { add(it to "zh") }
                        aiResult.titleEn?.takeIf { it.isNotBlank() }?.let { add(it to "en") }
                    }
                    aiResult.displayTitle.takeIf { it.isNotBlank() }?.let { add(it to "fallback") }
                }

                var found: ScrapeResult? = null
                var lastAttempt = ""
                for ((candidate, lang) in titleCandidates) {
                    Timber.i("[AI_SCRAPE] Trying TMDB search: title='$candidate' lang=$lang")
                    // The year comes from the AI, or else from the parse. Season and episode carry
                    // over only when the AI reports TV.
                    val candidateInfo = ParsedInfo(
                        title = candidate,
                        year = aiResult.year ?: parsed.year,
                        season = if (aiResult.isTvShow) parsed.season else null,
                        episode = if (aiResult.isTvShow) parsed.episode else null,
                        isTvShow = aiResult.isTvShow
                    )
                    val result = searchTitle(candidateInfo, scrapeContext, aiResult.isDocumentary)
                    if (result != null) {
                        Timber.i("[AI_SCRAPE] TMDB search SUCCESS with title='$candidate' lang=$lang")
                        found = result
                        break
                    }
                    lastAttempt = "title='$candidate' lang=$lang"
                }

                if (found == null) {
                    Timber.w("[AI_SCRAPE] fallback TMDB search miss all titles: $lastAttempt")
                }
                if (found != null) {
                    Timber.i("[TmdbScrape] ai + tmdb search success")
                    // Same follow-up as the direct search: a TV match locks the folder, and the id
                    // is saved to the semantic cache, here keyed by the normalized AI display
                    // title and the AI year.
                    if (found.tmdbId != null && aiResult.isTvShow && folderKey != null) {
                        artwork.persistLock(folderKey, found.tmdbId, "tv", found.title)
                    }
                    val tmdbId = found.tmdbId ?: return found
                    saveTitleMapping(
                        tmdbId,
                        aiResult.year,
                        TitleNormalizer.normalize(aiResult.displayTitle),
                        if (aiResult.isTvShow) "tv" else "movie"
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
                // Runs only when the AI gave nothing usable: a parse with both a title and a year
                // gets one more search without the year.
                if (!searchInfo.title.isBlank() && searchInfo.year != null) {
                    Timber.i("🔄 Final Attempt: API Search without Year for '${searchInfo.title}'")
                    val result = searchTitle(searchInfo.copy(year = null), scrapeContext)
                    if (result != null) return result
                }
            }

            // Nothing matched, so the parse itself is the result, with no TMDB data.
            val parsedResult = resultFromParsed(parsed)
            Timber.i("[TmdbScrape] api search fallback: using file parsing result")
            return parsedResult
        } catch (e: Exception) {
            // Any exception in the stages, including AI errors other than a timeout, is reported
            // and gives the file-name fallback.
            reportError(e)
            Timber.e(e, "=== TMDB SCRAPER ERROR ===")
            return fallbackResult(target)
        }
    }

    // Part of the CloudScraper class. This part resolves a local cloud file path
    // to a title through the AI parser and TMDB, and falls back to local parsing
    // when they give nothing.
    // Members used here, declared in other parts of the class:
    //   fun fallbackResult(localPath: String, reason: String): ScrapeResult
    //   fun extractFileName(localPath: String): String
    //   fun isCloudUrl(localPath: String): Boolean
    //   suspend fun queryRemote(info: ParsedInfo, context: ScrapeContext, <parameters with defaults>): ScrapeResult?
    //   fun parseLocalFallback(localPath: String, info: ParsedInfo?): ScrapeResult?
    //   fun deferredResult(localPath: String, retryAt: Long?): ScrapeResult
    //   suspend fun resolveDbTitle(localPath: String, sourceId: String): String?
    /**
     * Resolve title from a cloud file path or URL.
     */
    suspend fun resolveFileTitle(
        localPath: String,
        sourceId: String
    ): ScrapeResult {
        val log = Timber
        // The language here comes from AppConfig.current().language, whereas scrapePath reads
        // AppConfig.language().code.
        val context = ScrapeContext(AppConfig.current().language, localPath)
        val fileNameFromPath = extractFileName(localPath)
        // For local paths this is the file name. For cloud paths it is the database title, the
        // remote name or the URL parse, and null when none of them is valid, which ends the route
        // before the AI is called.
        val effectiveTitle = resolveDbTitle(localPath, sourceId)

        if (effectiveTitle.isNullOrBlank()) {
            log.w("[CloudScrape][Reasoning] no readable title; skipping AI sourceId=%s path=%s", sourceId, localPath)
            return getFallbackResult(localPath, "No readable cloud title")
        }

        // Cloud items keep the readable title as originalFileName, so later sequel checks see that
        // title instead of the URL.
        val context2 = if (isCloudUrl(localPath)) {
            ScrapeContext.withOriginalFileName(context, effectiveTitle)
        } else {
            context
        }

        log.i("[Reasoning] Processing: %s (pathName=%s)", effectiveTitle, fileNameFromPath)

        // Names longer than 500 characters are not sent to the AI.
        if (effectiveTitle.length > 500) {
            log.w("[Reasoning] Filename too long (" + effectiveTitle.length + " chars), skipping")
            return getFallbackResult(localPath, "Filename too long")
        }

        try {
            val aiStartedAt = System.currentTimeMillis()
            val aiExecutionClient = embeddingClient ?: aiClient
            // 125,000 ms in total; the measured duration is compared against this value below.
            val aiTimeoutMs = 115_000L + 10_000L
            val aiProviderName = aiExecutionClient.javaClass.simpleName

            // === AI Parsing with timeout protection ===
            log.i(
                "[Reasoning][Trace] AI start file=%s timeout=%dms scraper=%s",
                effectiveTitle,
                aiTimeoutMs,
                aiProviderName
            )

            // The budget travels in the coroutine context of the AI call. Afterwards, its
            // throttled, cancelled and deadlineMs fields tell a throttled call apart from other
            // empty answers.
            val budget = RequestBudget(RequestBudget.KEY)

            // AI call with timeout protection
            val aiResult = kotlinx.coroutines.withTimeoutOrNull(aiTimeoutMs) {
                withContext(budget) { aiExecutionClient.parseFilename(effectiveTitle) }
            }

            // withTimeoutOrNull gives null both on timeout and when the parser itself returns
            // null, so the elapsed time decides: 125,000 ms or more counts as a timeout, while a
            // null after 3,000 ms does not.
            val aiDurationMs = System.currentTimeMillis() - aiStartedAt
            val isTimeout = aiResult == null && aiDurationMs >= aiTimeoutMs

            if (aiResult == null || aiResult.displayTitle.isBlank()) {
                // A null that is throttled, not cancelled and not a timeout is deferred with the
                // budget's deadline instead of being settled with a fallback.
                if (aiResult == null && !isTimeout && budget.throttled && !budget.cancelled) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=deferred retryAt=%s duration=%dms reason=ai_unavailable",
                        effectiveTitle,
                        budget.deadlineMs?.toString() ?: "unknown",
                        aiDurationMs
                    )
                    return deferredResult(localPath, budget.deadlineMs)
                }
                if (isTimeout) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=timeout duration=%dms reason=model_or_network_slow localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                    log.w("[Reasoning] AI TIMEOUT after ${aiTimeoutMs}ms for: $effectiveTitle")
                } else if (aiResult == null) {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=empty duration=%dms reason=model_returned_empty_or_parse_failed localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                } else {
                    log.w(
                        "[Reasoning][Diagnosis] file=%s aiStage=invalid duration=%dms reason=model_returned_invalid_payload localBlock=none",
                        effectiveTitle,
                        aiDurationMs
                    )
                    log.w("[Reasoning] AI parse failed or empty result for $effectiveTitle duration=${aiDurationMs}ms")
                }

                // Timeouts, empty answers and invalid answers all fall back to a local parse of
                // the path; the generic fallback applies only when that parse is blank or fails.
                val probeOnlyResult = parseLocalFallback(localPath, null)
                if (probeOnlyResult != null) {
                    log.i("[Reasoning] Filename retained only (AI unavailable or failed, no TMDB match): $effectiveTitle")
                    return probeOnlyResult
                }
                // Any null AI answer is labelled Timeout here, including a quick empty one.
                val reason = if (aiResult == null) "Timeout" else "AI parse failed"
                return getFallbackResult(localPath, reason)
            }

            log.i(
                "[Reasoning][Trace] AI finished file=%s duration=%dms status=success",
                effectiveTitle,
                aiDurationMs
            )
            log.i(
                "[Reasoning] AI result for $effectiveTitle: " +
                    "{title_zh=${aiResult.titleZh}, title_en=${aiResult.titleEn}, year=${aiResult.year}, " +
                    "confidence=${aiResult.confidence}, isTvShow=${aiResult.isTvShow}} " +
                    "duration=${aiDurationMs}ms"
            )

            // Video identity tags and season/episode: local parse is authoritative.
            val probed = FileNameParser.parse(effectiveTitle)
            // The AI supplies the title, the type and the year, with the local parse's year as
            // backup. Season, episode and the identity tags come from the local parse, and season
            // and episode are dropped for non-TV results.
            val finalParsed = ParsedInfo(
                title = aiResult.displayTitle,
                year = aiResult.year ?: probed.year,
                season = if (aiResult.isTvShow) probed.season else null,
                episode = if (aiResult.isTvShow) probed.episode else null,
                isTvShow = aiResult.isTvShow,
                videoIdentity = probed.videoIdentity,
                audioIdentity = probed.audioIdentity,
                hdrIdentity = probed.hdrIdentity
            )

            // === TMDB Query ===
            val tmdbStartedAt = System.currentTimeMillis()
            log.i(
                "[Reasoning][Trace] TMDB start file=%s title=%s isTv=%s",
                effectiveTitle,
                finalParsed.title,
                finalParsed.isTvShow
            )
            // Defaults apply for isDocumentary and enableAi.
            val result = queryRemote(
                finalParsed,
                context2
            )
            val tmdbDurationMs = System.currentTimeMillis() - tmdbStartedAt
            if (result != null) {
                log.i(
                    "[Reasoning][Trace] TMDB finished file=%s duration=%dms status=success",
                    effectiveTitle,
                    tmdbDurationMs
                )
                log.i(
                    "[Reasoning] SUCCESS: $effectiveTitle -> " +
                        "TMDB{id=${result.tmdbId}, title=${result.title}}"
                )
                return result
            }

            log.w(
                "[Reasoning][Trace] TMDB finished file=%s duration=%dms status=empty",
                effectiveTitle,
                tmdbDurationMs
            )
            // With no TMDB match, the AI-based parse is kept as a FILE_PARSING result; a blank
            // title there gives the generic fallback instead.
            val fallbackResult = parseLocalFallback(localPath, finalParsed)
                ?: return getFallbackResult(localPath, "TMDB search failed")
            log.i("[Reasoning] Filename retained only (no TMDB match): $effectiveTitle -> {title=${fallbackResult.title}}")
            return fallbackResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Cancellation is rethrown above. Other exceptions are recorded and fall back to a
            // fresh local parse of the path.
            ErrorReporter.record(e)
            log.e(
                e,
                "[Reasoning] EXCEPTION for: " +
                    "$effectiveTitle - ${e::class.java.simpleName}: ${e.message}"
            )
            val probeOnlyResult = parseLocalFallback(localPath, null)
            if (probeOnlyResult != null) {
                log.i("[Reasoning] Filename retained only (after exception, no TMDB match): " + effectiveTitle)
                return probeOnlyResult
            }

            return getFallbackResult(localPath, e.message ?: "Unknown error")
        }
    }


    /**
     * Drops years before 1900, appends AppConfig.currentYear() to a precise title that has no
     * year, and asks for the first result page. When the best score is under 0.7 and the Latin
     * gates pass, the English-title match replaces the plain one, even when it is null. Any
     * exception is reported, marks a transient failure and gives an empty result.
     */
    suspend fun searchMovie(
        info: ParsedInfo,
        isPreciseTitle: Boolean,
        originalLanguage: String?
    ): SearchResultWithCandidates {
        return try {
            var year = info.year
            if (year != null && year < 1900) year = null

            // Example: with isPreciseTitle true, Dune is sent as Dune followed by the current
            // year, while a title that already contains a year is sent unchanged.
            val queryString = if (isPreciseTitle && !AppConfig.containsYear(info.title)) {
                "${info.title} ${AppConfig.currentYear()}"
            } else {
                info.title
            }

            Timber.i("🎬 [TMDB] SearchMovie Query: '$queryString', Year: $year, Lang: $originalLanguage")

            val apiKey = StringResources.getString("tmdb")
            val response = api.searchMovie(
                apiKey = apiKey,
                query = queryString,
                year = year,
                language = originalLanguage,
                page = 1
            )
            // A search that gets an answer clears the gate's failure streak and last failure.
            synchronized(formatter) {
                formatter.failureStreak = 0
                formatter.lastFailure = null
            }
            if (response.results.isEmpty()) { return SearchResultWithCandidates(null, emptyList<TmdbMovieResult>(), null) }

            val best = findBestMatch(
                info, response.results
            )
            val bestScore = best?.score ?: 0f

            // A weak best match on Latin-dominant results triggers an enhanced search.
            if (bestScore < 0.7f) {
                // Example: Amelie scoring 0.55 against French-original candidates triggers the
                // enhancement, while the same score against only English-original candidates keeps
                // the plain best match.
                if (isLatinDominant(info, response.results)) {
                    Timber.i(
                        "[Enhance] Initial score=${"%.2f".format(bestScore)}, triggering enhancement"
                    )
                    val enhanced = enhanceCandidates(
                        info, response.results, false
                    )
                    val enhancedBest = findBestEnhancedMatch(
                        info, enhanced
                    )
                    return SearchResultWithCandidates(
                        enhancedBest?.result,
                        response.results,
                        enhancedBest
                    )
                }
            }

            // The full first page is returned alongside the pick and its scored match.
            SearchResultWithCandidates(best?.result, response.results, best)
        } catch (e: Exception) {
            reportError(e)
            markTransientFailure(e)
            Timber.e(e, "Error searching for movie: ${info.title}")
            SearchResultWithCandidates(null, emptyList<TmdbMovieResult>(), null)
        }
    }

    /**
     * Same flow as searchMovie, but against the TV search; enhanceCandidates gets true, so it
     * builds TV title pools.
     */
    suspend fun searchTvShow(
        info: ParsedInfo,
        isPreciseTitle: Boolean,
        originalLanguage: String?
    ): SearchResultWithCandidates {
        return try {
            var year = info.year
            if (year != null && year < 1900) year = null

            val queryString = if (isPreciseTitle && !AppConfig.containsYear(info.title)) {
                "${info.title} ${AppConfig.currentYear()}"
            } else {
                info.title
            }

            Timber.i("🎬 [TMDB] SearchTV Query: '$queryString', Year: $year, Lang: $originalLanguage")

            val apiKey = StringResources.getString("tmdb")
            val response = api.searchTv(
                apiKey = apiKey,
                query = queryString,
                year = year,
                language = originalLanguage,
                page = 1
            )
            synchronized(formatter) {
                formatter.failureStreak = 0
                formatter.lastFailure = null
            }
            if (response.results.isEmpty()) { return SearchResultWithCandidates(null, emptyList<TmdbMovieResult>(), null) }

            val best = findBestMatch(
                info, response.results
            )
            val bestScore = best?.score ?: 0f

            if (bestScore < 0.7f) {
                if (isLatinDominant(info, response.results)) {
                    Timber.i(
                        "[Enhance] Initial score=${"%.2f".format(bestScore)}, triggering enhancement"
                    )
                    val enhanced = enhanceCandidates(
                        info, response.results, true
                    )
                    val enhancedBest = findBestEnhancedMatch(
                        info, enhanced
                    )
                    return SearchResultWithCandidates(
                        enhancedBest?.result,
                        response.results,
                        enhancedBest
                    )
                }
            }

            SearchResultWithCandidates(best?.result, response.results, best)
        } catch (e: Exception) {
            reportError(e)
            markTransientFailure(e)
            Timber.e(e, "Error searching for TV show: ${info.title}")
            SearchResultWithCandidates(null, emptyList<TmdbMovieResult>(), null)
        }
    }

    /**
     * Scrapes the files one after another, each under runEnhance, passing scrapeOption on as the
     * sourceId. The output has one result per input path, in input order; when a file's scrape
     * throws, that path gets fromFileName's result.
     */
    override suspend fun scrapeBatch(
        paths: java.util.ArrayList<String>,
        scrapeOption: String
    ): MutableList<ScrapeResult> {
        Timber.d("\uD83D\uDE80 [BatchScrape] Starting optimized batch scraping of ${paths.size} files")
        val results = ArrayList<ScrapeResult>()

        for ((index, path) in paths.withIndex()) {
            // Acquire slot before scraping — suspend until one is free.
            formatter.acquire()
            try {
                val result = runEnhance { scrapeFileInternal(path, scrapeOption) }
                // A deferred result gives its slot back right away.
                if (result.tmdbDeferred) {
                    formatter.release()
                }
                results.add(result)
            } catch (e: Exception) {
                reportError(e)
                Timber.e(e, "\uD83D\uDE80 [BatchScrape] scrape failed for path: $path")
                // Graceful failure: add a result built from the path
                results.add(CloudScraper.fromFileName(path))
            }
            // Only apply delay between requests, not after the last one.
            if (index < paths.size - 1) {
                delay(50L)
            }
        }

        return results
    }

    /**
     * Runs the same per-file scrape through MergedHelpers.mapConcurrently with concurrency 3 on
     * Dispatchers.IO. onResult receives each finished result with its input index. A file whose
     * scrape throws is reported, gets no onResult call and counts as failed in the closing log.
     */
    suspend fun scrapeBatchConcurrently(
        paths: MutableList<String>,
        scrapeOption: String,
        onResult: (Int, ScrapeResult, String) -> Unit
    ) {
        if (paths.isEmpty()) {
            Timber.d("[BatchScrape] Empty path list, skipping")
            return
        }

        Timber.d("🚀 [BatchScrape] Starting CONCURRENT scraping of ${paths.size} files (concurrency=3)")

        val startTime = System.currentTimeMillis()
        val concurrency = 3  // 3 concurrent requests

        val results = MergedHelpers.mapConcurrently(
            items          = paths,
            concurrency    = concurrency,
            context        = Dispatchers.IO,
            transform = { index, path ->
                try {
                    val r = runEnhance { scrapeFileInternal(path, scrapeOption) }
                    onResult(index, r, path)
                    true
                } catch (e: Exception) {
                    reportError(e)
                    false
                }
            }
        )

        // Each transform returns true on success, so the number of trues is the success count.
        val successCount = results.count { it }
        val failCount    = results.size - successCount
        val duration     = System.currentTimeMillis() - startTime
        Timber.i(buildString {
            append("🚀 [BatchScrape] Completed: ")
            append(successCount); append(" success, "); append(failCount); append(" failed, total ")
            append(paths.size); append(" files in "); append(duration); append("ms")
        })
    }


    /**
     * Finds a parse for a cloud URL. pan123 items that are not yet matched first try their
     * directory context. Otherwise, candidate names are gathered in a fixed priority order, and
     * the first one that parses to an acceptable title wins; it is returned with its cleaned path,
     * a display name and its source label. null means no candidate worked.
     */
    fun resolveFromUrl(url: String, entity: MediaEntity?): CloudScrapeFallback? {
        if (url.startsWith("pan123://", ignoreCase = true) && entity != null && entity.tmdbId == null) {
            val directoryContext = Pan123ContextParser.parseDirectoryContext(
                entity.remoteUrl, entity.sourceId
            )
            // For pan123 the remote URL is a JSON object; a missing fileName or a parse failure
            // gives null, and the generic candidates below then run.
            val fileName = runCatching {
                JsonParser.parseString(entity.remoteUrl).asJsonObject.get("fileName")?.asString
            }.getOrNull()
            if (directoryContext != null && fileName != null) {
                val parsed = Pan123ContextParser.resolveMediaInfo(fileName, directoryContext)
                // An invalid context title is logged, and the generic candidates are still tried.
                if (isValidTitle(parsed.title, url, false)) {
                    Timber.i(
                        "[Pan123][Context] scrape source=%s parent=%s origin=%s name=%s title=%s season=%s episode=%s",
                        entity.sourceId, directoryContext.parentFileId, directoryContext.origin,
                        fileName, parsed.title, parsed.season, parsed.episode
                    )
                    return CloudScrapeFallback(fileName, fileName, parsed, "pan123DirectoryContext")
                }
                Timber.w(
                    "[Pan123][Context] unresolved source=%s file=%s parent=%s depth=%d title=%s",
                    entity.sourceId, url, directoryContext.parentFileId,
                    directoryContext.ancestors.size, parsed.title
                )
            }
        }
        // Candidate priority: the name resolved from the path and record, then scheme-specific
        // remote names and paths, the name and path query parameters, the remote file and parent
        // names, the stored parent folder, and last the file name of the URL itself.
        val candidates = ArrayList<Pair<String, String>>()
        val seen = LinkedHashSet<String>()
        val remoteUrl = entity?.remoteUrl
        val originalFileName = AppUtils.resolveFileName(url, remoteUrl)
        addCandidate(url, seen, candidates, "originalFileName", originalFileName)
        // A remote URL that holds JSON is not a path, so no file or parent name is taken from it.
        val isGdJson = remoteUrl?.trim()?.startsWith("{") == true

        if (url.startsWith("evvanor://", ignoreCase = true)) {
            val evvaNorName = remoteUrl?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { Gson().fromJson(it, EvvaNorRemoteUrl::class.java)?.fileName?.trim()?.takeIf(String::isNotBlank) }.getOrNull() }
            addCandidate(url, seen, candidates, "evvanorRemoteFileName", evvaNorName)
        }

        if (url.startsWith("baidu://", ignoreCase = true)) {
            addCandidate(url, seen, candidates, "baiduRemotePath", remoteUrl)
            // Path after the first '/' of the URL with its query and "://" removed
            val baiduLocalPath = url.substringBefore('?', url)
                .replace("://", "")
                .takeIf { !it.isBlank() }
                ?.let { raw ->
                    val slash = raw.indexOf('/')
                    if (slash >= 0 && slash < raw.lastIndex) raw.substring(slash) else null
                }
            addCandidate(url, seen, candidates, "baiduLocalPath", baiduLocalPath)
        }
        if (url.startsWith("pan123://", ignoreCase = true)) {
            val pan123Name = remoteUrl?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { Gson().fromJson(it, RemoteUrl::class.java)?.fileName?.trim()?.takeIf(String::isNotBlank) }.getOrNull() }
            addCandidate(url, seen, candidates, "pan123RemoteFileName", pan123Name)
        }
        val cloudUriName = getRemoteUrlParam(remoteUrl, "name")
        addCandidate(url, seen, candidates, "cloudUriName", cloudUriName)
        if (url.startsWith("baidu://", ignoreCase = true)) {
            addCandidate(url, seen, candidates, "cloudUriPath", getRemoteUrlParam(remoteUrl, "path"))
        }
        if (!isGdJson) {
            addCandidate(url, seen, candidates, "remoteFileName", remoteUrl?.let(::extractFileName))
            addCandidate(url, seen, candidates, "remoteParentName", remoteUrl?.let(::parentFolderName))
        }
        // The stored parent path contributes its folder name, or the whole parent path when it has
        // no folder name.
        val storedParent = entity?.parentPath?.let { parentFolderName(it) ?: it }
        addCandidate(url, seen, candidates, "storedParentName", storedParent)
        addCandidate(url, seen, candidates, "cloudPathFileName", extractFileName(url))

        for ((source, raw) in candidates) {
            // Query text is cut first. Values containing a slash or backslash are parsed as paths
            // and others as bare names, and a parse failure skips to the next candidate.
            val candidatePath = raw.substringBefore('?', raw)
            val result = runCatching {
                if (candidatePath.contains('/') || candidatePath.contains('\\')) {
                    FileNameParser.parsePath(candidatePath)
                } else {
                    FileNameParser.parse(candidatePath)
                }
            }
            result.exceptionOrNull()?.let { error ->
                Timber.w(error, "[CloudScrape] candidate parse failed source=%s value=%s", source, raw)
            }
            val parsed = result.getOrNull() ?: continue
            val leaf = candidatePath.substringAfterLast('/', candidatePath).let { it.substringAfterLast('\\', it) }.trim()
            // A leading 3-4 digit number followed by an SxxEyy marker is taken as the title itself
            val numericTitle = Regex("""(?i)^(\d{3,4})[ ._-]+S\d{1,2}E\d{1,3}(?:[ ._-]|$)""")
                .find(leaf)?.groupValues?.get(1)
            // A leaf such as 1917 S01E02 takes 1917 as the title. A year equal to that number is
            // dropped, and it is cleared again if the record merge restores it. Example: 1917
            // S01E02.mkv ends with the title 1917 and no year.
            val withNumericTitle = numericTitle?.let {
                parsed.copy(
                    title = it,
                    year = parsed.year.takeIf { year -> year != it.toIntOrNull() }
                )
            } ?: parsed
            val merged = AppUtils.withEntityMetadata(entity, withNumericTitle).let {
                if (numericTitle == it.title && it.year == numericTitle?.toIntOrNull()) {
                    it.copy(year = null)
                } else {
                    it
                }
            }
            val title = merged.title
            // && binds tighter than ||, so a parent-name candidate shorter than 2 characters is
            // rejected, and so is any candidate that fails isValidTitle; digits alone are allowed
            // only for the numeric title found above.
            if (source.contains("ParentName") && title.length < 2 || !isValidTitle(title, url, numericTitle == title)) {
                Timber.w(
                    "[CloudScrape] rejected candidate source=%s raw=%s parsedTitle=%s",
                    source,
                    raw,
                    title
                )
                continue
            }
            if (numericTitle == title) {
                Timber.i(
                    "[CloudScrape][NumericTitle] accepted source=%s path=%s name=%s title=%s season=%s episode=%s year=%s",
                    source,
                    url,
                    raw,
                    title,
                    merged.season,
                    merged.episode,
                    merged.year
                )
            }
            // The display name is the candidate's file name when that name is usable, otherwise
            // the raw candidate.
            val selectedName = extractFileName(candidatePath).takeIf { isUsableName(it, url) } ?: raw
            return CloudScrapeFallback(candidatePath, selectedName, merged, source)
        }
        return null
    }

    /**
     * invokeOnCompletion runs the handler at once for a job that has already finished, so such a
     * job is added and then removed straight away.
     */
    fun trackJob(job: Job) {
        inFlightKeys.add(job)
        job.invokeOnCompletion { inFlightKeys.remove(job) }
    }

    /**
     * Looks the id up with the parsed type first and, if that gives null, once more with TV and
     * movie swapped; null means both lookups failed.
     */
    suspend fun lookupEmbeddedId(
        embeddedId: Int,
        newParsed: ParsedInfo,
        context: ScrapeContext
    ): ScrapeResult? {
        val result = checkSequelById(embeddedId, newParsed, context)
        if (result != null) return result

        // 直接查询失败时，使用相反的类型 (Flip Type: TV <-> Movie) 重试 ID 查找。
        Timber.w("⚠️ [EmbeddedId] Direct lookup failed with isTvShow=${newParsed.isTvShow}, retrying with flipped type")
        val flippedParsed = newParsed.copy(isTvShow = !newParsed.isTvShow)
        return checkSequelById(embeddedId, flippedParsed, context)
    }

    /**
     * Uses the given name when isValidTitle accepts it, otherwise the default title Cloud media.
     * That default is itself a blocked token, so isValidTitle never accepts it back as a stored
     * title.
     */
    fun buildUnavailableResult(fullPath: String, name: String?): ScrapeResult {
        val safeTitle = name?.trim()
            ?.takeIf { isValidTitle(it, fullPath, allowNumeric = false) }
            ?: "Cloud media"
        Timber.i(
            "[CloudScrape] skipped path=%s safeTitle=%s reason=no-readable-name",
            fullPath, safeTitle
        )
        return ScrapeResult(
            title = safeTitle,
            overview = "[Cloud media title unavailable - scraping skipped]",
            source = DataSource.FALLBACK,
            mediaType = "unknown"
        )
    }


    // Members that the merged parts of this class call under these names.

    /** The media table, looked up in Koin on first use (the scraper is itself built by Koin). */
    val mediaDao: Lazy<MediaDao> = lazy { GlobalContext.get().get<MediaDao>() }

    /** Marks the caller's RetryContext when [e] is a transient failure (see RetryPolicy). */
    suspend fun markTransientFailure(e: Exception) {
        // RetryPolicy receives the caller's continuation, whose context carries the RetryContext
        // that runEnhance installed.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            RetryPolicy.markTransientFailure(e, continuation)
        }
    }

    /** The TMDB search rounds for [info], then the detail of the match; null when nothing matches. */
    suspend fun queryRemote(
        info: ParsedInfo,
        context: ScrapeContext,
        isDocumentary: Boolean = false,
        enableAi: Boolean = false,
    ): ScrapeResult? = queryRemote(this, info, context, isDocumentary, enableAi)

    /**
     * Forwards to the instance queryRemote, with enableAi left at false.
     */
    suspend fun searchTitle(info: ParsedInfo, context: ScrapeContext, isDocumentary: Boolean = false): ScrapeResult? =
        queryRemote(info, context, isDocumentary)

    /**
     * Disk reads use the same movie:id:language key as the memory cache; a null disk cache gives
     * null.
     */
    fun readMovieFromDisk(tmdbId: Int, language: String): TmdbMovieDetail? =
        reader.value?.readCached(TmdbMovieDetail::class.java, cacheKey(tmdbId, "movie", language)) as TmdbMovieDetail?

    fun writeMovieToDisk(tmdbId: Int, language: String, detail: TmdbMovieDetail) {
        reader.value?.writeCached(cacheKey(tmdbId, "movie", language), detail)
    }

    fun readTvFromDisk(tmdbId: Int, language: String): TmdbTvDetail? =
        reader.value?.readCached(TmdbTvDetail::class.java, cacheKey(tmdbId, "tv", language)) as TmdbTvDetail?

    fun writeTvToDisk(tmdbId: Int, language: String, detail: TmdbTvDetail) {
        reader.value?.writeCached(cacheKey(tmdbId, "tv", language), detail)
    }

    /** The w500 URL of the logo that best fits [language] (see rankLanguageMatch); null when there is none. */
    fun findPosterUrl(language: String, logos: List<TmdbImage>?): String? =
        logos?.filter { it.filePath.isNotBlank() }
            ?.minByOrNull { rankLanguageMatch(it.iso639_1, language) }
            ?.filePath?.tmdbImageUrl("w500")

    /** Remembers which TMDB id a normalized title matched (the semantic cache). */
    suspend fun saveTitleMapping(tmdbId: Int, year: Int?, normalizedTitle: String, mediaType: String) =
        saveSemanticCache(tmdbId, normalizedTitle, year, mediaType)

    /** One file of a batch: the whole scrape of [path], or the fallback result when it gives nothing. */
    suspend fun scrapeFileInternal(path: String, sourceId: String): ScrapeResult =
        scrapePath(path, sourceId) ?: fallbackResult(path)

    /** The result for a path that nothing matched: its file name as the title. */
    fun fallbackResult(path: String): ScrapeResult = getFallbackResult(path, "no match")

    /** The result for a parse that nothing matched: the parsed title, season and episode. */
    fun fallbackResult(parsed: ParsedInfo): ScrapeResult = resultFromParsed(parsed)

    /** searchTitle for a parse that may come without a context (the junk repair of a parent folder). */
    suspend fun scrapeParsed(parsed: ParsedInfo, context: ScrapeContext?): ScrapeResult? =
        searchTitle(parsed, context ?: ScrapeContext(AppConfig.current().language, parsed.title))

    /** The name the AI parse of [target] gets when the search ran on other info than its parse: its file name. */
    fun aiTargetFor(target: String): String? = extractFileName(target).takeIf { it.isNotBlank() }

    /** The movie detail of [id] in [language] (cached unless [forceRefresh]); fetchDetailDefault's form. */
    suspend fun fetchDetail(id: Int, language: String, forceRefresh: Boolean): Any? = loadMovieDetails(id, language, forceRefresh)

    /**
     * The background artwork download of a result: [url] goes into the image cache, where later
     * results of [localPath] find it (ImageCache.loadImage fetches what it does not hold).
     */
    private suspend fun FolderLockRepository.saveArtwork(url: String, localPath: String?, kind: ArtworkKind) {
        // Asks the image cache for the URL again. Only whether a local copy now exists is logged,
        // and localPath is used only in that log line.
        val cached = httpClient.loadImage(url, kind) as String?
        Timber.d("📸 [AsyncDownload] %s stored=%s localPath=%s", kind, cached != null, localPath)
    }
}
