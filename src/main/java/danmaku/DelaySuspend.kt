/*
 * Pushes one danmaku frame for a delay. Every mode forwards delayMs to the engine's emitFrame and
 * returns its value unchanged.
 */
package danmaku

/**
 * 推送帧（协程版）
 *
 * 两种 mode 行为相同：调用 emitFrame 并返回其结果。
 */
suspend fun UpdateFrameSuspend(engine: DanmakuEngine, delayMs: Long, mode: Int): Any? {
    // Mode 0 takes the Starting branch. Any other value, negative included, takes UserInteracting.
    return when (mode) {
        0 -> UpdateFrameStartingSuspend(engine, delayMs)
        else -> UpdateFrameUserInteractingSuspend(engine, delayMs)
    }
}

// ────── Starting
private suspend fun UpdateFrameStartingSuspend(engine: DanmakuEngine, delayMs: Long): Any? {
    return engine.emitFrame(delayMs)
}

// ────── UserInteracting
private suspend fun UpdateFrameUserInteractingSuspend(engine: DanmakuEngine, delayMs: Long): Any? {
    return engine.emitFrame(delayMs)
}
