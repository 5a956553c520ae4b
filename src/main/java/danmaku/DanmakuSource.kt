package danmaku

/**
 * A network source of danmaku: loads the comments of a matched title. DanmuApi is the one the
 * app has; LoadDanmakuSuspend feeds what it loads to the engine.
 */
interface DanmakuSource {
    suspend fun load(match: DanmakuMatch): List<DanmakuItem>
}
