/*
 * Fetches hero items for one Emby source and converts them to RemoteItem, returning an empty list
 * instead of throwing on an Exception. An unknown source, absent or undecodable credentials, a
 * blank user id, or a flagged or blank token each yields an empty list. An API exception does too,
 * after it marks the token invalid. The outer try logs any other Exception and returns empty,
 * while CancellationException is rethrown so that coroutine cancellation still propagates.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class HeroLoader(
    private val sourceRepository: MediaSourceStore,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSessionFactory
) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchHeroes(limit: Int, sourceId: String): List<RemoteItem> {
        return try {
            val entity = sourceRepository.findSourceById(sourceId) ?: return emptyList()
            // Credentials that cannot be decoded are treated as missing.
            val credentials = entity.credentials?.let { runCatching { json.decodeFromString(EmbyCredentials.Companion.serializer(), it) }.getOrNull() } ?: return emptyList()
            // A blank user id is treated the same as no credentials.
            val userId = credentials.userId.takeIf { it.isNotBlank() } ?: return emptyList()
            if (tokenStore.isInvalid(entity.id)) {
                Timber.w("[EmbyAuth][Hero] Token already marked invalid: sourceId=${entity.id}, reason=${tokenStore.getInvalidReason(entity.id)}")
                // Unlike the categories loaders, a flagged token gives an empty list here, not an
                // exception.
                return emptyList()
            }
            val token = tokenStore.getPassword(entity.id)?.takeIf { it.isNotBlank() } ?: return emptyList()
            val client = clientFactory(entity.baseUrl, token, entity.id) as EmbyClient
            val items = try {
                withContext(Dispatchers.IO) { client.getHeroItems(userId, limit) }
            } catch (e: EmbyApiException) {
                tokenStore.markInvalid(entity.id, "Emby hero request returned 401")
                // This return exits fetchHeroes itself, so the conversion below is skipped and the
                // caller gets an empty list.
                return emptyList()
            }
            // Poster width is always null here. Each failed conversion is logged with its id, name
            // and type and then dropped, so the summary log shows converted over fetched, for
            // example 4/5.
            items.mapNotNull { item -> runCatching { item.toRemoteItem(sourceId, client, null) }.onFailure { Timber.e(it, "📦 [Emby][$sourceId] Failed to convert item: Id=${item.id}, Name=${item.name}, Type=${item.type}") }.getOrNull() }
                .also { Timber.i("📦 [Emby][$sourceId] Successfully converted ${it.size}/${items.size} hero candidates") }
        } catch (e: CancellationException) {
            // This catch must precede the generic one: CancellationException is itself an
            // Exception, so without it a cancellation would be logged and turned into an empty
            // list.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "📦 [Emby][$sourceId] Failed to get hero candidates")
            emptyList()
        }
    }
}
