/*
 * Holds two call objects that capture their arguments up front and run later. TmdbMetadataLookup
 * picks a display title for a TMDB movie or show in the preferred language, falling back to
 * original titles; for shows it also resolves and returns the TVDB id used. ResolveStreamCall
 * fixes every argument to BaiduMediaResolver.resolveStream except the context, which is supplied
 * at call time.
 */
package app.baidu

import app.crash.CrashReporter
import app.metadata.ScraperSource
import app.resolver.ResolveContext
import app.scraper.FanartLogoResult
import app.scraper.TmdbScraper
import kotlin.coroutines.cancellation.CancellationException

class TmdbMetadataLookup(
    private val scraper: TmdbScraper,
    private val titleOrPath: String,
    private val tmdbId: Int,
    private val isTv: Boolean,
    private val tvdbId: Int?,
    private val preferredLanguage: String,
) {
    /**
     * Any exception but a cancellation is reported and becomes null, so callers cannot tell a
     * failure from a missing title.
     */
    suspend fun invoke(): FanartLogoResult? {
        return try {
            val api = scraper.apiClient
            if (!isTv) {
                val searchResult = api.searchMovie(tmdbId, titleOrPath)
                val name =
                    scraper.pickBestTitle(searchResult.titles, preferredLanguage)
                        ?: scraper.pickBestTitle(searchResult.originalTitles, preferredLanguage)
                        ?: return null
                // Movie results never carry a TVDB id.
                FanartLogoResult(name, null)
            } else {
                // 未提供 TVDB id 时通过 TMDB 外部 id 查询
                val tv = tvdbId
                    ?: scraper.api.getTvExternalIds(tmdbId, ScraperSource("tmdb")).tvdbId
                // With no TVDB id from either the argument or the lookup, the result is null and
                // no show details are fetched.
                if (tv == null) return null
                val result = api.fetchTvDetails(tv, titleOrPath)
                val name =
                    scraper.pickBestTitle(result.names, preferredLanguage)
                        ?: scraper.pickBestTitle(result.originalNames, preferredLanguage)
                        ?: return null
                // Returns the TVDB id that was actually used, whether it was passed in or looked
                // up.
                FanartLogoResult(name, tv)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the generic catch below
            // would report it and return null.
            throw e
        } catch (e: Exception) {
            CrashReporter.report(e)
            null
        }
    }
}

class ResolveStreamCall(
    private val resolver: BaiduMediaResolver,
    private val id: String,
    private val name: String,
    private val query: String,
    private val index: Int,
    private val flag: Boolean,
) {
    /**
     * The captured flag is passed after the context, as the last argument.
     */
    suspend operator fun invoke(context: ResolveContext) =
        resolver.resolveStream(id, name, query, index, context, flag)
}
