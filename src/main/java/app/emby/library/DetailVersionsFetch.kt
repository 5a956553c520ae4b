/*
 * Fetches the items of one Emby source that match a TMDB id and media type, and wraps each in an
 * EmbyCandidate tagged with that source's id. invoke decodes the stored credentials, reads the
 * token, builds an API through the owner's cacheManager, queries on Dispatchers.IO and then
 * filters the reply locally. A missing credential, user id or token returns an empty list instead
 * of failing.
 */
package app.emby.library

import com.garretec.tv.data.database.entity.MediaSourceEntity
import emby.EmbyCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pw.c_2

class DetailVersionsFetch(
    private val entity: MediaSourceEntity,
    private val owner: EmbyCatalogService,
    private val tmdbId: Int,
    private val mediaType: String,
    private val startTime: Long
) {
    suspend operator fun invoke(): List<EmbyCandidate> {
        val credentials = entity.credentials?.let {
            owner.json.decodeFromString(EmbyCredentials.serializer(), it)
        }
        val token = owner.itemRepository.getPassword(entity.id)
        val userId = credentials?.userId
        // userId is checked apart from credentials because the decoded object can still carry a
        // null or blank id, and the request below passes credentials.userId.
        if (credentials == null || userId.isNullOrBlank() || token.isNullOrBlank()) {
            return emptyList()
        }
        val api = owner.cacheManager.createApi(
            baseUrl = entity.baseUrl,
            accessToken = token,
            sourceId = entity.id,
        )
        val rawItems = withContext(Dispatchers.IO) {
            api.getItemsByTmdbId(
                tmdbId = tmdbId,
                imdbId = null,
                userId = credentials.userId,
                type = mediaType,
            )
        }
        // The reply is narrowed again locally. An item is kept only if it has a non-blank id, a
        // type equal to mediaType ignoring case, and a Tmdb provider id (key case ignored) that
        // parses to tmdbId. For example, {"tmdb":"550"} matches 550, but "550x" parses to null and
        // is dropped.
        val items = rawItems
            .filter { item ->
                val itemId = item.id
                itemId != null && itemId.isNotBlank() && item.type.equals(mediaType, ignoreCase = true)
            }
            .filter { item ->
                item.providerIds
                    ?.any { (key, value) -> key.equals("Tmdb", ignoreCase = true) && value.toIntOrNull() == tmdbId }
                    ?: false
            }
        c_2.a.f(
            "[DetailVersions] remote DONE sourceId=%s raw=%d matched=%d durationMs=%d",
            entity.id, rawItems.size, items.size, System.currentTimeMillis() - startTime,
        )
        return items.map { EmbyCandidate(sourceId = entity.id, item = it) }
    }
}
