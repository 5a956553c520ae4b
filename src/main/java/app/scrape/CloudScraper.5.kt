package app.scrape

import androidx.lifecycle.s_2
import errors.rethrowIfCancelled
import images.tmdbImageUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media5.ArtworkKind
import app.media5.ImageCache
import media.ParsedFilenameDomainModel
import media.tmdbApiKey
import timber.log.Timber
import tmdb.TmdbMovieDetail
import tmdb.TmdbMovieResult
import tmdb.TmdbService
import tmdb.TmdbTvDetail

// Builds a full ScrapeResult for one TMDB match. It fills in artwork, logo,
// season or episode data, documentary detection, and trailer and cast fields.
class CloudScraper(
    val api: TmdbService,
    val httpClient: ImageCache,
    val artwork: ArtworkStore,
    val lifecycle: s_2,
) {

    /**
     * Returns null when any step throws a non-cancellation exception. Cancellation is rethrown so
     * the caller's scope still stops.
     */
    suspend fun getDetailedInfo(
        movie: TmdbMovieResult,
        parsed: ParsedFilenameDomainModel,
        force: Boolean,
        context: ScrapeContext
    ): ScrapeResult? {
        val language = context.language
        val localPath = context.localPath
        return try {
                Timber.d("📸 getDetailedInfo: Processing TMDB result ID=${movie.id}, Lang=$language")
                val detail: Any? = if (parsed.isTv) searchTitle(this, movie.id, language) else fetchTvDetails(movie.id, language, false)

                val tmdbPosterPath = if (detail is TmdbMovieDetail) detail.posterPath else if (detail is TmdbTvDetail) detail.posterPath else null
                // Artwork from the detail response wins. The search result's path is used only
                // when the detail has none.
                val finalTmdbPoster = tmdbPosterPath ?: movie.posterPath

                val tmdbBackdropPath = if (detail is TmdbMovieDetail) detail.backdropPath else if (detail is TmdbTvDetail) detail.backdropPath else null
                val finalTmdbBackdrop = tmdbBackdropPath ?: movie.backdropPath

                // Posters are requested at w500 and backdrops at w1280. Episode stills below also
                // use w500.
                val remotePosterUrl = finalTmdbPoster?.tmdbImageUrl("w500")
                val remoteBackdropUrl = finalTmdbBackdrop?.tmdbImageUrl("w1280")

                val localPosterUrl = remotePosterUrl?.let { httpClient.loadImage(it, ArtworkKind.POSTER) }
                val localBackdropUrl = remoteBackdropUrl?.let { httpClient.loadImage(it, ArtworkKind.BACKDROP) }

                // A null from loadImage means the image is not cached locally. This call then
                // reports the remote URL.
                val posterUrl = localPosterUrl ?: remotePosterUrl
                val backdropUrl = localBackdropUrl ?: remoteBackdropUrl

                // The download runs in the lifecycle scope, not in this call's scope. It can
                // outlive this call, and the local copy only shows up in later results.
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
                    runCatching { api.getTvExternalIds(movie.id, tmdbApiKey()) }.getOrNull()
                } else null

                // For a movie the detail's own imdbId comes first. For TV the embedded external
                // ids come first, then the separate lookup.
                val imdbId = if (detail is TmdbMovieDetail) {
                    detail.imdbId ?: externalIds?.imdbId
                } else if (detail is TmdbTvDetail) {
                    externalIds?.imdbId ?: fetchedExternalIds?.imdbId
                } else null
                // fetchedExternalIds is non-null only for TV whose detail had no external ids.
                val tvdbId = externalIds?.tvdbId ?: fetchedExternalIds?.tvdbId

                val logos = if (detail is TmdbMovieDetail) detail.images?.logos else if (detail is TmdbTvDetail) detail.images?.logos else null
                val tmdbLogo: String?
                val hasTmdbLogo: Boolean
                // If logo entries exist but findPosterUrl picks none, hasTmdbLogo is false and
                // Fanart is still skipped, so logoUrl ends up null.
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
                val fanartLogoResult = if (needsFanart) {
                    Timber.d("TMDB has no logo data, trying Fanart API...")
                    fetchFanart(parsed.isTv, movie.id, tvdbId, context.language)
                } else null

                // A TMDB logo always wins over a Fanart logo.
                val logoUrl = tmdbLogo ?: fanartLogoResult?.logoUrl
                if (logoUrl != null) {
                    val logoSource = if (tmdbLogo != null) "TMDB" else "Fanart"
                    Timber.d("Final logo URL: source=$logoSource, url=$logoUrl")
                }
                var localLogoUrl: String? = null
                if (logoUrl != null) {
                    // When the logo is not cached, localLogoUrl stays null for this result and the
                    // download finishes later.
                    val cachedLogo = httpClient.loadImage(logoUrl, ArtworkKind.LOGO)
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

                // Title falls back from the detail, to the search result's title or name, to the
                // title parsed from the filename. It is never null here.
                var title = (if (detail is TmdbMovieDetail) detail.title ?: detail.name else if (detail is TmdbTvDetail) detail.name else null)
                    ?: movie.title ?: movie.name ?: parsed.title
                // Overview is never null. It falls back to an empty string.
                var overview = (if (detail is TmdbMovieDetail) detail.overview else if (detail is TmdbTvDetail) detail.overview else null)
                    ?: movie.overview ?: ""
                var stillUrl: String? = null

                // Episode data replaces the show-level title and overview only when season and
                // episode were both parsed.
                if (parsed.isTv && parsed.season != null && parsed.episode != null) {
                    try {
                        // The cache key includes the language, so each language is fetched and
                        // cached separately.
                        val cachedEpisode = SeasonCache.getEpisode(movie.id, parsed.season, parsed.episode, language)
                        if (cachedEpisode != null) {
                            Timber.d("🚀 [SeasonCache] Hit: TV=${movie.id} S${parsed.season}E${parsed.episode}")
                            // A blank episode name or overview keeps the show-level value.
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
                                trackJob(lifecycle.launch(Dispatchers.IO) { artwork.cacheStill(url) })
                            }
                        } else {
                            Timber.d("🚀 [SeasonCache] Miss: TV=${movie.id} S${parsed.season}, fetching...")
                            // On a miss the whole season is fetched and cached before the episode
                            // is looked up. Other episodes of the same season then hit the cache.
                            val seasonDetail = api.getSeasonDetail(movie.id, parsed.season, tmdbApiKey(), language)
                            SeasonCache.putSeason(movie.id, parsed.season, seasonDetail, language)
                            Timber.d("🚀 [SeasonCache] Cached: TV=${movie.id} S${parsed.season} with ${seasonDetail.episodes.size} episodes")
                            // If the season has no matching episode number, nothing is overridden
                            // and the single-episode fallback is not tried. That fallback runs
                            // only on an exception.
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
                                    trackJob(lifecycle.launch(Dispatchers.IO) { artwork.cacheStill(url) })
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Rethrown first so a cancelled scrape does not go on to the fallback
                        // request.
                        rethrowIfCancelled(e)
                        Timber.w(e, "Failed to fetch season/episode metadata: ${e.message}")
                        // Fall back to the single-episode endpoint
                        try {
                            // This call passes no language, unlike the season request.
                            val episodeDetail = api.getEpisodeDetail(movie.id, parsed.season, parsed.episode, tmdbApiKey())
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
                                trackJob(lifecycle.launch(Dispatchers.IO) { artwork.cacheStill(url) })
                            }
                        } catch (fallbackError: Exception) {
                            Timber.w(fallbackError, "Fallback episode API also failed: ${fallbackError.message}")
                        }
                    }
                }

                val genres = if (detail is TmdbMovieDetail) {
                    // Genres join with ", ". A genre with no name adds an empty entry.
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
                // Only TV details carry a type field, so a movie can be flagged only through its
                // genres or force.
                val isDocumentaryType = detail is TmdbTvDetail && detail.type.equals("Documentary", ignoreCase = true)
                // force marks the result as a documentary whatever the metadata says.
                val isDocumentary = force || isDocumentaryGenre || isDocumentaryType
                if (isDocumentary) {
                    // The label prefers "type field", then "genres". "parameter" appears only when
                    // force alone caused the flag.
                    val source = if (isDocumentaryType) "type field" else if (isDocumentaryGenre) "genres" else "parameter"
                    Timber.i("🎬 [Documentary] Detected documentary from $source for: ${movie.title ?: movie.name}")
                }

                val originalTitle = (if (detail is TmdbMovieDetail) detail.originalTitle else if (detail is TmdbTvDetail) detail.originalTitle else null)
                    ?: movie.originalTitle
                // A year parsed from the filename takes precedence over any date from TMDB.
                val releaseYear = parsed.releaseYear
                    ?: (if (detail is TmdbMovieDetail) detail.releaseDate?.toIntOrNull() else if (detail is TmdbTvDetail) detail.firstAirDate?.toIntOrNull() else null)
                // The vote average is narrowed to Float for ScrapeResult.
                val rating = ((if (detail is TmdbMovieDetail) detail.voteAverage else if (detail is TmdbTvDetail) detail.voteAverage else null)
                    ?: movie.voteAverage)?.toFloat()
                val voteCount = (if (detail is TmdbMovieDetail) detail.voteCount else if (detail is TmdbTvDetail) detail.voteCount else null)
                    ?: movie.voteCount
                // showName is set only for TV, so movie results always carry null.
                val showName = if (parsed.isTv) {
                    (if (detail is TmdbTvDetail) detail.name else null) ?: movie.name
                } else null
                val runtime = if (detail is TmdbMovieDetail) detail.runtime else if (detail is TmdbTvDetail) detail.runtime else null
                val tagline = if (detail is TmdbMovieDetail) detail.tagline else if (detail is TmdbTvDetail) detail.tagline else null
                val productionCompanies = if (detail is TmdbMovieDetail) detail.productionCompanies else if (detail is TmdbTvDetail) detail.productionCompanies else null
                val companiesJson = serializeCompanies(productionCompanies)
                // Countries join with "," and no space, unlike genres.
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
                // Only the length is logged, so the serialized trailer list stays out of the log.
                Timber.d("🎬 [Trailer] Final trailersJson: ${if (trailersJson == null) "NULL" else "length=${trailersJson.length}"}")

                val credits = if (detail is TmdbMovieDetail) detail.credits else if (detail is TmdbTvDetail) detail.credits else null
                val actorsJson = serializeActors(credits?.cast)
                val directorsJson = serializeDirectors(credits?.crew)

                // The tvdbId argument falls back to the id from the Fanart lookup. The media type
                // comes from parsed.isTv, not from which detail type was returned.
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
                // Every other failure is logged and turned into null, so one bad match does not
                // abort the caller.
                rethrowIfCancelled(e)
                Timber.e(e, "Error getting detailed info for TMDB ID: ${movie.id}")
                null
            }
        }

}
