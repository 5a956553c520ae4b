/*
 * Loads the category list of one Emby source for its stored user and maps each entry to an
 * EmbyCategory tagged with the requested sourceId. The source comes from the repository's
 * deleteSourceById, the credentials are decoded from its JSON, and the token is read from the
 * credential store. A missing source, missing credentials or a missing token throws rather than
 * returning empty.
 */
package app.emby.library

import app.remote.CredentialStore
import app.remote.MediaSourceRepository
import app.di4.ServerSourceFactory
import emby.EmbyCredentials
import emby.EmbyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import pw.c_2

class EmbyCategoriesFetcher(
    private val sourceRepository: MediaSourceRepository,
    private val tokenStore: CredentialStore,
    private val clientFactory: ServerSourceFactory
) {

    suspend fun getCategories(sourceId: String): List<EmbyCategory> {
        val source = sourceRepository.deleteSourceById(sourceId)
            ?: throw IllegalStateException("Source not found")
        val credentials = source.credentials ?: throw Exception("Credentials is empty")
        val embyCredentials = json.decodeFromString(EmbyCredentials.serializer(), credentials)

        // This check runs before the token is read, so a source flagged by an earlier failure
        // sends no request until the user logs in again.
        if (tokenStore.isInvalid(source.id)) {
            val reason = tokenStore.getInvalidReason(source.id)
            c_2.a.n("[EmbyAuth][Categories] Token already marked invalid: sourceId=${source.id}, reason=$reason")
            throw EmbyException("Emby token expired, please login again")
        }

        val accessToken = tokenStore.getPassword(source.id)?.takeIf { it.isNotBlank() }
            ?: throw Exception("Token lost")
        val api = clientFactory.createApi(source.baseUrl, accessToken, source.id)
        return try {
            withContext(Dispatchers.IO) {
                api.getCategories(embyCredentials.userId)
            }.map { category ->
                EmbyCategory(
                    id = category.id,
                    sourceId = sourceId,
                    name = category.name,
                    type = category.collectionType,
                    image = category.imageUrl
                )
            }
        } catch (exception: EmbyException) {
            // Any EmbyException flags the token here, not only a real 401, so the next call stops
            // at the isInvalid check; the exception still reaches the caller.
            tokenStore.markInvalid(source.id, "Emby categories request returned 401")
            throw exception
        }
    }

    private val json = Json { decodeEnumsCaseInsensitive = true }
}
