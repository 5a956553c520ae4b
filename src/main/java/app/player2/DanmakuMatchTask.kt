/*
 * Runs as a suspend function of a coroutine scope that either loads a media entry for one URI or
 * drives the whole danmaku match, depending on its variant. Variant 3 wraps a new variant-2 task
 * in a five-second timeout. That task runs variant 1 on the IO dispatcher, so control passes down
 * a chain of instances to the fetch. The fetched entry supplies the title, season and episode for
 * the repository scan, and a missing or failed fetch still lets the match run with a fallback
 * title.
 */
package app.player2

import app.compose.pipeline.MediaCoroutine
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import danmaku.EmptyState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Suspend steps of the local player's danmaku matching, selected by [variant]:
 * 0, 1 and 4 load the media entry, 2 loads it on the IO dispatcher and 3 starts the match.
 */
class DanmakuMatchTask(
    private val fragment: LocalVideoPlayerFragment,
    private val mediaUri: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Same fields with the first two arguments swapped; the nested tasks in variants 2 and 3 are
     * built through it.
     */
    constructor(mediaUri: String, fragment: LocalVideoPlayerFragment, variant: Int) : this(fragment, mediaUri, variant)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> {
                if (mediaUri.startsWith("emby://")) {
                    fragment.embyApi.fetchSeriesDetail(mediaUri)
                } else {
                    fragment.fetchEmbyItem(mediaUri)
                }
            }
            1 -> {
                if (mediaUri.startsWith("emby://")) {
                    fragment.embyApi.fetchSeriesDetail(mediaUri)
                } else {
                    fragment.fetchEmbyItem(mediaUri)
                }
            }
            2 -> {
                withContext(Dispatchers.IO, DanmakuMatchTask(mediaUri, fragment, 1))
            }
            3 -> {
                val metadata: MediaEntity? = try {
                    // After 5000 ms withTimeoutOrNull yields null, so a slow fetch ends with null
                    // metadata, just like a failed one.
                    kotlinx.coroutines.withTimeoutOrNull(5000L, DanmakuMatchTask(mediaUri, fragment, 2)) as MediaEntity?
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the caller's cancel still stops this coroutine;
                    // only other exceptions become null metadata.
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "[Danmaku] metadata unavailable, fall back to playback title")
                    null
                }
                // Skip the match when the fragment has moved on to another source meanwhile.
                if (fragment.sourceUrl == mediaUri) {
                    // Series name first, then the entry title, then whatever the player shows.
                    val s = metadata?.seriesName?.takeIf { it.isNotBlank() }
                        ?: metadata?.title?.takeIf { it.isNotBlank() }
                        ?: fragment.videoTitle
                        ?: fragment.titleView?.text?.toString()
                        ?: ""
                    Timber.i("[Danmaku][L1] match metadata title=%s season=%s episode=%s", s, metadata?.seasonNumber, metadata?.episodeNumber)
                    val handle = fragment.getSubtitleRepositoryHandle()
                    val seasonNumber = metadata?.seasonNumber
                    val episodeNumber = metadata?.episodeNumber
                    handle.scan(
                        "match title=$s season=$seasonNumber episode=$episodeNumber",
                        EmptyState.INSTANCE,
                        MediaCoroutine(s, seasonNumber, episodeNumber, handle, 6) as Function2<Any?, Any?, Any?>
                    )
                }
                // Unit is returned whether or not the scan was started.
                Unit
            }
            else -> {
                // Any unlisted variant calls fetchSeriesDetail without checking the URI prefix.
                fragment.embyApi.fetchSeriesDetail(mediaUri)
            }
        }
    }
}
