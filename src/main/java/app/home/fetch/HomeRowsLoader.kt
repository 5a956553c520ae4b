package app.home.fetch

import app.images.getBackdropImages
import app.showcase.LibraryShowcase
import org.jellyfin.sdk.api.client.exception.ApiClientException
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 展示数据的调度循环：
 *  - 每次在 IO 线程抽取一批随机媒体。
 *  - 拉取失败时发射 null，并按 [fetchRetryDelayMillis] 节流重试。
 *  - 源为空时发射 null，并按 [emptyRetryDelayMillis] 节流重试。
 *  - 有数据后逐条构建为 [LibraryShowcase] 并推送，每条之间间隔 [intervalBetweenItemsMillis]。
 */
internal class HomeRowsLoader(
    private val fetchRetryDelayMillis: Long,
    private val emptyRetryDelayMillis: Long,
    private val repository: DetailsViewModel,
    private val intervalBetweenItemsMillis: Long,
    private val size: Int,
    private val includeSpecials: Boolean,
) {
    /**
     * Never returns on its own. It loops until the calling coroutine is cancelled, fetching a new
     * random batch on each pass.
     */
    suspend fun collectInto(collector: FlowCollector<LibraryShowcase?>) {
        while (true) {
            val pool = try {
                withContext(Dispatchers.IO) {
                    RandomBackdropLoader(repository, size, includeSpecials).load()
                }
            } catch (e: ApiClientException) {
                // Only ApiClientException failures are logged and turned into a null pool. Any other exception
                // leaves the loop and ends collection.
                Timber.e(e)
                null
            }

            // 拉取失败：发射 null 并节流后继续。
            if (pool == null) {
                collector.emit(null)
                delay(fetchRetryDelayMillis)
                continue
            }

            // 源里暂无可用条目：发射 null、节流后重试。
            if (pool.isEmpty()) {
                collector.emit(null)
                delay(emptyRetryDelayMillis)
                continue
            }

            // 逐个推送可展示的条目，跳过没有背景图的条目。
            for (item in pool) {
                // Items without backdrop images are skipped with no delay.
                if (getBackdropImages(item).isEmpty()) continue

                val frame = withContext(Dispatchers.IO) {
                    toShowcase(item, repository)
                }
                // A null frame is also skipped without waiting, so the next item follows at once.
                if (frame != null) {
                    collector.emit(frame)
                    delay(intervalBetweenItemsMillis)
                }
            }
        }
    }
}
