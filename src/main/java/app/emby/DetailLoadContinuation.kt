package app.emby

import android.content.Context
import android.widget.LinearLayout
import app.episodes.RatingsRenderer
import app.log.Loggers
import emby.EmbyPathParser.parse as parseEmbyUrl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun EmbyDetailRepo.loadDetail(
    path: String,
    surface: String,
    forceRefresh: Boolean
): EmbyDetail? {
    val parsed = parseEmbyUrl(
        if (path.startsWith("emby://")) path else "emby://$path"
    )?.let { ref -> PathRef(ref.sourceId, ref.itemId) }
    if (parsed == null) {
        Loggers.logger.warn("[EmbyDetailRepo] loadDetail: invalid path=%s", path)
        return null
    }
    val ctx = resolveSession(parsed, surface) ?: return null
    // The detail and series entries are keyed on the resolved source id plus the item id, while
    // itemCache below is keyed on the raw path argument.
    val cacheKey = "emby://${ctx.source.id}/${parsed.itemId}"
    if (forceRefresh) {
        detailCache.remove(cacheKey)
        seriesCache.remove(cacheKey)
        itemCache.remove(path)
        Loggers.logger.info("[EmbyDetailRepo] force refresh invalidated detail/episodes/playback path=%s", cacheKey)
    }
    // A fresh entry is returned only when its fingerprint equals the current session's; a mismatch
    // removes the entry and falls through to a new fetch.
    detailCache.getIfFresh(cacheKey)?.let { hit ->
        if (hit.ctx.cacheFingerprint == ctx.cacheFingerprint) {
            Loggers.logger.debug("[EmbyDetailRepo] loadDetail: cache hit ttl=5min path=%s", cacheKey)
            return hit
        }
        Loggers.logger.info("[EmbyDetailRepo] loadDetail: cache stale (source baseUrl/token changed) path=%s, reload", cacheKey)
        detailCache.remove(cacheKey)
    }

    // The elapsed time covers only the network fetch and the build, because cache hits have
    // already returned.
    val startMs = System.currentTimeMillis()
    val raw = ctx.client.fetchItemDetails(ctx.providerId, parsed.itemId)
    if (raw == null) {
        Loggers.logger.warn("[EmbyDetailRepo] loadDetail: getItemDetail returned null path=%s", cacheKey)
        return null
    }

    val detail = buildDetail(ctx, raw, cacheKey)
    detailCache.put(cacheKey, detail)
    val elapsed = System.currentTimeMillis() - startMs
    Loggers.logger.info(
        "[EmbyDetailRepo] loadDetail OK path=%s name=%s type=%s tmdbId=%s people=%d mediaSources=%d video=%s hdr=%s audio=%s (%dms)",
        cacheKey, raw.name, raw.type, detail.tmdbId,
        raw.people?.size ?: 0, raw.mediaSources?.size ?: 0,
        detail.fileIdentity.videoIdentity, detail.fileIdentity.hdrIdentity, detail.fileIdentity.audioIdentity,
        elapsed
    )
    return detail
}

/** Fetches OMDb ratings, then applies them on the main thread. */
suspend fun RatingsRenderer.enrichOmdbRatings(
    mediaKey: String, imdbId: String, generation: Long,
    row: LinearLayout, ctx: Context,
    tmdbScore: Double?, tmdbVotes: Int?, isSeries: Boolean
) {
    try {
        // Going past 6000 ms throws TimeoutCancellationException, which is a
        // CancellationException, so the first catch rethrows it and shortCache is not marked.
        val data = withTimeout(6_000) { fetchOmdbRatings(imdbId) }
        if (data == null) {
            shortCache.put(mediaKey, true)
            Loggers.logger.warn("[RatingsOnline] OMDb returned null imdbId=%s retryAfter=60s", imdbId)
            return
        }
        // The ratings are applied on Dispatchers.Main because row is an Android view.
        withContext(Dispatchers.Main) {
            applyRatings(generation, mediaKey, data, row, ctx, tmdbScore, tmdbVotes, imdbId, isSeries)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        shortCache.put(mediaKey, true)
        Loggers.logger.error(e, "[RatingsOnline] OMDb enrich failed imdbId=%s", imdbId)
    }
}
