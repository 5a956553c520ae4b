/*
 * Loads up to limit items under one category of an Emby source and converts them to MediaItem
 * values. The source, credentials and token are resolved as in the categories fetch: missing ones
 * throw, and a token already flagged invalid throws EmbyException before any request. Each item is
 * converted separately, so one bad item is dropped instead of failing the whole list.
 */
package app.emby.library

import app.remote.CredentialStore
import app.remote.MediaSourceRepository
import app.di4.ServerSourceFactory
import app.trailer.MediaItem
import emby.EmbyCredentials
import emby.EmbyException
import kotlinx.serialization.json.Json
import pw.c_2

class EmbyCategoryItemsFetcher(
    private val sourceRepository: MediaSourceRepository,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSourceFactory
) {

    private val json = Json { decodeEnumsCaseInsensitive = true }

    suspend fun getCategoryItems(
        limit: Int,
        posterMaxWidth: Int?,
        sourceId: String,
        categoryId: String
    ): List<MediaItem> {
        val source = sourceRepository.deleteSourceById(sourceId)
            ?: throw IllegalStateException("Source not found: $sourceId")
        val credentials = source.credentials ?: throw Exception("Credentials is empty")
        val embyCredentials = json.decodeFromString(EmbyCredentials.serializer(), credentials)

        if (tokenStore.isInvalid(source.id)) {
            val reason = tokenStore.getInvalidReason(source.id)
            c_2.a.n("[EmbyAuth][CategoryItems] Token already marked invalid: sourceId=${source.id}, reason=$reason")
            throw EmbyException("Emby token expired, please login again")
        }

        val accessToken = tokenStore.getPassword(source.id)?.takeIf { it.isNotBlank() }
            ?: throw Exception("Token lost")
        val api = clientFactory.createApi(source.baseUrl, accessToken, source.id)

        return try {
            // Only the first element of the pair returned by getItems is kept. The userId is
            // passed as getItems' token argument.
            val items = api.getItems(
                token = embyCredentials.userId,
                parentId = categoryId,
                limit = limit
            ).first
            // [P0-1] 记录调用方传入的 posterMaxWidth：null 为原图，非 null 为缩略图
            c_2.a.f(
                "[GetEmbyCategoryItems][P0-1] source=%s category=%s items=%d posterMaxWidth=%s (null=原图, 非 null=缩略图)",
                sourceId, categoryId, items.size, posterMaxWidth
            )
            // runCatching wraps toMediaItem for each item. A failure is recorded with the source,
            // category and item id, and mapNotNull drops that item, so the result can be shorter
            // than items.
            items.mapNotNull { item ->
                item.runCatching {
                    toMediaItem(
                        sourceId = sourceId,
                        api = api,
                        posterMaxWidth = posterMaxWidth
                    )
                }.onFailure {
                    c_2.a.o(it, "[GetEmbyCategoryItems] Failed to convert item: source=${sourceId} category=${categoryId} item=${item.id}")
                }.getOrNull()
            }
        } catch (exception: EmbyException) {
            // Any EmbyException from getItems flags the token with a 401 reason before it is
            // rethrown. Exceptions thrown inside toMediaItem are already caught per item by
            // runCatching, so they never reach this catch.
            tokenStore.markInvalid(source.id, "Emby category items request returned 401")
            throw exception
        }
    }
}
