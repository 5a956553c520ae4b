/*
 * Wraps the task list, shared counters, wait-time queue and cancel check into one
 * ImportLookupContinuation and hands it to MediaUtils.mapConcurrently, which is given each
 * FileTask. The class is itself a suspend function of a CoroutineScope, so the caller runs it
 * inside a scope it owns and that scope is passed on to every per-file step.
 */
package scraper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.metadata2.MediaUtils
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/** Runs the per-file lookup over all tasks, two at a time, on the IO dispatcher. */
internal class ByIdLookupContinuation(
    private val list: List<FileTask>,
    private val cancelCheck: () -> Boolean,
    private val queueStartMillis: Long,
    private val fileQueue: CloudScraper,
    private val waitTimes: ConcurrentLinkedQueue<Long>,
    private val processor: suspend (String, ScrapeResult) -> Boolean,
    private val parsedCounter: AtomicInteger,
    private val fileParsingCounter: AtomicInteger,
    private val failedCounter: AtomicInteger,
    private val phaseLabel: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The limit 2 here is the same fixed maximum printed in the active-count logs of
        // ImportLookupContinuation.
        return MediaUtils.mapConcurrently(
            list, 2, Dispatchers.IO,
            ImportLookupContinuation(
                scope, cancelCheck, queueStartMillis, list, fileQueue,
                waitTimes, processor, parsedCounter, fileParsingCounter, failedCounter,
                phaseLabel
            )
        )
    }
}
