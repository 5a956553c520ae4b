/*
 * Endless producer for the home showcase. Each round fetches a random batch on the IO dispatcher.
 * When the fetch fails or comes back empty, it emits null and waits. Otherwise it emits one
 * LibraryShowcase for each item that has backdrop tags and loads a non-null showcase, pausing
 * delayMs after each one. The loop ends only on cancellation or when an exception other than
 * HttpException2 escapes.
 */
package app.state2

import app.http2.HttpException2
import library.showcase.LibraryShowcase
import timber.log.Timber
import app.media.util.backdropTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * 循环拉取一批随机候选项（见 [FetchRandomItems]），跳过无背景图的项，
 * 对其余项逐个加载详情并发送；候选项遍历完后立即重新拉取。
 */
class LoadBackdropImages(
    /// firstDelay：请求失败时的等待时间
    private val firstDelay: Long,
    /// secondDelay：候选列表为空时的等待时间
    private val secondDelay: Long,
    /// 提供 API 客户端的 ViewModel
    private val request: HomeViewModel,
    /// delayMs：每次发送结果后的节流间隔（毫秒）
    private val delayMs: Long,
    /// 父级库 ID（-1 = 全局，否则指定库）
    private val parentId: Int,
    /// 是否递归查询子项
    private val recursive: Boolean,
) {

    /// 主入口
    suspend operator fun invoke(collector: FlowCollector<LibraryShowcase?>) {
        while (true) {
            val randomItems: List<BaseItemDto>? = try {
                withContext(Dispatchers.IO) {
                    FetchRandomItems(request, parentId, recursive).invoke()
                }
            } catch (e: HttpException2) {
                Timber.e(e)
                null
            }

            if (randomItems == null) {
                // The collector receives null before each wait, and firstDelay spaces out the
                // retries after an HTTP failure.
                collector.emit(null)
                delay(firstDelay)
                continue
            }

            if (randomItems.isEmpty()) {
                collector.emit(null)
                delay(secondDelay)
                continue
            }

            for (item in randomItems) {
                if (backdropTags(item).isEmpty()) {
                    continue
                }
                val result: LibraryShowcase = withContext(Dispatchers.IO) {
                    request.loadShowcase(item)
                } ?: continue
                collector.emit(result)
                delay(delayMs)
            }
        }
    }
}
