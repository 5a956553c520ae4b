/*
 * Gets up to limit hero candidates from one Emby source and converts them to MediaItem values,
 * returning an empty list instead of throwing for any Exception other than cancellation. A missing
 * source, unreadable credentials, a blank user id, a token already flagged invalid, or an absent
 * or blank token each return empty before any request is made. An EmbyException from the request
 * flags the token and also returns empty. Other failures are caught by the outer handler.
 */
package app.emby.library

import app.remote.CredentialStore
import app.remote.MediaSourceRepository
import app.di4.ServerSourceFactory
import app.trailer.MediaItem
import emby.EmbyCredentials
import emby.EmbyException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import pw.c_2

class EmbyHeroFetcher(
    private val sourceRepository: MediaSourceRepository,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSourceFactory
) {

    private val json = Json { decodeEnumsCaseInsensitive = true }

    suspend fun getHeroCandidates(limit: Int, sourceId: String): List<MediaItem> {
        return try {
            val source = sourceRepository.getSourceById(sourceId) ?: return emptyList()
            val credentials = source.credentials ?: return emptyList()
            // Decoding errors are swallowed here, so malformed credential JSON gives an empty
            // list, whereas the other fetchers let that exception escape.
            val embyCredentials = runCatching {
                json.decodeFromString(EmbyCredentials.serializer(), credentials)
            }.getOrNull() ?: return emptyList()
            if (embyCredentials.userId.isNullOrBlank()) return emptyList()

            if (tokenStore.isInvalid(source.id)) {
                val reason = tokenStore.getInvalidReason(source.id)
                c_2.a.n("[EmbyAuth][Hero] Token already marked invalid: sourceId=${source.id}, reason=$reason")
                return emptyList()
            }

            val accessToken = tokenStore.getPassword(source.id)?.takeIf { it.isNotBlank() } ?: return emptyList()
            val api = clientFactory.createApi(source.baseUrl, accessToken, source.id)
            // The inner catch handles only EmbyException, returning empty after flagging the
            // token; other request errors fall through to the outer catch.
            val candidates = try {
                withContext(Dispatchers.IO) { api.getHeroCandidates(embyCredentials.userId, limit) }
            } catch (exception: EmbyException) {
                tokenStore.markInvalid(source.id, "Emby hero request returned 401")
                return emptyList()
            }
            // Items are converted with posterMaxWidth null, and a failed conversion is dropped.
            // For example, 10 candidates with 2 failures give 8 results, and the count is logged
            // as 8/10.
            candidates.mapNotNull { item ->
                item.runCatching {
                    toMediaItem(sourceId = sourceId, api = api, posterMaxWidth = null)
                }.onFailure {
                    c_2.a.o(it, "📦 [Emby][$sourceId] Failed to convert item: Id=${item.id}, Name=${item.name}, Type=${item.type}")
                }.getOrNull()
            }.also {
                c_2.a.f("📦 [Emby][$sourceId] Successfully converted ${it.size}/${candidates.size} hero candidates")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            c_2.a.e(e, "📦 [Emby][$sourceId] Failed to get hero candidates")
            emptyList()
        }
    }
}
