/*
 * Picks one collecting job by caseId and suspends in it, so each instance is one long-running
 * collector. Cases 0 to 7 send a subtitle-repository, preferences or subtitle-scanner flow into a
 * SubtitleHandler built with the same case number. Case 0 merges subtitles and tracks with
 * combine. The handler then gets a value whenever either flow emits, but only after both have
 * emitted once. Any other caseId reads errorFlow once and runs PlayerStateObserverInner on
 * Dispatchers.IO.
 */
package app.player2

import app.tasks.PlayerStateObserverInner
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * 收集播放页的多路 StateFlow，并交给 [SubtitleHandler] 的对应分支处理。
 *
 * - case 0：组合两路流后收集
 * - case 1 ~ 7：分别收集单个 StateFlow
 * - 其他：在 IO 线程中执行后台任务
 */
internal class PlayerStateObserver(
    private val playerFragment: LocalVideoPlayerFragment,
    private val caseId: Int,
) {
    /**
     * run returns only when the collected flow completes or the scope is cancelled; the else
     * branch returns after its IO job finishes.
     */
    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // 组合两路流后统一收集
                val subtitles = playerFragment.subtitleRepositoryHandle.subtitles
                val tracks = playerFragment.subtitleRepositoryHandle.tracks
                combine(subtitles, tracks, PairTransform(3, null, 0))
                    .collect(SubtitleHandler(playerFragment, 0))
            }
            1 -> {
                // Each branch passes its own case number to SubtitleHandler, so renumbering a
                // branch changes how its flow is handled.
                playerFragment.subtitleRepositoryHandle.status.collect(
                    SubtitleHandler(playerFragment, 1),
                )
            }
            2 -> {
                playerFragment.subtitleRepositoryHandle.errors.collect(
                    SubtitleHandler(playerFragment, 2),
                )
            }
            3 -> {
                playerFragment.preferences.preferenceFlow.collect(
                    SubtitleHandler(playerFragment, 3),
                )
            }
            4 -> {
                playerFragment.subtitleScanner.results.collect(
                    SubtitleHandler(playerFragment, 4),
                )
            }
            5 -> {
                playerFragment.subtitleScanner.scanState.collect(
                    SubtitleHandler(playerFragment, 5),
                )
            }
            6 -> {
                playerFragment.subtitleScanner.queue.collect(
                    SubtitleHandler(playerFragment, 6),
                )
            }
            7 -> {
                playerFragment.subtitleScanner.scanEvents.collect(
                    SubtitleHandler(playerFragment, 7),
                )
            }
            else -> {
                // 在 IO 线程中执行后台任务
                val value = playerFragment.errorFlow.value
                withContext(Dispatchers.IO, PlayerStateObserverInner(value, null, 8))
            }
        }
    }
}
