/*
 * Drains one media source by repeatedly asking the scanner for paths to scrape, scraping them, and
 * stopping once nothing is selected, the scope is idle and no request is waiting. The scanner's
 * shared activeSourceIds set lets only one drain per source run. Another caller's request is left
 * in pendingStatuses, and the running drain merges it at the start of each pass. On exit, the
 * finally block releases the source, hands any late request to scanner.reschedule, and otherwise
 * may call onDrainFinished.
 */
package app.scope

import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.log.c_2

private class SourceDrainCoroutine(
    private val scanner: MediaSourceScanner,
    private val source: MediaSourceEntity,
) {
    suspend fun drain() {
        val activeSourceIds = scanner.activeSourceIds
        val pendingStatuses = scanner.pendingStatuses
        // add returns false when the id is already present, so a concurrent drain exits here
        // without touching pendingStatuses; the running drain picks up whatever is queued there.
        if (!activeSourceIds.add(source.id)) {
            c_2.a.f("[SCRAPE_DRAIN] sourceId=%s active drain notified; new scope will be consumed by next pass", source.id)
            return
        }
        var request = DrainRequest()
        try {
            if (source.type == SourceType.BAIDUPAN
                || source.type == SourceType.GUANGYAPAN
                || source.type == SourceType.PAN123
            ) {
                scanner.cloudCoordinator.prepareSource(source.id)
            }
            var pass = 0
            var fullRecoveryAllowed = true
            val attemptedPaths = linkedSetOf<String>()
            while (true) {
                // Removing rather than reading means each queued request is merged once; anything
                // arriving later is seen on a following pass or in the finally block.
                pendingStatuses.remove(source.id)?.let { request = request.merge(it) }
                // A full recovery is only run once per drain.
                val fullRecovery = request.fullRecovery && fullRecoveryAllowed
                // attemptedPaths grows with every pass and is passed to each recoverSelection
                // call.
                val recovery = scanner.recoverSelection(source, attemptedPaths, fullRecovery)
                if (fullRecovery) {
                    fullRecoveryAllowed = false
                }
                c_2.a.f(
                    "[SCRAPE_DRAIN] recovery pending=%d invalidPeople=%d unscraped=%d selected=%d",
                    recovery.pending,
                    recovery.invalidPeople,
                    recovery.unscraped,
                    recovery.paths.size,
                )
                if (recovery.paths.isEmpty()) {
                    // With nothing selected, the loop ends only when the scope is idle and no
                    // request is queued; otherwise it polls every 250 ms.
                    if (scanner.scope.isIdle(source.id) && !pendingStatuses.containsKey(source.id)) {
                        c_2.a.f(
                            "[SCRAPE_DRAIN] settled sourceId=%s passes=%d attempted=%d remainingPending=%d eligibleUnattempted=0",
                            source.id,
                            pass,
                            attemptedPaths.size,
                            recovery.pending,
                        )
                        break
                    }
                    delay(250)
                    continue
                }
                // Paths are recorded before scraping, so they count as attempted even if scraping
                // throws.
                attemptedPaths.addAll(recovery.paths)
                pass += 1
                c_2.a.f(
                    "[SCRAPE_DRAIN] sourceId=%s eligible=%d pending=%d sample=%s",
                    source.id,
                    recovery.paths.size,
                    recovery.pending,
                    recovery.paths.take(3).joinToString(" | "),
                )
                val beforeChunk = request.beforeChunk
                if (beforeChunk != null) {
                    // Scrape in chunks of 200, running the callback before each chunk.
                    for (chunk in recovery.paths.chunked(200)) {
                        beforeChunk()
                        scanner.scraper.scrapeFiles(chunk, source.id)
                    }
                } else {
                    scanner.scraper.scrapeFiles(recovery.paths, source.id)
                }
                c_2.a.f(
                    "[SCRAPE_DRAIN] sourceId=%s completed pass=%d count=%d; rechecking files discovered by later scopes",
                    source.id,
                    pass,
                    recovery.paths.size,
                )
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it propagates; the finally block still runs.
            throw error
        } catch (error: Exception) {
            // Any other failure ends the drain without rethrowing; cleanup below still happens.
            c_2.a.e(error, "[SCRAPE_DRAIN] sourceId=%s failed; pending rows will be retried on next scan", source.id)
        } finally {
            // The id is released before rescheduling so a new drain can claim the source again.
            activeSourceIds.remove(source.id)
            val pending = pendingStatuses.remove(source.id)
            if (pending != null) {
                // A request arrived after the last pass; start another drain if the scope still runs.
                val job = scanner.coroutineScope.coroutineContext[Job]
                // A scope without a Job is treated as still running.
                if (job == null || job.isActive) {
                    c_2.a.f("[SCRAPE_DRAIN] sourceId=%s late scope notification; scheduling continuation", source.id)
                    scanner.reschedule(source, request.merge(pending))
                }
            }
            // The finish callback runs only when no continuation was scheduled from a late
            // request. NonCancellable lets it complete even when this coroutine was cancelled.
            if (request.notifyWhenDone && pending == null) {
                withContext(NonCancellable) {
                    scanner.onDrainFinished(source)
                }
            }
        }
    }
}
