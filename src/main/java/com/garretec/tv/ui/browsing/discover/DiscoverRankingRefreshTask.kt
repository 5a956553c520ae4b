package com.garretec.tv.ui.browsing.discover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * 单个排行刷新任务：控制单榜刷新生命周期，超时后 fail-open，不阻断其他榜。
 *
 * **Entry point**
 * - Issuer: [DiscoverRefreshAllTask] 的 `async`
 * - Timing: 每个 ranking 独立并发执行
 * - Thread/dispatcher:
 *   - 缓存写入：`Dispatchers.IO`
 *
 * **State transitions**
 * - In: ranking + language + context
 * - Out:
 *   - Success: acquire permit -> fetch raw -> write cache -> publish row -> release
 *   - Timeout/Error: keep old -> release（不影响其他 ranking）
 * - Fail-open: 超时/异常/空结果全部隔离
 * - Cancellation: 继承父协程
 * - Fallback: 保持旧 row/cache 不动
 * - Input snapshot: `ranking`, `language`
 *
 * **Lock matrix**
 * - Lock: [Semaphore]（并发槽位）
 * - Waiter: 各 ranking `async` 协程
 * - Lock lease: 单次加载 + 缓存落盘 + row 回调
 * - Timeout: 15s（withTimeout，仅限加载阶段）
 * - Fail-open: 超时返回 `false`，外层不阻断；其他 ranking 继续完成
 * - Concurrent triggers: `DiscoverRefreshAllTask` 的 `awaitAll` 聚合
 *
 * **Data consistency**
 * - 失败不清除旧缓存
 *
 * **Failure fallback**
 * - Load timeout: keep old cache/row
 * - Load failure: 记录错误，不污染状态
 * - Empty refs: keep old row
 */
internal object DiscoverRankingRefreshTask {
    /**
     * @param gate 并发许可信号量
     */
    suspend fun run(
        gate: Semaphore,
        refreshContext: DiscoverRefreshContext,
        ranking: DiscoverRanking,
        language: String,
        discoverRowSink: DiscoverRowSink,
    ): Boolean {
        // 阶段 1：拿到许可后才开始加载，控制并发上限。
        gate.acquire()
        // The try begins only after acquire succeeds, so a cancelled acquire holds no permit and
        // the finally never releases one it did not take.
        try {
            val row = try {
                // Only the fetch is bounded by the 15 s limit. The cache write and sink callback
                // below have no timeout and still hold the permit.
                withTimeout(15_000L) {
                    DiscoverRankingFetchTask(refreshContext, ranking, language).invoke()
                }
            } catch (error: TimeoutCancellationException) {
                // 超时不阻断其他榜单；外层 [DiscoverRefreshAllTask] 会记录失败数。
                Timber.w("[DiscoverCache] refresh timeout ranking=%s language=%s timeoutMs=%d keepOld=true", ranking.id, language, 15_000L)
                return false
            } catch (error: CancellationException) {
                // TimeoutCancellationException is a CancellationException, so it has to be caught
                // first. Other cancellations are rethrown so the generic Exception catch cannot
                // swallow them.
                throw error
            } catch (error: Exception) {
                Timber.w(error, "[DiscoverCache] refresh failed ranking=%s language=%s keepOld=true", ranking.id, language)
                return false
            }
            // An empty result counts as a failure and leaves the previous cache and row untouched.
            if (row.refs().isEmpty()) {
                Timber.w("[DiscoverCache] refresh empty ranking=%s language=%s keepOld=true", ranking.id, language)
                return false
            }

            // 阶段 2：刷新成功才写缓存；失败路径不得污染旧缓存。
            withContext(Dispatchers.IO) {
                DiscoverCacheSaveTask(row, language, refreshContext.cache).invoke()
            }
            discoverRowSink(row, false)
            return true
        } finally {
            // 阶段 3：无论成功或失败都释放许可，避免并发槽位泄漏。
            gate.release()
        }
    }
}
