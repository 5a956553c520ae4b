/*
 * Logs a failure in the continue-watching flow, then emits an empty list in its place.
 */
package app.melnenia

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<ContinueWatchingItem>>,
        error: Throwable,
    ) {
        Timber.e(error, "[ContinueWatching] Continue watching flow error")
        collector.emit(emptyList())
    }
}
