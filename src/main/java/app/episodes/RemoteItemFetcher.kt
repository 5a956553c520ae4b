package app.episodes

import a.a_2
import websocket.f_2
import kotlinx.coroutines.CoroutineScope

/**
 * Requests [itemId] through the client held by [clientHolder]; [variant] selects the request.
 * Variant 0 returns the call's result as is, any other variant returns the response content.
 */
class RemoteItemFetcher(
    private val itemId: String,
    private val clientHolder: Lazy<f_2>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Any variant other than 0, negatives included, takes the second branch and returns only the
     * response content.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> a_2.D(clientHolder.value).a(itemId)
        else -> a_2.D(clientHolder.value).i(itemId).a
    }
}
