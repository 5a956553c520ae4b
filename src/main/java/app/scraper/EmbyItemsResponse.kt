/*
 * Runs a batch of queued media files as a suspend function of a coroutine scope: invoking it
 * passes the file list, the number 2, the IO dispatcher and one ScopeViewModel to Q. That
 * ScopeViewModel holds the caller's scope and all batch state, so its counters and wait-time queue
 * are the caller's own objects.
 */
package app.scraper

import app.cancel.CancelChecker
import app.negotiation.ContentEncodingStep
import kotlin.reflect.Q
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

internal class EmbyItemsResponse(
    private val files: List<ReasoningQueueItem>,
    private val cancelChecker: CancelChecker,
    private val startMs: Long,
    private val scraper: TmdbScraper,
    private val queue: ConcurrentLinkedQueue<Long>,
    private val tag: String,
    private val contentStep: ContentEncodingStep,
    private val successCount: AtomicInteger,
    private val cachedCount: AtomicInteger,
    private val failCount: AtomicInteger,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The 2 passed here matches the fixed denominator in ScopeViewModel's active=%d/%d log lines.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        files.Q(
            2,
            Dispatchers.IO,
            ScopeViewModel(
                scope,
                cancelChecker,
                startMs,
                files,
                scraper,
                queue,
                tag,
                contentStep,
                successCount,
                cachedCount,
                failCount,
            ),
        )
}
