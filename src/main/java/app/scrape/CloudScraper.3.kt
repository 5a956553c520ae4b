package app.scrape

import app.cloud.resolver.PlayerTask
import net.CloseUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media5.ArtworkKind
import app.media5.FileNameParser
import app.media5.ImageCache
import app.media5.ParsedInfo
import og.ErrorReporter
import app.log.c_2
import tmdb.TmdbMovieDetail
import tmdb.TmdbMovieResult
import tmdb.TmdbTvDetail

@Suppress("UnnecessaryVariable")
class CloudScraper(
    val tmdbProvider: ImageCache,
    val lastTmdbApiCallMs: AtomicLong,
    val lastRefreshAttemptMs: AtomicLong,
    val consecutiveRefreshFailures: AtomicInteger,
    val refreshMutex: Any,
    val refreshLock: Lazy<Any>,
    val logoCache: BitmapCache,
) {
    suspend fun runEnhance(block: suspend () -> ScrapeResult): ScrapeResult {
        // Reuses the caller's RetryContext so nested runs share one. markComplete runs only when
        // the block returns normally.
        val context = coroutineContext[RetryContext] ?: RetryContext()
        return markComplete(withContext(context) { block() }, context)
    }

    suspend fun enhanceCandidates(
        query: ParsedInfo,
        candidates: List<TmdbMovieResult>,
        suppressErrors: Boolean
    ): List<CandidateWithTitlePool> {
        if (candidates.isEmpty()) return emptyList()

        // When enhancement is skipped, each candidate's pool holds only its own normalized title,
        // name and original title, and the notes pool stays empty.
        if (!isLatinDominant(query, candidates)) {
            c_2.a.b("[Enhance] Skip: conditions not met")
            return candidates.map { c ->
                CandidateWithTitlePool(
                    candidate = c,
                    mainTitlePool = mutableSetOf<String>().apply {
                        c.title?.let { add(CloseUtils.normalizeName(it)) }
                        c.name?.let { add(CloseUtils.normalizeName(it)) }
                        c.originalTitleOrName?.let { add(CloseUtils.normalizeName(it)) }
                    },
                    notesTitlePool = emptySet()
                )
            }
        }

        c_2.a.f("[Enhance] Triggered for query='${query.title}' candidates=${candidates.size}")

        return withContext(Dispatchers.IO, PlayerTask(candidates, this@CloudScraper, suppressErrors))
    }

    // Tries the TMDB logo first and falls back to fanart.
    suspend fun fetchLogoUrl(tmdbId: Int, tvdbId: Int?, mediaType: String, title: String): LogoCacheResult? {
        // Documentaries are looked up as TV.
        val isTv = mediaType == "tv" || mediaType == "documentary"
        val logos = when (val detail = if (isTv) {
            loadTvDetails(tmdbId, title, false)
        } else {
            loadMovieDetails(tmdbId, title, false)
        }) {
            is TmdbMovieDetail -> detail.images?.logos
            is TmdbTvDetail -> detail.images?.logos
            else -> null
        }
        val tmdbLogoUrl = findPosterUrl(title, logos)?.let { url ->
            tmdbProvider.loadImage(url, ArtworkKind.LOGO)
        }
        // Fanart is tried only when TMDB gives no logo or the image fails to load.
        if (tmdbLogoUrl != null) return LogoCacheResult(tmdbLogoUrl, tvdbId)

        val fanart = fetchFanart(isTv, tmdbId, tvdbId, title)
        return fanart?.logoUrl?.let { logoUrl ->
            tmdbProvider.loadImage(logoUrl, ArtworkKind.LOGO)?.let { path ->
                LogoCacheResult(path, fanart.tvdbId ?: tvdbId)
            }
        }
    }

    companion object {
        fun isLatinDominant(query: ParsedInfo, candidates: List<TmdbMovieResult>): Boolean {
            // A blank title is never Latin-dominant. Otherwise it passes when more than half its
            // letters are ASCII (for "Amélie", 5 of 6 = 0.83) or it has a run of three ASCII
            // letters. The divisor is at least 1, so a title with no letters such as "2012" gives
            // 0 instead of dividing by zero.
            val hasLatinCharacterThreshold = query.title.takeIf { it.isNotBlank() }?.let { title ->
                title.count { it in 'A'..'Z' || it in 'a'..'z' }.toFloat() /
                    title.count { it.isLetter() }.coerceAtLeast(1).toFloat() > 0.5f ||
                    Pattern.compile("[a-zA-Z]{3,}").matcher(title).find()
            } ?: false
            if (!hasLatinCharacterThreshold) {
                c_2.a.b("[Enhance] Skip: query not Latin-dominant")
                return false
            }

            // A null original language counts as English. An empty list also skips.
            if (candidates.isEmpty() || candidates.all {
                    it.originalLanguage == null || it.originalLanguage == "en"
                }) {
                c_2.a.b("[Enhance] Skip: all candidates are English-origin")
                return false
            }
            return true
        }

        fun addCandidate(
            fileName: String,
            seen: LinkedHashSet<String>,
            out: ArrayList<Pair<String, String>>,
            label: String,
            value: String?
        ) {
            // Null or blank values are dropped. The first label to supply a trimmed value wins,
            // and later duplicates are ignored.
            val normalized = value?.trim()?.takeIf { it.isNotBlank() } ?: return
            if (isUsableName(normalized, fileName) && seen.add(normalized)) {
                out.add(label to normalized)
            }
        }

        fun collectTitles(path: String, fileName: String, parsed: ParsedInfo): List<String> {
            // Insertion order is kept, so the parsed title comes first, then the file stem, then
            // extracted candidates and parent-folder titles. Exact duplicates collapse.
            val titles = linkedSetOf<String>()

            fun add(t: String?) {
                t?.trim()?.takeIf { it.isNotBlank() }?.let { titles += it }
            }

            add(parsed.title)
            add(fileName.substringBeforeLast('.', fileName))

            for (title in extractTitleCandidates(fileName)) {
                add(title)
            }

            // The parent folder is consulted only for TV items that have a season or episode.
            val episodeMeta = parsed.isTvShow && (parsed.season != null || parsed.episode != null)
            if (episodeMeta) {
                val parentDir = parentFolderName(path)
                add(parentDir)
                parentDir?.takeIf { it.isNotBlank() }?.let { dir ->
                    val parsedResult = runCatching { FileNameParser.parseFileName(dir) }.getOrNull()
                    add(parsedResult?.title)

                    for (title in extractTitleCandidates(dir)) {
                        add(title)
                    }
                }
            }

            return titles.toList()
        }

        suspend fun queryRemote(
            scraper: CloudScraper,
            info: ParsedInfo,
            hint: ScrapeContext,
            isTv: Boolean = false,
            hasUA: Boolean = false
        ): List<TmdbMovieResult>? {
            return withContext(Dispatchers.IO, SearchContinuation3(info, scraper, isTv, hint.language, hint, hasUA))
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
            // Only a 4-digit token in 1900..2030 counts as a year.
            val hasYear = tokens.any { token -> token.toIntOrNull().let { it != null && token.length == 4 && it in 1900..2030 } }
            val hasCjk = leaf.any { code -> code.code in 0x4E00..0x9FFF }
            val hasLatin = leaf.any { code -> code in 'a'..'z' || code in 'A'..'Z' }
            val titleTokenCount = tokens.count { it.containsLetter() && !looksLikeReleaseTag(it) }
            // Paths of length 6–7 or 61–120 get the base score of 50. For example, a 40-char path
            // with a year starts at 70 + 15 = 85 ("high"), and having fewer than two title tokens
            // drops it to 73 ("medium").
            var score = when {
                path.length in 8..60 -> 70
                path.length > 120 -> 28
                path.length < 6 -> 40
                else -> 50
            }
            if (hasYear) score += 15
            if (hasCjk && hasLatin) score += 10
            // No tokens counts as all release tags, so it takes the full 25-point penalty.
            val releaseTagRatio = if (tokens.isEmpty()) 1.0 else releaseTagCount.toDouble() / tokens.size
            if (releaseTagRatio > 0.6) score -= 25 else if (releaseTagRatio > 0.35) score -= 12
            // CJK ideographs and '.', '-', '_' separators are not counted as symbols. The length
            // is at least 1, so an empty path does not divide by zero.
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

        fun fromParseResult(parsed: ParsedInfo) = ScrapeResult(
            title = parsed.title,
            releaseDate = parsed.year,
            dataSource = DataSource.FILE_PARSING,
            mediaType = if (parsed.isTvShow) "tv" else "movie",
            season = parsed.season,
            episode = parsed.episode,
        )

        fun fromFileName(path: String) = ScrapeResult(
            title = File(path).nameWithoutExtension,
            dataSource = DataSource.FALLBACK,
            mediaType = "unknown",
        )

        /**
         * Any failure is reported and yields null, as does a blank parsed title.
         */
        fun parseLocalFallback(path: String, parsed: ParsedInfo?): ScrapeResult? = try {
            extractFileName(path)
            val result = parsed ?: FileNameParser.parseFullPath(path)
            if (result.title.isNotBlank()) {
                ScrapeResult(
                    title = result.title,
                    releaseDate = result.year,
                    dataSource = DataSource.FILE_PARSING,
                    mediaType = if (result.isTvShow) "tv" else "movie",
                    season = result.season,
                    episode = result.episode,
                )
            } else null
        } catch (e: Exception) {
            ErrorReporter.report(e)
            c_2.a.o(e, "[LocalFallback] Failed for: $path")
            null
        }

        fun deferredResult(path: String, retryAfterMs: Long?): ScrapeResult {
            val fileName = extractFileName(path)
            // A null retry time is logged as "unknown" and stored as null.
            c_2.a.n("[Reasoning] DEFERRED (AI unavailable): %s retryAt=%s", fileName, retryAfterMs?.toString() ?: "unknown")
            return ScrapeResult(
                title = fileName,
                dataSource = DataSource.FALLBACK,
                mediaType = "unknown",
                aiRetryAt = retryAfterMs,
            )
        }
    }
}
