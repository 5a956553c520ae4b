/*
 * Loads Emby item details through a per-item cache and fetches online ratings for a ratings
 * display. loadDetail normalizes the path and resolves a session, optionally clears cached
 * entries, then either returns a cached result built under the same session fingerprint or fetches
 * the item and builds and caches a fresh result. ratingsOnlineEnrich fetches ratings within six
 * seconds, applies them on the main dispatcher, and marks the request key in requestBackoff when
 * nothing comes back or an error occurs.
 */
package emby

import android.content.Context
import android.widget.LinearLayout
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import log.AppLog
import app.episodes.RatingsDisplay
import url.EmbyUrl

suspend fun loadDetail(
        path: String,
        repository: EmbyDetailRepository,
        settings: String,
        forceRefresh: Boolean
    ): DetailResult? {
        val cache = repository.detailCache
        val fullPath = if (path.startsWith("emby://")) path else "emby://$path"
        val ref = EmbyUrl.parseEmbyUrl(fullPath)?.let { PathRef(sourceId = it.sourceId, itemId = it.itemId) }
        if (ref == null) {
            AppLog.logger.warn("[EmbyDetailRepo] loadDetail: invalid path=%s", path)
            return null
        }
        val session = repository.resolveSession(ref, settings) ?: return null
        // The key uses the resolved session's source id rather than the parsed one, so cache
        // entries follow the source actually used.
        val instanceKey = "emby://${session.source.id}/${ref.itemId}"

        if (forceRefresh) {
            cache.remove(instanceKey)
            repository.seriesCache.remove(instanceKey)
            // The item cache is keyed by the caller's raw path, not by instanceKey.
            repository.itemCache.remove(path)
            AppLog.logger.info("[EmbyDetailRepo] force refresh invalidated detail/episodes/playback path=%s", instanceKey)
        }

        val cached = cache.get(instanceKey)
        if (cached != null) {
            // An entry built under a different session fingerprint is removed and rebuilt rather
            // than returned.
            if (cached.session.fingerprint == session.fingerprint) {
                AppLog.logger.debug("[EmbyDetailRepo] loadDetail: cache hit ttl=5min path=%s", instanceKey)
                return cached
            }
            AppLog.logger.info("[EmbyDetailRepo] loadDetail: cache stale (source baseUrl/token changed) path=%s, reload", instanceKey)
            cache.remove(instanceKey)
        }

        val startMs = System.currentTimeMillis()
        val item = session.client.getItemDetail(userId = session.userId, itemId = ref.itemId)
        if (item == null) {
            AppLog.logger.warn("[EmbyDetailRepo] loadDetail: getItemDetail returned null path=%s", instanceKey)
            return null
        }

        val result = repository.buildMediaDetail(session, item, instanceKey)
        // Only successfully built results are cached, because a null item returns before the cache
        // is touched.
        cache.put(instanceKey, result)
        AppLog.logger.info(
            "[EmbyDetailRepo] loadDetail OK path=%s name=%s type=%s tmdbId=%s people=%d mediaSources=%d video=%s hdr=%s audio=%s (%dms)",
            instanceKey,
            item.name,
            item.type,
            result.tmdbId,
            item.people?.size ?: 0,
            item.mediaSources?.size ?: 0,
            result.entity.videoIdentity,
            result.entity.hdrIdentity,
            result.entity.audioIdentity,
            System.currentTimeMillis() - startMs
        )
        return result
    }

suspend fun RatingsDisplay.ratingsOnlineEnrich(
    requestId: Long,
    requestKey: String,
    imdbId: String,
    container: LinearLayout,
    ctx: Context,
    imdbRating: Double?,
    imdbVotes: Int?,
    slowMode: Boolean
) {
    try {
        // A null result means either the 6000 ms limit expired or the lookup found no ratings, and
        // both cases set the backoff flag.
        val ratings = withTimeoutOrNull(6000L) { offlineFirstGet(imdbId) }
        if (ratings == null) {
            requestBackoff.put(requestKey, true)
            AppLog.logger.warn("[RatingsOnline] OMDb returned null imdbId=%s retryAfter=60s", imdbId)
            return
        }
        // Applying the ratings updates views, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            applyOnlineRatings(
                requestId = requestId,
                requestKey = requestKey,
                ratings = ratings,
                container = container,
                ctx = ctx,
                imdbRating = imdbRating,
                imdbVotes = imdbVotes,
                imdbId = imdbId,
                slowMode = slowMode
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it reaches the calling coroutine instead of being logged and
        // recorded as a failure.
        throw e
    } catch (e: Exception) {
        requestBackoff.put(requestKey, true)
        AppLog.logger.error(e, "[RatingsOnline] OMDb enrich failed imdbId=%s", imdbId)
    }
}
