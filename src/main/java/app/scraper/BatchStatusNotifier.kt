/*
 * Maps a numeric mode to a status string and reports it through BatchNotifier with the paths of
 * the given queue items.
 */
package app.scraper

import kotlinx.coroutines.CoroutineScope

class BatchStatusNotifier(
    private val mode: Int,
    private val results: List<ReasoningQueueItem>,
    private val scope: CoroutineScope,
    private val service: ReasoningService,
    private val batchKey: String,
) {
    suspend fun run() {
        val status =
            when (mode) {
                0 -> "cancelled"
                1 -> "cancelled-exception"
                else -> "exception"
            }
        BatchNotifier.notifyStatus(scope, service, batchKey, results.map { it.path }, status)
    }
}
