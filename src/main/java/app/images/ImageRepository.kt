package app.images

import app.settings.CompositeLambda
import app.ui.dispatch.AmbientBackground
import app.emby.SwitchSupplier
import app.di.ArtistRequestFactory
import app.di.ProviderFactory
import app.media5.ImageCache
import app.media5.ArtworkKind
import app.media.util.buildTmdbImageUrl
import com.garretec.tv.data.database.dao.MediaDao
import tmdb.TmdbService
import retrofit2.HttpException

/** Resolves artwork for media items through TMDB and writes image paths back to the database. */
class ImageRepository(
    private val mediaDao: MediaDao,
    private val remoteSource: TmdbService,
    private val imageLoader: ImageCache,
    private val languageProvider: SwitchSupplier,
    private val regionProvider: ArtistRequestFactory,
    private val configStore: ProviderFactory,
    private val scheduler: CompositeLambda
) {

    /** Writes a resolved path into the row's column matching [item]'s artwork kind. */
    suspend fun replaceImagePath(item: MissingItem, value: String) {
        // Kinds other than these four leave the row unchanged.
        when (item.type) {
            ArtworkKind.POSTER -> mediaDao.replacePosterPath(item.path, value)
            ArtworkKind.BACKDROP -> mediaDao.replaceBackdropPath(item.path, value)
            ArtworkKind.LOGO -> mediaDao.replaceLogoPath(item.path, value)
            ArtworkKind.STILL -> mediaDao.replaceStillPath(item.path, value)
            else -> Unit
        }
    }

    /**
     * Loads one missing item into the image cache. Logos are loaded from the row's URL directly;
     * stills first resolve the per-episode path from the season (caching the whole season) so
     * every episode of a season costs a single fetch; other kinds resolve the title's artwork
     * from TMDB, caching it per title.
     */
    suspend fun loadImage(item: MissingItem, cache: AmbientBackground): String? {
        val row = item.row
        val kind = item.type

        if (kind == ArtworkKind.LOGO) {
            // Logo rows must carry a URL; a null throws here.
            val url = row.logoUrl!!
            return imageLoader.loadImage(url, ArtworkKind.LOGO)
        }

        val tmdbId = row.tmdbId!!
        val seasonNumber = row.seasonNumber

        if (kind == ArtworkKind.STILL) {
            val season = seasonNumber!!
            val cacheKey = tmdbId to season
            val stillsByEpisode = cache.stillCache[cacheKey] ?: run {
                val seasonDetail = remoteSource.getTvSeason(
                    tmdbId,
                    season,
                    languageProvider.get(),
                    regionProvider.get()
                )
                // The season map is cached even when an episode has no still, so later misses
                // don't refetch. A duplicate episode number keeps its last entry.
                seasonDetail.getEpisodes().associate { it.getEpisodeNumber() to it.getStillPath() }
                    .also { cache.stillCache[cacheKey] = it }
            }

            // An episode absent from the season, or one with a null still, yields null and loads
            // nothing.
            val stillPath = stillsByEpisode[row.episodeNumber] ?: return null
            val url = buildTmdbImageUrl(stillPath, "w500")
            return imageLoader.loadImage(url, ArtworkKind.STILL)
        }

        // null when the media type is unknown: both movie and TV are tried
        val isTv: Boolean? = when (row.mediaType) {
            "movie" -> false
            "tv", "episode" -> true
            else -> if (seasonNumber == null && row.episodeNumber == null) null else true
        }

        // An unknown type tries movie first, then TV; the first candidate that passes every check
        // wins.
        val candidates = if (isTv != null) listOf(isTv) else listOf(false, true)
        for (tv in candidates) {
            // The TV flag is part of the key because the same numeric id can name both a movie and
            // a series.
            val cacheKey = tv to tmdbId
            val artwork = cache.artworkCache[cacheKey] ?: try {
                fetchImageUrls(tmdbId, tv).also { cache.artworkCache[cacheKey] = it }
            } catch (e: HttpException) {
                // With a known media type a failed lookup propagates; with a guessed one, a
                // failure (for example an id that exists only as a series) moves on to the next
                // candidate. Nothing is cached on failure, so the next call fetches again.
                if (isTv != null) throw e
                continue
            }

            // When the title has no path for this kind, the next candidate is tried; a known type
            // has only one candidate and ends with null.
            val path = (if (kind == ArtworkKind.POSTER) artwork.poster else artwork.backdrop)
                ?: continue
            val url = buildTmdbImageUrl(path, if (kind == ArtworkKind.BACKDROP) "w1280" else "w500")

            // With a guessed media type, only accept artwork whose cache file matches the item's file
            if (isTv == null && !item.path.endsWith("/" + ImageCache.cacheFileName(url, kind), false)) {
                continue
            }

            return imageLoader.loadImage(url, kind)
        }
        return null
    }

    /** Resolves poster/backdrop paths for a movie or TV title from TMDB, without persisting. */
    suspend fun fetchImageUrls(id: Int, tv: Boolean): Artwork {
        if (!tv) {
            val d = remoteSource.getMovieDetails(
                movieId = id,
                language = languageProvider.get(),
                country = regionProvider.get()
            )
            return Artwork(d.getPosterPath(), d.getBackdropPath())
        }
        val d = remoteSource.getTvDetails(
            seriesId = id,
            language = languageProvider.get(),
            country = regionProvider.get()
        )
        return Artwork(d.getPosterPath(), d.getBackdropPath())
    }
}
