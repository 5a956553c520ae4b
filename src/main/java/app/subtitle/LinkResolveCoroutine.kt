/*
 * Runs subtitle searches on the IO dispatcher for one api key. searchHashes passes the media info,
 * preferences cache, SMB pool and config resolver to a hash-based search, while resolveLink
 * queries the subtitle API by IMDB id or else TMDB id and reduces the result to a candidate list.
 */
package app.subtitle

import app.smb.SmbConfigResolver
import app.smb.SmbConnectionPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LinkResolveCoroutine(
    private val client: OpenSubtitlesClient,
    private val cache: SubtitlePreferences,
    private val pool: SmbConnectionPool,
    private val resolver: SmbConfigResolver,
    private val apiKey: String,
) {

    // ════════════════════════════════════════════════════════════════════════════
    //  SEARCH — MODE A: via hash
    // ════════════════════════════════════════════════════════════════════════════
    suspend fun searchHashes(
            info: MediaInfo,
            languages: List<String>,
    ): Pair<String, SubtitleTrack.SmbLocation?>? =
            withContext(Dispatchers.IO) {
                runHashSearch(apiKey, info, cache, pool, resolver, client, languages)
            }

    // ════════════════════════════════════════════════════════════════════════════
    //  SEARCH — MODE B: OpenSubtitles API by IMDB / TMDB
    // ════════════════════════════════════════════════════════════════════════════
    suspend fun resolveLink(
            info: MediaInfo,
            languages: List<String>,
    ): List<SubtitleCandidate> {
        // A non-blank IMDB id wins even when a TMDB id is also set; with neither, no request is
        // made.
        val result = when {
            !info.imdbId.isNullOrBlank() ->
                    withContext(Dispatchers.IO) {
                        searchByImdbId(client, apiKey, info.imdbId, languages)
                    }
            !info.tmdbId.isNullOrBlank() ->
                    withContext(Dispatchers.IO) { searchByTmdbId(client, apiKey, info.tmdbId, languages) }
            else -> return emptyList()
        }
        // Search errors become an empty list, the same as no matches.
        return when (result) {
            is SearchResult.Success -> result.candidates
            is SearchResult.Error -> emptyList()
        }
    }
}
