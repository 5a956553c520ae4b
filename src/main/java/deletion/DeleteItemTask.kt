package deletion

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.Response
import org.jellyfin.sdk.api.client.extensions.libraryApi
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * The IO block of the detail screen's delete action: asks the server to delete [item]
 * (written from its caller, MediaCoroutine type 23, which runs it with withContext).
 */
class DeleteItemTask(
    val api: ApiClient,
    val item: BaseItemDto,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Response<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Response<Unit> = api.libraryApi.deleteItem(item.id)
}
