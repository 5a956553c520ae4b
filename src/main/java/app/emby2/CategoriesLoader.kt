package app.emby2

import app.di.ServerSessionFactory
import app.emby.EmbyApiException
import app.emby.EmbyCredentials
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class CategoriesLoader(
    private val sourceRepository: MediaSourceStore,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSessionFactory
) {
    suspend fun fetchCategories(sourceId: String): List<EmbyCategoryUiModel> {
        val entity = sourceRepository.findSourceById(sourceId) ?: throw IllegalStateException("Source not found")
        val credentials = (entity.credentials ?: throw Exception("Credentials is empty"))
            .let { credentialsJson.decodeFromString<EmbyCredentials>(it) }
        // Checked before the token is read, so a source already marked invalid fails at once
        // without any request to the server.
        if (tokenStore.isInvalid(entity.id)) {
            qw.c_2.a.n("[EmbyAuth][Categories] Token already marked invalid: sourceId=${entity.id}, reason=${tokenStore.getInvalidReason(entity.id)}")
            throw EmbyApiException("Emby token expired, please login again")
        }
        // A blank stored token counts as missing.
        val apiKey = tokenStore.getPassword(entity.id)?.takeIf { it.isNotBlank() } ?: throw Exception("Token lost")
        val client = clientFactory.createClient(entity.baseUrl, apiKey, entity.id)
        val packages = try {
            withContext(Dispatchers.IO) {
                client.getAlbums(userId = credentials!!.userId)
            }
        } catch (e: EmbyApiException) {
            // Any EmbyApiException marks the token invalid before rethrowing, so later calls for
            // this source stop at the check above.
            tokenStore.markInvalid(entity.id, "Emby categories request returned 401")
            throw e
        }
        // Every model carries the requested sourceId, not the entity's.
        return packages.map { c ->
            EmbyCategoryUiModel(
                name = c.name,
                sourceId = sourceId,
                remoteId = c.id,
                collectionType = c.collectionType,
                imageUrl = c.imageUrl,
            )
        }
    }
}
