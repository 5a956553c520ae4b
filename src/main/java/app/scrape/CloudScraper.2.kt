package app.scrape

import android.content.Context
import app.gate.ArtworkGate
import app.items.TrailerInfo
import app.log.Loggers
import app.media5.AppConfig
import app.media5.HebrewScript
import app.media5.ParsedInfo
import app.report.ErrorReporter
import com.google.gson.Gson
import com.garretec.tv.data.database.dao.SemanticCacheDao
import com.garretec.tv.data.scraper.ai.AiParser
import tmdb.FanartImage
import tmdb.TmdbApi
import tmdb.TmdbCast
import tmdb.TmdbCompany
import tmdb.TmdbCrew
import tmdb.TmdbVideos
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.ceil

class CloudScraper(
    private val tmdbApi: TmdbApi,
    private val appConfig: AppConfig,
    private val context: Context,
    private val aiParser: AiParser,
    private val cacheStore: CacheStore,
    private val lifecycle: androidx.lifecycle.s_2,
    private val primaryLoader: aj.o0_2,
    private val semanticCacheDao: SemanticCacheDao,
    private val fallbackAiParser: AiParser,
    private val appCompatHelper: androidx.appcompat.widget.e0_2,
    private val tmdbGate: ArtworkGate,
    private val pipelineGate: ArtworkGate,
    private val secondaryLoader: aj.o0_2,
    private val session: ScrapeSession,
) {
    private val inFlightPaths: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    private val activeTasks = ConcurrentHashMap<String, ActiveTask>()
    private val lastWatchdogCheck = AtomicLong(0L)
    private val lock = Any()

    /**
     * Rank language tie-breaker.
     * 0 = exact or base-language match, 1 = English, 2 = no/generic tag, 3 = other language.
     */
    private fun rankLanguageMatch(language: String?, defaultAudioLanguage: String): Int {
        val normalizedTag = language?.lowercase(Locale.ROOT)
        val normalizedDefaultLanguage = defaultAudioLanguage.lowercase(Locale.ROOT)
        // Only the default is reduced to its base: with default "he-IL", tags "he-il" and "he"
        // rank 0, but "he-us" ranks 3.
        val baseLanguage = normalizedDefaultLanguage.substringBefore("-")
        return when {
            // The generic check runs first, so a null or "00" tag always ranks 2, even when the
            // default language itself is "00".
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
        // Nearest-rank index is ceil(n * fraction) - 1, clamped into the list. For 10 values at
        // 0.9 that is ceil(9.0) - 1 = 8, the ninth smallest; a fraction of 0 gives -1 and clamps
        // to the smallest.
        return sorted[(ceil(sorted.size * fraction).toInt() - 1).coerceIn(0, sorted.lastIndex)]
    }

    private suspend fun searchMetadata(
        title: String,
        year: Int?,
        isTvShow: Boolean,
        isHebrew: Boolean,
        language: String?,
    ): Any? {
        // Years before 1900 are treated as parse noise.
        val validYear = if (year == null || year < 1900) null else year
        // A script mismatch is only reported; the search still runs with the given title.
        if (isHebrew && !HebrewScript.matches(title)) {
            HebrewScript.onMismatch()
        }
        if (isTvShow) {
            return searchTvShow(ParsedInfo(title = title, year = validYear, isTvShow = true), isHebrew, language)
        }
        return searchMovie(ParsedInfo(title = title, year = validYear, isTvShow = false), isHebrew, language)
    }

    /**
     * Picks the image path that best matches [language], preferring images
     * that are not wide-aspect when any exist.
     */
    private fun pickBestImagePath(images: List<FanartImage>?, language: String): String? {
        if (images == null) {
            return null
        }
        val candidates = images.asSequence().filter { !it.filePath.isNullOrBlank() }.toList()
        val notWide = candidates.filterNot { isWideAspect(it.width?.toIntOrNull(), it.height?.toIntOrNull()) }
        // Wide images are used only when every candidate is wide. The sort is stable, so among
        // equal language ranks the earlier image in the input wins.
        return notWide.ifEmpty { candidates }
            .sortedWith(compareBy { rankLanguageMatch(it.language, language) })
            .firstOrNull()
            ?.filePath
    }

    /** Splits [paths] into (kept, dropped) decisions before any remote lookup is made. */
    private suspend fun preFilterFiles(
        paths: List<String>,
        language: String,
    ): Pair<List<PreFilterDecision>, List<PreFilterDecision>> {
        val kept = ArrayList<PreFilterDecision>()
        val dropped = ArrayList<PreFilterDecision>()
        for (path in paths) {
            val fileName = (resolveDbTitle(path, language) ?: "").trim()
            // With no dot the whole name is kept; a name like ".mkv" yields a blank base and is
            // dropped.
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
                // Tokens without any letter, such as episode numbers, do not count as title
                // tokens.
                containsLetter(token)
            }
            val decision = when {
                // Order matters: the literal and blank-name checks come first so their reasons are
                // reported rather than the token-based ones.
                fileName.equals("invalid_path", ignoreCase = true) ->
                    PreFilterDecision(path, fileName, false, "invalid_path_literal", 0.0)
                fileName.isBlank() || baseName.isBlank() ->
                    PreFilterDecision(path, fileName, false, "empty_name_or_only_extension", 0.0)
                tokens.isEmpty() ->
                    PreFilterDecision(path, fileName, false, "no_valid_tokens", 0.0)
                // Separates names made only of release tags from names left with nothing but
                // numbers or years.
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
                Loggers.log.info("[Phase2][PreFilter] keep file=%s score=%.1f", decision.fileName, decision.score)
            } else {
                dropped.add(decision)
                Loggers.log.warn("[Phase2][PreFilter] drop file=%s reason=%s", decision.fileName, decision.reason)
            }
        }
        Loggers.log.info(
            "[Phase2][PreFilter] summary total=%d drop=%d keep=%d",
            paths.size,
            dropped.size,
            kept.size,
        )
        // Both lists keep the input order of [paths].
        return Pair(kept, dropped)
    }

    /** Logs the oldest tasks that have been running too long; checks at most every 3 seconds. */
    private fun checkBlockedTasks() {
        val now = System.currentTimeMillis()
        val lastCheck = lastWatchdogCheck.get()
        // Only the thread whose compareAndSet wins runs the scan, so concurrent callers produce at
        // most one report per 3-second window; losers skip without retrying.
        if (now - lastCheck > 3000L && lastWatchdogCheck.compareAndSet(lastCheck, now)) {
            // Reading the concurrent map's values while tasks are added or removed is allowed; the
            // snapshot may miss tasks that change during the scan.
            val blocked = activeTasks.values
                .filter { System.currentTimeMillis() - it.startedAt > WATCHDOG_BLOCKED_THRESHOLD_MS }
                .sortedWith(compareBy { it.startedAt })
                .take(5)
            if (blocked.isNotEmpty()) {
                val summary = blocked.joinToString(", ") { "$it +${System.currentTimeMillis() - it.startedAt}ms" }
                Loggers.log.warn("[Watchdog] BLOCKED tasks (" + activeTasks.size + " active): " + summary)
            }
        }
    }

    companion object {
        val ENABLED: Boolean = true

        private const val WATCHDOG_BLOCKED_THRESHOLD_MS = 5000L
        private const val GENERIC_LANGUAGE_TAG = "00"
        private const val ENGLISH_LANGUAGE_TAG = "en"

        /** Serializes up to 20 cast members; a missing order falls back to the list position. */
        fun serializeActors(cast: List<TmdbCast>?): String? {
            if (cast.isNullOrEmpty()) {
                return null
            }
            // Fallback order is the position within the first 20 entries, so a missing order on
            // the third member becomes 2.
            val actors = cast.take(20).mapIndexed { index, member ->
                ActorJson(member.name, member.id, member.order ?: index, member.profilePath)
            }
            val result = runCatching { Gson().toJson(actors) }
            result.onSuccess { json ->
                Loggers.log.debug(
                    "[PeopleSearch] serialized actors count=%d jsonLength=%d",
                    actors.size,
                    json.length,
                )
            }
            // On failure the error is logged and null is returned, the same as for an empty cast.
            result.exceptionOrNull()?.let { Loggers.log.error(it, "[PeopleSearch] actor serialization failed") }
            return result.getOrNull()
        }

        fun serializeProductionCompanies(companies: List<TmdbCompany>?): String? {
            if (companies.isNullOrEmpty()) {
                return null
            }
            val names = companies.map { it.name }
            return try {
                Gson().toJson(names)
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Loggers.log.error(e, "Failed to serialize production companies")
                null
            }
        }

        fun serializeDirectors(crew: List<TmdbCrew>?): String? {
            val directors = (crew ?: emptyList())
                .filter { it.job == "Director" }
                .distinctBy { it.id }
                .map { DirectorJson(it.id, it.name) }
            if (directors.isEmpty()) {
                return null
            }
            val result = runCatching { Gson().toJson(directors) }
            result.onSuccess { json ->
                Loggers.log.debug(
                    "[PeopleSearch] serialized directors count=%d jsonLength=%d",
                    directors.size,
                    json.length,
                )
            }
            result.exceptionOrNull()?.let { Loggers.log.error(it, "[PeopleSearch] director serialization failed") }
            return result.getOrNull()
        }

        /** Serializes up to 5 trailers, teasers or clips that have a site. */
        fun serializeTrailers(videos: TmdbVideos?): String? {
            val log = Loggers.log
            log.debug("\ud83c\udfac [Trailer] serializeTrailers called, videos=$videos")
            // A null [videos] or null results list returns null.
            val results = videos?.results
            log.debug("\ud83c\udfac [Trailer] videos.results size=${results?.size}, raw results=$results")
            if (results.isNullOrEmpty()) {
                log.debug("\ud83c\udfac [Trailer] No video results from TMDB API")
                return null
            }
            for (video in results) {
                Loggers.log.debug(
                    "\ud83c\udfac [Trailer] Raw video: key=${video.key}, type=${video.type}, site=${video.site}, official=${video.official}"
                )
            }
            val withSite = results.filter { video -> video.site?.isNotBlank() == true }
            Loggers.log.debug("\ud83c\udfac [Trailer] After site filter: ${withSite.size} videos")
            // Videos of any other type, such as featurettes, are never selected.
            val ofType = withSite.filter { video -> listOf("Trailer", "Teaser", "Clip").contains(video.type) }
            Loggers.log.debug(
                "\ud83c\udfac [Trailer] After type filter (Trailer/Teaser/Clip): ${ofType.size} videos"
            )
            val selected = ofType
                .sortedWith(
                    compareByDescending<tmdb.TmdbVideo> { it.type == "Trailer" }
                        .thenByDescending { it.official }
                )
                .take(5)
            val trailers = selected.map { video ->
                Loggers.log.debug(
                    "\ud83c\udfac [Trailer] Selected: key=${video.key}, type=${video.type}, site=${video.site}, official=${video.official}"
                )
                TrailerInfo(video.key, video.type, video.name, video.site ?: "YouTube", video.official)
            }
            // Reached when no video has both a site and an accepted type.
            if (trailers.isEmpty()) {
                Loggers.log.debug("\ud83c\udfac [Trailer] No trailers after filtering, returning null")
                return null
            }
            return try {
                val json = Gson().toJson(trailers)
                Loggers.log.debug(
                    "\ud83c\udfac [Trailer] Serialized " + trailers.size + " trailers to JSON, length=" + json.length
                )
                json
            } catch (e: Exception) {
                ErrorReporter.report(e)
                Loggers.log.error(e, "\ud83c\udfac [Trailer] Failed to serialize trailers")
                null
            }
        }
    }
}
