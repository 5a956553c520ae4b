package app.scrape

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudScraper(
    val api: TmdbService,
    val artwork: FolderLockRepository,
) {

    /**
     * Fetch English titles for a TMDB item.
     *
     * Two-step strategy:
     * 1. Take the alternative_titles marked "en" or carrying no code.
     * 2. If none are left, take the title of the en-US detail.
     */
    suspend fun fetchEnglishTitles(tmdbId: Int, isTv: Boolean): Set<String> {
        return try {
            val key = ProviderRegistry.getClient("tmdb")

            // Step 1: alternative titles marked "en" or without a code
            val altResponse = if (isTv) {
                api.getTvAlternativeTitles(tmdbId, key, null)
            } else {
                api.getMovieAlternativeTitles(tmdbId, key, null)
            }
            // Null results give an empty set. Blank titles are dropped and duplicates collapse.
            val englishTitles = altResponse.results
                ?.filter { it.iso3166_1 == "en" || it.iso3166_1 == null }
                ?.map { it.title }
                ?.filter { it.isNotBlank() }
                ?.toSet() ?: emptySet()

            if (englishTitles.isNotEmpty()) {
                Loggers.NOP.debug("[Enhance] Got ${englishTitles.size} English titles from alternative_titles for $tmdbId: $englishTitles")
                return englishTitles
            }

            // Step 2: fall back to the title of the en-US detail
            Loggers.NOP.debug("[Enhance] No English titles in alternative_titles, falling back to en-US detail for $tmdbId")
            val detail: Any? = if (isTv) {
                api.getTvDetails(tmdbId, key, language = "en-US")
            } else {
                api.getMovieDetails(tmdbId, key, language = "en-US")
            }
            // Any other response type gives no title, so the result is empty.
            val detailTitle: String? = when (detail) {
                is TmdbTvDetail -> detail.name
                is TmdbMovieDetail -> detail.title
                else -> null
            }

            val result = if (!detailTitle.isNullOrBlank()) setOf(detailTitle) else emptySet()
            if (result.isNotEmpty()) {
                Loggers.NOP.debug("[Enhance] Got English title from en-US detail for $tmdbId: $result")
            }
            result
        } catch (e: Exception) {
            ExceptionHandler.handle(e)
            Loggers.NOP.warn(e, "[Enhance] Failed to fetch English titles for $tmdbId")
            emptySet()
        }
    }

    suspend fun fetchFanart(isTv: Boolean, tmdbId: Int, length: Int?, pathPrefix: String): Any? {
        val key = ProviderRegistry.getClient("fanart")
        // A blank fanart key returns null before any request is made.
        val inscription = key.takeIf { it.isNotBlank() } ?: return null

        return withContext(Dispatchers.IO) {
            val images = if (isTv) {
                api.getTvImages(tmdbId, inscription)
            } else {
                api.getMovieImages(
                    movieId = tmdbId,
                    apiKey = inscription,
                    includeImageLanguage = "en,null"
                )
            }

            // Backdrops without a file path are dropped. A missing vote counts as 0.0. With no
            // backdrops left, nothing is inserted and null is returned.
            val bestBackdrop = images.backdrops
                ?.filter { !it.filePath.isNullOrBlank() }
                ?.maxByOrNull { it.voteAverage ?: 0.0 } ?: return@withContext null

            val path = "$pathPrefix/${sanitize(bestBackdrop.filePath ?: return@withContext null)}"

            val entry = FolderLockEntry(type = "fanart", attrs = "<folder tmdb=\"$tmdbId\">\n\t<fanart url=\"${bestBackdrop.filePath}\">\n\t\t<thumb preview=\"$path\" />\n\t</fanart>\n</folder>", flags = path, extra = length)
            artwork.insert(entry)

            Loggers.NOP.debug("[Fanart] Saved fanart for tmdbId=$tmdbId to $path")
            // Returns the whole image response, not the saved entry.
            images
        }
    }

    suspend fun checkSequel(result: TmdbMovieResult, parsed: ParsedInfo, isUnlocked: Boolean, context: ScrapeContext): ScrapeResult? {
        // Only TV items past the first season are checked for a sequel entry
        if (parsed.isTv && (parsed.season ?: 0) > 1) {
            try {
                val detail = loadTvDetails(result.id, context.language, false)
                    ?: return getDetailedInfo(result, parsed, isUnlocked, context)

                val helper = CompositeHelper(api) { tmdbId -> fetchEnglishTitles(tmdbId, true) }
                if (CompositeHelper.shouldResolveSeason(parsed, detail)) {
                    val filePath = context.filePath
                    val filename = context.fileName ?: extractFileName(filePath)
                    val tmdbIdFromFile = EmbeddedIdExtractor.findEmbeddedId(filePath, filename)
                    // An id embedded in the path skips the sequel search
                    if (tmdbIdFromFile == null) {
                        // When no sequel matches, this returns null rather than falling back to
                        // the original result.
                        val match = helper.searchSequel(context.filePath, parsed, detail, context.language) ?: return null
                        val matchedDetail = match.detail
                        val adjusted = result.copy(
                            id = matchedDetail.id,
                            name = matchedDetail.name,
                            overview = matchedDetail.overview,
                            posterPath = matchedDetail.posterPath,
                            backdropPath = matchedDetail.backdropPath,
                            firstAirDate = matchedDetail.firstAirDate
                        )
                        val scrapeResult = getDetailedInfo(adjusted, match.parsedInfo, isUnlocked = true, context) ?: return null

                        val folder = try {
                            File(context.filePath).parent
                        } catch (e: Exception) {
                            null
                        }
                        // Both branches return the same result. The folder is locked to the
                        // matched sequel only when the path has a parent directory.
                        if (folder != null) {
                            artwork.lockFolder(folder, match.detail.id, "tv", match.detail.name, true)
                            return scrapeResult
                        }
                        return scrapeResult
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Loggers.NOP.warn(e, "[DocSequel] validation unavailable tmdb=%d", result.id)
            }
        }
        // Reached for non-TV or first-season items, when no season resolution is needed, when the
        // path carries an embedded id, or after a caught failure.
        return getDetailedInfo(result, parsed, isUnlocked, context)
    }

    suspend fun checkSequelById(tmdbId: Int, parsed: ParsedInfo, context: ScrapeContext): ScrapeResult? {
        val title = parsed.title
        // Builds a result from the parsed title alone, so only the id and title fields carry data.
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

}
