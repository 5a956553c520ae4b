/*
 * Sets up one of two player jobs, chosen by variant. Variant 0 resolves an Emby session on the IO
 * dispatcher and checks that the job is still active and the fragment still plays the same path
 * with no report attached. Only then does it store a new report on the fragment, send a START
 * report with the current position, and possibly pause. Any other variant fetches episode metadata
 * for the path and only logs a failure.
 */
package app.player.ui2

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import emby.EmbyReportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.AppLog
import qrserver.QrServer

/**
 * Coroutine bodies of the local player: variant 0 starts the Emby playback report,
 * any other variant warms up the Continue Watching metadata for [path].
 */
internal class EmbyReportCoroutine(
    private val variant: Int,
    private val playerFragment: LocalVideoPlayerFragment,
    private val path: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> startReport(scope)
            else -> warmMetadata()
        }
    }

    private suspend fun startReport(scope: CoroutineScope) {
        val client = playerFragment.getEmbyClient()
        // The pair carries the session first and the item id second; a null pair means no report
        // is made.
        val sessionPair = withContext(Dispatchers.IO) {
            client.resolveEmbySession(path)
        }
        if (sessionPair == null) {
            AppLog.logger.warn("[EmbyReport] 无法建立 Emby 会话，本次播放不上报")
            return
        }
        val session = sessionPair.first
        val itemId = sessionPair.second
        // Throws CancellationException if the scope was cancelled during the lookup, so a
        // cancelled job never installs a report.
        scope.coroutineContext.ensureActive()
        // The media may have changed while the session was being resolved.
        if (playerFragment.currentPath != path || playerFragment.embyReport != null) {
            // Also reached when an earlier run already set embyReport, so a fragment never gets a
            // second report from here.
            AppLog.logger.info("[EmbyReport] begin 作废：媒体已切换")
            return
        }
        val report = QrServer(session.client, session.source.id, itemId, LocalVideoPlayerFragment.playerScope)
        // The report is stored before START is sent, so a later run sees a non-null embyReport and
        // stops at the check above.
        playerFragment.embyReport = report
        val pos = playerFragment.getPlaybackPositionMs()
        AppLog.logger.info("[EmbyReport] start positionMs=%d itemId=%s", pos, itemId)
        report.sendReport(EmbyReportType.START, pos, false)
        val p = playerFragment.player
        if (p != null && p.R()) {
            playerFragment.pausePlayback()
        }
    }

    private suspend fun warmMetadata() {
        // runCatching catches every Throwable, cancellation included, so a failed fetch is logged
        // and never propagated.
        runCatching {
            playerFragment.getEmbyClient().fetchEpisodes(path)
        }.exceptionOrNull()?.let { e ->
            AppLog.logger.warnWithCause(e, "[ContinueWatching][Emby] metadata warmup failed path=%s", path)
        }
    }
}
