/*
 * Logs a continue-watching flow error and emits an empty list, so collectors get no items instead
 * of a failure.
 */
package continuewatching

import kotlinx.coroutines.flow.FlowCollector
import pw.c_2

internal class ContinueWatchingErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<ContinueWatchingItem>>,
        error: Throwable
    ) {
        c_2.a.e(error, "[ContinueWatching] Continue watching flow error")
        collector.emit(emptyList())
    }
}
