package app.scrape

import app.config.apiKey
import app.errors.reportError
import app.log.Loggers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tmdb.TmdbMovieDetail
import tmdb.TmdbService
import tmdb.TmdbTvDetail

// Movie and TV detail loaders: they check the in-memory and disk caches, fetch from
// the TMDB service when needed, and store the results.
class CloudScraper(val api: TmdbService) {
    val movieCache = BitmapCache<String, DetailCacheEntry>()
    val tvCache = BitmapCache<String, TvDetailCacheEntry>()
    val lock = Any()
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private val CACHE_TTL_MS = 7 * 24 * 60 * 60 * 1000L // 7 days

    suspend fun loadMovieDetails(
        tmdbId: Int,
        providerName: String,
        forceRefresh: Boolean
    ): TmdbMovieDetail? {
        // Skipped when forceRefresh is set or the id is not positive, so such calls always query
        // the remote API, and results for non-positive ids are never cached.
        if (!forceRefresh && tmdbId > 0) {
            // Check in-memory cache (TTL 7d)
            val key = cacheKey(tmdbId, "movie", providerName)
            val entry = synchronized(lock) { movieCache.get(key) }
            // Entries older than the TTL count as misses and fall through to the disk cache.
            val cached = entry?.takeIf { 
                (System.currentTimeMillis() - it.savedAtMs) <= CACHE_TTL_MS 
            }?.detail

            if (cached != null) {
                return cached
            }

            // Then check disk cache
            val disk = withContext(Dispatchers.IO) { readMovieFromDisk(tmdbId, providerName) }
            // A disk entry whose id differs from the requested one is ignored, and the remote API
            // is queried instead.
            if (disk != null && disk.id == tmdbId) {
                // Promoting the disk hit lets later calls skip the disk read.
                cacheMovie(tmdbId, disk, providerName)
                return disk
            }
        }

        // If not in cache, fetch from remote API
        val remote = try {
            api.getMovieDetails(tmdbId, apiKey("tmdb"), providerName)
        } catch (e: Exception) {
            reportError(e)
            markTransientFailure(e)
            Loggers.NOP.error(e, "Error fetching movie details for ID: $tmdbId")
            null
        }

        // If remote succeeded, cache locally (in-memory + disk)
        if (remote != null && tmdbId > 0) {
            cacheMovie(tmdbId, remote, providerName)
            withContext(Dispatchers.IO) { writeMovieToDisk(tmdbId, providerName, remote) }
        }
        return remote
    }

    suspend fun loadTvDetails(
        tmdbId: Int,
        providerName: String,
        forceRefresh: Boolean
    ): TmdbTvDetail? {
        if (!forceRefresh && tmdbId > 0) {
            // Check in-memory cache (TTL 7d)
            val key = cacheKey(tmdbId, "tv", providerName)
            val entry = synchronized(lock) { tvCache.get(key) }
            val cached = entry?.takeIf { 
                (System.currentTimeMillis() - it.savedAtMs) <= CACHE_TTL_MS 
            }?.detail

            if (cached != null) {
                return cached
            }

            // Then check disk cache
            val disk = withContext(Dispatchers.IO) { readTvFromDisk(tmdbId, providerName) }
            // The same id check as for movies applies here.
            if (disk != null && disk.id == tmdbId) {
                cacheTv(tmdbId, disk, providerName)
                return disk
            }
        }

        // If not in cache, fetch from remote API
        val remote = try {
            api.getTvDetails(tmdbId, apiKey("tmdb"), providerName)
        } catch (e: Exception) {
            reportError(e)
            markTransientFailure(e)
            Loggers.NOP.error(e, "Error fetching TV details for ID: $tmdbId")
            null
        }

        // If remote succeeded, cache locally (in-memory + disk)
        if (remote != null && tmdbId > 0) {
            cacheTv(tmdbId, remote, providerName)
            withContext(Dispatchers.IO) { writeTvToDisk(tmdbId, providerName, remote) }
        }
        return remote
    }
}
