/*
 * Holds a source lookup and two polling loops that read the player fragment's shared fields and
 * keep no state of their own. trackProgress sends PROGRESS events every 10 seconds through
 * playerFragment.reportServer and ends for good once that reporter or the player is null. The
 * reporter must therefore be set within the first 10-second delay. heartbeat ticks every 15
 * seconds, fires a heartbeat event and calls saveProgress once the position is at least 10 seconds
 * from seekPositionMs. Unlike trackProgress, it keeps looping while the player is missing.
 */
package app.player2

import app.emby.PlaybackEventType
import timber.log.Timber
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 播放进度的心跳与上报
 *
 * 包含：
 * - resolveMediaSource(input)：根据是否是 emby:// 选择媒体来源
 * - trackProgress(scope)：每 10 秒把进度发给 Emby
 * - heartbeat(scope)：每 15 秒检查进度，偏差足够大时保存断点
 */
internal class PlaybackHeartbeat(
    private val playerFragment: LocalVideoPlayerFragment,
) {
    /**
     * emby:// 路径从 Emby 获取，其他路径走本地解析
     */
    suspend fun resolveMediaSource(input: String): MediaEntity? {
        return if (input.startsWith("emby://")) {
            playerFragment.embyApi.fetchSeriesDetail(input)
        } else {
            playerFragment.fetchEmbyItem(input)
        }
    }

    /**
     * 每 10 秒检查一次；未在切换且正在播放时上报进度。
     * 上报器或播放器不存在时结束。
     */
    suspend fun trackProgress(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1000L * 10L)
            // break, not continue: if the reporter is cleared, this loop ends and does not pick up
            // a later one.
            val reporter = playerFragment.reportServer ?: break
            val t = playerFragment.player ?: break
            val a11 = playerFragment.playbackController
            // A null playbackController counts as not switching, so progress is still reported.
            if (a11 == null || !a11.isSwitching) {
                if (t.isPlaying) {
                    val p0 = t.currentPosition
                    reporter.enqueueReport(PlaybackEventType.PROGRESS, p0, false)
                }
            }
        }
    }

    /**
     * 每 15 秒：跳过无播放器或正在切换的情况，发出心跳事件，
     * 正在播放且与上次保存的位置相差 >= 10 秒时保存进度。
     */
    suspend fun heartbeat(scope: CoroutineScope) {
        Timber.d("[ContinueWatching][Heartbeat] started interval=15000ms minDelta=10000ms")
        while (scope.isActive) {
            delay(1000L * 15L)
            // continue keeps the loop alive while the player is absent, unlike the break in
            // trackProgress.
            val t = playerFragment.player ?: continue
            val a11 = playerFragment.playbackController
            if (a11 != null && a11.isSwitching) continue
            // The event fires even while paused, because the isPlaying check comes after it.
            LocalVideoPlayerFragment.reportEvent(
                    playerFragment,
                    "heartbeat",
            )

            if (!t.isPlaying) continue
            val p0 = t.currentPosition
            val s = playerFragment.seekPositionMs
            // A negative seekPositionMs means nothing is saved yet; Long.MAX_VALUE then passes the
            // check, so the first playing tick always saves. Example: saved 30000, position 38000
            // gives 8000 and skips; position 41000 gives 11000 and saves.
            val v = if (s < 0L) Long.MAX_VALUE else Math.abs(p0 - playerFragment.seekPositionMs)
            if (v < 10000L) continue // 偏差过小，跳过
            Timber.v(
                    "[ContinueWatching][Heartbeat] tick position=${p0}ms lastSaved=${playerFragment.seekPositionMs}ms delta=${v}ms -> save",
            )
            playerFragment.saveProgress("heartbeat")
        }
    }
}
