package app.melnenia

import app.log.Loggers
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<ContinueWatchingItem>>,
        error: Throwable,
    ) {
        Loggers.NOP.e(error, "[ContinueWatching] Continue watching flow error")
        // Collectors receive an empty list once the error is logged.
        collector.emit(emptyList())
    }
}
