package app.provider.baidu

import app.baidu.VideoQuality
import app.cloud.resolver.CloudDrivePlaybackUrl
import app.errors.ExceptionHandler
import app.keys.ApiKeys
import app.scrape.CloudScraper
import app.scrape.FanartLogoResult
import wm.f0_2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds the request that resolves a stream for [sourceId]/[fileId] through this resolver
 * at the quality it is invoked with.
 */
internal fun BaiduResolver.streamRequest(
    sourceId: String,
    fileId: String,
    path: String,
    vipType: Int,
    forceRefresh: Boolean,
): suspend (VideoQuality) -> Result<CloudDrivePlaybackUrl> = { quality ->
    resolveStream(sourceId, fileId, path, vipType, quality, forceRefresh)
}

/**
 * Builds the logo lookup for a movie or, when [isTv] is set, a show. A missing [tvdbId]
 * is looked up from [tmdbId] first. Any failure yields null.
 */
internal fun CloudScraper.logoLookup(
    isTv: Boolean,
    tmdbId: Int,
    apiKey: String,
    language: String,
    tvdbId: Int?,
): suspend f0_2.() -> FanartLogoResult? = lookup@{
    try {
        // Movies are looked up by tmdbId directly, and an HD logo is preferred over a plain one.
        if (!isTv) {
            val images = fanartApi.getMovieImages(tmdbId, apiKey)
            val bestTitle = pickBestTitle(images.hdmovielogo, language)
                ?: pickBestTitle(images.movielogo, language)
                ?: return@lookup null
            return@lookup FanartLogoResult(bestTitle, null)
        }

        // The TMDB lookup uses its own stored key, not apiKey. With no tvdbId, the lookup returns
        // null before any show request.
        val resolvedTvdbId = tvdbId
            ?: tmdbApi.getExternalIds(tmdbId, ApiKeys.get("tmdb")).tvdbId
            ?: return@lookup null
        val images = fanartApi.getTvImages(resolvedTvdbId, apiKey)
        val bestTitle = pickBestTitle(images.hdtvlogo, language)
            ?: pickBestTitle(images.clearlogo, language)
            ?: return@lookup null
        FanartLogoResult(bestTitle, resolvedTvdbId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every other Exception is reported to the handler and turned into a null result.
        ExceptionHandler.handle(e)
        null
    }
}
