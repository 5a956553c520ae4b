package danmaku

/**
 * Finds the danmaku titles that match a video: [search] by title [keyword], with the [season] and
 * [episode] numbers where known. The match search of MediaCoroutine kind 6 runs on it.
 * Written from its caller (the interface was missing).
 */
interface DanmakuSearcher {
    suspend fun search(keyword: String, season: Int?, episode: Int?): Result<List<DanmakuMatch>>
}
