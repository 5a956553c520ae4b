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
