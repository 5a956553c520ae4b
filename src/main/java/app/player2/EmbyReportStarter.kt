/*
 * Runs as a suspend lambda over a CoroutineScope and, by caseId, either starts Emby playback
 * reporting for mediaPath or warms up metadata through fetchSeriesDetail. The report path builds a
 * session on Dispatchers.IO, then creates a QrConfigServer, stores it in
 * playerFragment.reportServer and enqueues a START event. It only does this if the fragment still
 * shows mediaPath and has no reporter yet. That stored reporter is the shared state
 * PlaybackHeartbeat.trackProgress reads for its PROGRESS events.
 */
package app.player2

import app.emby.PlaybackEventType
import timber.log.Timber
import app.server.QrConfigServer
import app.settings.FourCaptureSuspendLambda
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * [caseId] -> 0: 建立 Emby 会话并开始上报播放进度, 其他: 预热 Emby 元数据
 */
internal class EmbyReportStarter(
    private val playerFragment: LocalVideoPlayerFragment,
    private val mediaPath: String,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any caseId other than 0, including negative values, takes the metadata warmup path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> startReport(scope)
            else -> warmUpMetadata()
        }
    }

    private suspend fun startReport(scope: CoroutineScope) {
        val embyApi = playerFragment.embyApi

        // 在 IO 线程建立会话，结果为 (会话, itemId)
        val result = withContext(Dispatchers.IO, FourCaptureSuspendLambda(mediaPath, embyApi, null, 23))

        // A null result returns before any reporter exists, so reportServer keeps its old value.
        if (result == null) {
            Timber.i("[EmbyReport] 无法建立 Emby 会话，本次播放不上报")
            return
        }
        val session = result.first
        val itemId = result.second

        // The IO call can take a while; this throws CancellationException if the scope was
        // cancelled meanwhile, so a torn-down player is not given a reporter.
        scope.coroutineContext.ensureActive()
        // 仅当媒体未切换且尚无上报器时才开始上报
        val reporter =
            if (playerFragment.sourceUrl == mediaPath && playerFragment.reportServer == null) {
                QrConfigServer(
                    session.client,
                    session.source.id,
                    itemId,
                    LocalVideoPlayerFragment.scope,
                )
                        .also { playerFragment.reportServer = it }
            } else {
                // Returning here means a stale session for an old mediaPath, or a second reporter,
                // is never stored.
                Timber.d("[EmbyReport] begin 作废：媒体已切换")
                return
            }

        // START uses playbackPosition read after the reporter is stored, not the position when the
        // session request began.
        val positionMs = playerFragment.playbackPosition
        Timber.d("[EmbyReport] start positionMs=%d itemId=%s", positionMs, itemId)
        reporter.enqueueReport(PlaybackEventType.START, positionMs, false)

        // 播放器已在播放时恢复播放状态
        val t = playerFragment.player
        // resumePlayback is only called when the player exists and isPlaying is true; a paused or
        // missing player is left alone.
        if (t != null && t.isPlaying) {
            playerFragment.resumePlayback()
        }
    }

    private suspend fun warmUpMetadata() {
        // Failures are only logged; warmUpMetadata returns normally, so the caller never sees the
        // exception.
        val result = runCatching {
            playerFragment.embyApi.fetchSeriesDetail(mediaPath)
        }
        result.onFailure {
            Timber.e(
                    it,
                    "[ContinueWatching][Emby] metadata warmup failed path=%s",
                    mediaPath,
            )
        }
    }
}
