/*
 * Picks a title, season and episode for a danmaku search on the source now playing, and starts
 * that search. Media metadata is loaded on the IO dispatcher, with a five-second limit. A timeout
 * or other failure yields no metadata, so the search still runs on a fallback title. The result is
 * dropped if playback has moved on to a different path by the time loading ends.
 */
package app.player.ui2

import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.danmaku.SearchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import pw.AppLog

fun LocalVideoPlayerFragment.matchDanmakuWithMetadata(playbackSource: String) {
    playerScope.launch {
        val entity = try {
            // TimeoutCancellationException is a subclass of CancellationException, so it must be
            // caught before the rethrow clause, or a timeout would cancel the whole launch.
            withTimeout(5000L) {
                loadEntityForSource(playbackSource)
            }
        } catch (e: TimeoutCancellationException) {
            AppLog.w(e, "[Danmaku] metadata unavailable, fall back to playback title")
            null
        } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
            throw ce
        } catch (e: Exception) {
            AppLog.w(e, "[Danmaku] metadata unavailable, fall back to playback title")
            null
        }
        // Playback may have moved to another source while metadata was loading
        if (currentPath != playbackSource) return@launch
        // Falls back in order: series name, entity title, the fragment's title, the title view's
        // text. Blank names are skipped, and orEmpty makes the last step non-null; for example
        // seriesName "" and title "Ep 3" give "Ep 3".
        val matchTitle = entity?.seriesName?.takeIf { it.isNotBlank() }
            ?: entity?.title?.takeIf { it.isNotBlank() }
            ?: title
            ?: titleView?.text?.toString()
            .orEmpty()
        AppLog.d(
            "[Danmaku][L1] match metadata title=%s season=%s episode=%s",
            matchTitle,
            entity?.seasonNumber,
            entity?.episodeNumber
        )
        danmakuController.search(
            "match title=$matchTitle season=${entity?.seasonNumber} episode=${entity?.episodeNumber}",
            SearchState.Idle
        ) {
            animeTitle = matchTitle
            seasonNumber = entity?.seasonNumber
            episodeNumber = entity?.episodeNumber
        }
    }
}

private suspend fun LocalVideoPlayerFragment.loadEntityForSource(playbackSource: String): MediaEntity? = withContext(Dispatchers.IO) {
    if (playbackSource.startsWith("emby://")) {
        emby.fetchEpisodes(playbackSource)
    } else {
        loadItemsForSource(playbackSource)
    }
}
