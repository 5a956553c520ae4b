package com.garretec.tv.ui.browsing.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 全量刷新任务：缓存优先落地，随后并发刷新多个排行（fail-open）。
 *
 * **Entry point**
 * - Thread/dispatcher:
 *   - `Dispatchers.IO`（缓存读取）
 *
 * **State transitions**
 * - In: `backgroundRefresh` flag + row sink callback
 * - Out:
 *   - `backgroundRefresh=true` 时先逐榜回调缓存行（可快速出首屏）
 *   - 并发执行每个排行请求，写回缓存，再回调更新行
 *   - 最终返回 [RefreshResult]（成功榜数/失败榜数）
 * - Fail-open: 单榜的超时/异常/空结果隔离在单榜范围内，不影响整体结束
 * - Cancellation: 继承调用方协程
 * - Input snapshot: `backgroundRefresh`, `language`, rankings, refresh context
 *
 * **Lock matrix**
 * - Max concurrency: 4
 * - Timeout: 每榜加载 15s 超时
 * - Fail-open: 单榜失败不阻断其他榜
 *
 * **Data consistency**
 * - 失败不删除旧缓存
 *
 * **Failure fallback**
 * - Ranking timeout/load failure: 隔离单榜并继续整体完成
 * - Cancellation propagation: 直接向上抛出由调用方管理
 *
 * @param backgroundRefresh 是否先回调缓存行。
 * @param discoverRowSink 供本轮刷新回调写回行的回调接口。
 * @param rankings 需要刷新的排行列表。
 */
internal object DiscoverRefreshAllTask {
    suspend fun CoroutineScope.run(
        backgroundRefresh: Boolean,
        refreshContext: DiscoverRefreshContext,
        language: String,
        rankings: List<DiscoverRanking>,
        discoverRowSink: DiscoverRowSink,
    ): RefreshResult {
        // Both costMs figures are measured from here, so the final one includes the cache publish
        // phase.
        val startedAtMs = System.currentTimeMillis()

        // 阶段 1：先回调缓存行；后续刷新成功的榜会再次回调对应行。
        if (backgroundRefresh) {
            val cachedRows = withContext(Dispatchers.IO) {
                DiscoverCacheLoadTask(language, refreshContext.cache).invoke()
            }.filter { row -> row.ranking in rankings }
            cachedRows.forEach { row ->
                discoverRowSink(row, true)
            }
            Timber.i(
                "[DiscoverCache] cache published language=%s rows=%d costMs=%d backgroundRefresh=true",
                language,
                cachedRows.size,
                System.currentTimeMillis() - startedAtMs,
            )
        }

        // 阶段 2：信号量限制同时进行的刷新数，多余协程排队等待许可。
        val gate = Semaphore(4)
        // Every ranking gets its own coroutine at once, and the gate lets at most 4 fetch
        // concurrently. Fetch timeouts, errors and empty results come back as false rather than as
        // exceptions, and results keep the order of rankings.
        val results = rankings.map { ranking ->
            async {
                // 单榜失败隔离：不影响其他榜刷新。
                DiscoverRankingRefreshTask.run(gate, refreshContext, ranking, language, discoverRowSink)
            }
        }.awaitAll()
        // successRows + failedRows always equals rankings.size. An empty list yields 0 and 0.
        val successRows = results.count { success -> success }
        val failedRows = results.count { success -> !success }
        Timber.i(
            "[DiscoverCache] refresh complete language=%s successful=%d failed=%d costMs=%d",
            language,
            successRows,
            failedRows,
            System.currentTimeMillis() - startedAtMs,
        )
        return RefreshResult(
            successRows = successRows,
            failedRows = failedRows,
        )
    }
}
