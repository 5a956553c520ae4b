package app.remote

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.model.api.UserItemDataDto

internal class ItemDataRequest(
    private val variant: Int,
    private val repository: UserItemDataSource,
    private val itemId: UUID,
) : suspend (CoroutineScope) -> av.g_2<UserItemDataDto> {
    /**
     * Variants 0 and 1 call g and h on a.a_2.L. Variant 2 calls a on the shared fv.i0_2, and any
     * other value, 3 included, calls b on it.
     */
    override suspend fun invoke(scope: CoroutineScope): av.g_2<UserItemDataDto> = when (variant) {
        0 -> a.a_2.L(repository.client).g(itemId)
        1 -> a.a_2.L(repository.client).h(itemId)
        2 -> {
            val client = repository.client
            // One API instance per class, created on first use
            val api = client.a.getOrPut(fv.i0_2::class) { fv.i0_2(client) } as fv.i0_2
            api.a(itemId)
        }
        else -> {
            val client = repository.client
            val api = client.a.getOrPut(fv.i0_2::class) { fv.i0_2(client) } as fv.i0_2
            api.b(itemId)
        }
    }
}
