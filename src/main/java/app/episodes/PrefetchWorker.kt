package app.episodes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.PrefetchStep

/**
 * Runs [owner]'s [PrefetchStep] for [itemId] on [Dispatchers.IO] and returns its result.
 */
class PrefetchWorker(
    private val owner: RatingsDisplay,
    private val itemId: String,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Suspends the caller until the step finishes on the IO dispatcher and returns its result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        withContext(Dispatchers.IO, PrefetchStep(owner.apiKeyStore, itemId, null, 21))
}
