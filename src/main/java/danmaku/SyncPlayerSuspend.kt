package danmaku

import androidx.media3.common.Player

/**
 * 同步播放进度（协程版）
 *
 * mode 0 (Synced): 同步到当前播放位置。
 * mode 1 及其他 (UserInteracting): 先重置状态，再同步到当前播放位置。
 */
suspend fun SyncPlayerSuspend(engine: DanmakuEngine, pos: Player, mode: Int) {
    when (mode) {
        0 -> SyncPlayerSyncedSuspend(engine, pos)
        else -> SyncPlayerUserInteractingSuspend(engine, pos)
    }
}

// ────── Synced
private suspend fun SyncPlayerSyncedSuspend(engine: DanmakuEngine, pos: Player) {
    // The position is read once, at call time.
    engine.emitFrame(pos.currentPosition)
}

// ────── UserInteracting
private suspend fun SyncPlayerUserInteractingSuspend(engine: DanmakuEngine, pos: Player) {
    // Mode 1 and any unknown mode reset state first, so the seek starts from cleared state.
    engine.resetForSeek()
    engine.emitFrame(pos.currentPosition)
}

/**
 * The coroutine block that app/player2/EngineSwitchListener launches on the engine's scope after an
 * engine switch, written from that caller: it runs [SyncPlayerSuspend] for [engine] and [player] in
 * [mode] (2: reset, then sync). The completion the caller passes is unused.
 */
class SyncPlayerSuspend(
    private val engine: DanmakuEngine,
    private val player: Player,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        SyncPlayerSuspend(engine, player, mode)
    }
}
