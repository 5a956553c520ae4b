package concurrent

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object ConcurrencyUtils {

    /**
     * Runs [transform] on every item in [context], at most [concurrency] at a time, and returns the
     * results in the order of [items]. transform gets each item's index with it.
     */
    suspend fun <T, R> mapConcurrently(
        items: List<T>,
        concurrency: Int,
        context: CoroutineContext,
        transform: suspend (Int, T) -> R,
    ): List<R> = withContext(context) {
        val permits = Semaphore(concurrency.coerceAtLeast(1))
        items.mapIndexed { index, item ->
            async { permits.withPermit { transform(index, item) } }
        }.awaitAll()
    }
}
