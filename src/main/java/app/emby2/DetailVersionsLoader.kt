/*
 * Finds the items on one Emby source that match a TMDB id and media type, and wraps each match as
 * an EmbyCandidate tagged with the source id. It uses repository.lazyClient to decode credentials,
 * repository.itemStore for the token and repository.mediaCache to build the client. A missing user
 * id or token returns an empty list instead of throwing, and there is no invalid-token check.
 */
package app.emby2

import app.emby.EmbyClient
import timber.log.Timber
import app.emby.EmbyCredentials
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class DetailVersionsLoader(
    private val entity: MediaSourceEntity,
    private val repository: EmbyRepository,
    private val tmdbId: Int,
    private val mediaType: String,
    private val startTime: Long
) {
    suspend fun load(): List<EmbyCandidate> {
        val credentials = entity.credentials?.let { repository.lazyClient.decodeFromString(EmbyCredentials.Companion.serializer(), it) }
        val apiKey = repository.itemStore.getPassword(entity.id)
        val userId = credentials?.userId?.takeIf { it.isNotBlank() }
        // A null or blank user id, or a null or blank token, ends here with no request sent.
        if (userId == null || apiKey.isNullOrBlank()) return emptyList()

        val client = repository.mediaCache(entity.baseUrl, apiKey, entity.id) as EmbyClient
        val raw = withContext(Dispatchers.IO) {
            client.getItemsByTmdbId(userId, tmdbId, mediaType)
        }
        // The server's result is filtered again locally. An item is kept only if its id is
        // non-blank, its type equals mediaType ignoring case, and some provider key equal to
        // "Tmdb" in any case holds a value that parses to tmdbId. For example, "603" matches 603,
        // but "abc" matches nothing.
        val matched = raw.filter { item ->
            item.id?.isNotBlank() == true &&
                item.type.equals(mediaType, ignoreCase = true) &&
                item.providerIds?.any { (k, v) -> k.equals("Tmdb", ignoreCase = true) && v.toIntOrNull() == tmdbId } == true
        }
        // durationMs is measured from the startTime passed to the constructor, not from the start
        // of load.
        Timber.i(
            "[DetailVersions] remote DONE sourceId=%s raw=%d matched=%d durationMs=%d",
            entity.id, raw.size, matched.size, System.currentTimeMillis() - startTime
        )
        return matched.map { EmbyCandidate(entity.id, it) }
    }
}
