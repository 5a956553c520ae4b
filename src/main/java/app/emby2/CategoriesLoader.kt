/*
 * Loads the library list of one Emby media source and maps it to UI models. The method finds the
 * source and decodes its stored JSON credentials to get the user id. It stops early if the
 * credential store already flags the token as invalid. It then builds a client from the base URL,
 * the saved token and the source id. The network call runs on the IO dispatcher, and any
 * EmbyApiException marks the token invalid before it is rethrown.
 */
package app.emby2

import app.emby.EmbyClient
import app.emby.EmbyLibrary
import timber.log.Timber
import app.di.ServerSessionFactory
import app.emby.EmbyApiException
import app.emby.EmbyCredentials
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class CategoriesLoader(
    private val sourceRepository: MediaSourceStore,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSessionFactory
) {
    /**
     * Fields in the stored credentials JSON that EmbyCredentials does not declare are skipped
     * instead of failing the decode.
     */
    private val credentialsJson = Json { ignoreUnknownKeys = true }

    suspend fun fetchCategories(sourceId: String): List<EmbyCategoryUiModel> {
        val entity = sourceRepository.findSourceById(sourceId) ?: throw IllegalStateException("Source not found")
        val credentials = (entity.credentials ?: throw Exception("Credentials is empty"))
            .let { credentialsJson.decodeFromString(EmbyCredentials.Companion.serializer(), it) }
        // The check comes before the token is read, so a flagged source sends no request and the
        // caller must log in again.
        if (tokenStore.isInvalid(entity.id)) {
            Timber.w("[EmbyAuth][Categories] Token already marked invalid: sourceId=${entity.id}, reason=${tokenStore.getInvalidReason(entity.id)}")
            throw EmbyApiException("Emby token expired, please login again")
        }
        // A null token and a blank token both fail with "Token lost".
        val apiKey = tokenStore.getPassword(entity.id)?.takeIf { it.isNotBlank() } ?: throw Exception("Token lost")
        val client = clientFactory(entity.baseUrl, apiKey, entity.id) as EmbyClient
        val packages = try {
            withContext(Dispatchers.IO) {
                client.fetchLibraries(credentials!!.userId) as List<EmbyLibrary>
            }
        } catch (e: EmbyApiException) {
            tokenStore.markInvalid(entity.id, "Emby categories request returned 401")
            throw e
        }
        // Each library maps one-to-one, in order, to a UI model tagged with the requested
        // sourceId.
        return packages.map { c ->
            EmbyCategoryUiModel(
                c.id,
                sourceId,
                c.name,
                c.collectionType,
                c.imageUrl,
            )
        }
    }
}
