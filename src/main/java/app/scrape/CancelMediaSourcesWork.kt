/*
 * Maps the queue items to their paths and hands them, with request id and trigger source, to
 * recoverReasoningStatus.
 */
package app.scrape

import kotlinx.coroutines.CoroutineScope

suspend fun cancelMediaSources(
    mediaSources: List<ReasoningQueueItem>,
    scope: CoroutineScope,
    scraper: CloudScraper,
    requestId: String,
    triggerSource: String,
) {
    scope.recoverReasoningStatus(
        scraper,
        requestId,
        mediaSources.map { it.path },
        triggerSource,
    )
}
