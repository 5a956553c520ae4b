package app.cards

import android.content.Context
import app.items.UnifiedItem
import app.media5.StringResources
import coil3.ImageLoader
import coil3.request.ImageRequest
import images.tmdbImageUrl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import timber.log.Timber
import tmdb.TmdbService

/**
 * The hero row's TMDB lookups (HomeHeroPresenter): the backdrop warm-up, the overview in the
 * current language, and the title logo used when the item carries none. Written from its one
 * caller; results are cached per key for the process, failures give null and are not cached.
 */
class MediaContextResolver(
    private val context: Context,
    private val tmdb: TmdbService,
    private val imageLoader: ImageLoader,
) {
    private val overviews = ConcurrentHashMap<String, String>()
    private val logos = ConcurrentHashMap<String, String>()

    /** Puts the item's backdrop into the image cache, so the row shows it at once later. */
    fun prefetchBackdrop(info: UnifiedItem) {
        val path = info.backdropPath?.takeIf { it.isNotBlank() } ?: return
        val url = if (path.contains("://")) path else "file://$path"
        imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
    }

    /** The TV entry's overview in [language], or null when TMDB has none or the call fails. */
    suspend fun getEpisodeOverview(tmdbId: Int, language: String, key: String): String? {
        val cacheKey = "$key|$tmdbId|$language"
        overviews[cacheKey]?.let { return it }
        return try {
            val overview = tmdb.getTvDetails(tmdbId, StringResources.getString("tmdb"), language).overview
                ?.takeIf { it.isNotBlank() }
            overview?.also { overviews[cacheKey] = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[HomeHeroOverview] lookup failed tmdb=%d language=%s", tmdbId, language)
            null
        }
    }

    /**
     * The title logo of the item's TMDB entry (a TV or a movie entry by its media type): the
     * first Chinese, then English, then any logo; null without a TMDB id or logo.
     */
    suspend fun getPosterUrl(info: UnifiedItem): String? {
        val tmdbId = info.tmdbId?.takeIf { it > 0 } ?: return null
        val isTv = info.mediaType?.let { it.contains("tv", true) || it.contains("episode", true) || it.contains("series", true) } == true
        val cacheKey = (if (isTv) "tv:" else "movie:") + tmdbId
        logos[cacheKey]?.let { return it }
        return try {
            val apiKey = StringResources.getString("tmdb")
            val images = if (isTv) tmdb.getTvImages(tmdbId, apiKey, "zh,en,null") else tmdb.getMovieImages(tmdbId, apiKey, "zh,en,null")
            val all = images.logos.orEmpty()
            val logo = all.firstOrNull { it.iso639_1 == "zh" } ?: all.firstOrNull { it.iso639_1 == "en" } ?: all.firstOrNull()
            logo?.filePath?.tmdbImageUrl("w500")?.also { logos[cacheKey] = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[HomeHeroLogo] lookup failed tmdb=%d", tmdbId)
            null
        }
    }
}
