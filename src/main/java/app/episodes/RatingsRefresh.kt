@file:JvmName("RatingsRefreshKt")

package app.episodes

import android.content.Context
import android.widget.LinearLayout
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * The OMDb refresh that [RatingsRenderer.refreshOmdbRatings] launches (lazily, one job per media key): the
 * renderer's OMDb fetcher looks the ratings up (at most 6 s) and stores them on the media row, which is then
 * reread and shown, unless the selection moved on meanwhile (another generation or media key). A failed or
 * timed-out lookup marks the media in the short backoff cache, so no refresh is tried for a minute; the row's
 * sync date stays unchanged. The decompiled renderer launched this as a merged suspend lambda whose body stands,
 * on another rendering's renderer members, in the kept-out danmaku/MultiStageSuspendTaskLeftovers.kt
 * (refreshRatings); written here on this renderer's members.
 */
fun ratingsRefresh(
    renderer: RatingsRenderer,
    media: MediaEntity,
    mediaKey: String,
    imdbId: String,
    generation: Long,
    context: Context,
    container: LinearLayout,
): suspend CoroutineScope.() -> Unit = {
    try {
        Timber.i("[DetailLoad][Ratings] refresh start media=%s imdb=%s generation=%d", mediaKey, imdbId, generation)
        val done = withTimeoutOrNull(6000L) {
            renderer.ratingsDao.fetchRatings(imdbId, media.title, media.year, media.localPath, media.sourceId)
        }
        val updated = if (done == null) null else renderer.tmdbRepository.findBySourceAndPath(media.sourceId, media.localPath)
        if (updated?.omdbSyncDate == null) {
            renderer.omdbShortCache.put(mediaKey, true)
            Timber.w("[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged", mediaKey)
        } else {
            renderer.omdbCache.put(mediaKey, updated)
            withContext(Dispatchers.Main) {
                // Shown only while the same media is still on screen and nothing was cancelled meanwhile.
                if (generation == renderer.generation && mediaKey == renderer.currentMediaKey) {
                    renderer.displayRatings(context, container, updated)
                }
            }
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        renderer.omdbShortCache.put(mediaKey, true)
        Timber.w(exception, "[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged", mediaKey)
    }
}
