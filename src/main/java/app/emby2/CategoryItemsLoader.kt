/*
 * Fetches the items of one category from an Emby source and converts them to RemoteItem. The
 * source lookup, credential decoding, invalid-token guard and client construction follow the same
 * steps and failures as the categories loader. The request passes limit through to getItems, and
 * only the first component of its result, the item collection, is used. Items are converted one at
 * a time, so one item that fails is logged and dropped without failing the whole list.
 */
package app.emby2

import app.emby.EmbyClient
import timber.log.Timber
import app.di.ServerSessionFactory
import app.emby.EmbyApiException
import app.emby.EmbyCredentials
import app.items.RemoteItem
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class CategoryItemsLoader(
    private val sourceRepository: MediaSourceStore,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSessionFactory
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchCategoryItems(
        categoryId: String,
        sourceId: String,
        limit: Int,
        posterMaxWidth: Int?
    ): List<RemoteItem> {
        val entity = sourceRepository.findSourceById(sourceId) ?: throw IllegalStateException("Source not found: $sourceId")
        val credentials = (entity.credentials ?: throw Exception("Credentials is empty"))
            .let { json.decodeFromString(EmbyCredentials.Companion.serializer(), it) }
        if (tokenStore.isInvalid(entity.id)) {
            Timber.w("[EmbyAuth][CategoryItems] Token already marked invalid: sourceId=${entity.id}, reason=${tokenStore.getInvalidReason(entity.id)}")
            throw EmbyApiException("Emby token expired, please login again")
        }
        val apiKey = tokenStore.getPassword(entity.id)?.takeIf { it.isNotBlank() } ?: throw Exception("Token lost")
        val client = clientFactory(entity.baseUrl, apiKey, entity.id) as EmbyClient
        // This call runs on the caller's dispatcher, without the switch to Dispatchers.IO that the
        // other loaders make. Any EmbyApiException marks the token invalid and is rethrown.
        val items = try {
            client.getItems(
                userId = credentials!!.userId,
                categoryId = categoryId,
                limit = limit,
            ).first
        } catch (e: EmbyApiException) {
            tokenStore.markInvalid(entity.id, "Emby category items request returned 401")
            throw e
        }
        // posterMaxWidth is not used by the request; it is only logged here and forwarded to each
        // item's conversion.
        Timber.i(
            "[GetEmbyCategoryItems][P0-1] source=%s category=%s items=%d posterMaxWidth=%s (null=原图, 非 null=缩略图)",
            sourceId, categoryId, items.size, posterMaxWidth
        )
        // runCatching turns a conversion failure into null after logging it with the item id, and
        // mapNotNull drops it. For example, 10 fetched items with 2 failures return 8.
        return items.mapNotNull { item -> runCatching { item.toRemoteItem(sourceId, client, posterMaxWidth) }
            .onFailure { Timber.e(it, "[GetEmbyCategoryItems] Failed to convert item: source=$sourceId category=$categoryId item=${item.id}") }
            .getOrNull()
        }
    }
}
