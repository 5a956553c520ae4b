package app.media.loading

import app.db.query.RecommendationCandidate
import app.di4.ServerSourceFactory
import app.remote.CredentialStore
import app.remote.MediaSourceRepository
import app.trailer.MediaItem
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import emby.EmbyCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

class RecommendationSource(
    val mediaDao: MediaDao,
    val remoteApi: MediaSourceRepository,
    val idMapper: CredentialStore,
    val sourceResolver: ServerSourceFactory
) {
    val json: Json = Json {
            ignoreUnknownKeys = true
        }

    suspend fun selectLocalMedia(candidates: List<RecommendationCandidate>, limit: Int): List<MediaItem> {
        // Shuffling before take picks a random subset without duplicates. Fewer candidates than
        // limit keeps them all, and empty input asks the DAO for no rowids.
        val randomRowids = candidates
            .shuffled()
            .take(limit)
            .map { candidate -> candidate.rowid }

        val entities = mediaDao.getMediaByRowids(randomRowids)

        Timber.d("\ud83c\udfaf [Recommendation] Local: ${candidates.size} candidates, selected ${entities.size} items")

        return entities.map { entity -> entity.toMediaItem() }
    }

    suspend fun fetchEmbyItems(source: MediaSourceEntity, limit: Int): List<MediaItem> {
        // A missing credential, unparsable JSON, blank userId or blank stored token each give an
        // empty list instead of throwing.
        val credentials = source.credentials ?: return emptyList()

        val creds = runCatching {
            json.decodeFromString(EmbyCredentials.serializer(), credentials)
        }.getOrNull() ?: return emptyList()

        val userId = creds.userId.takeIf { it.isNotBlank() } ?: return emptyList()
        val accessToken = idMapper.getPassword(source.id).takeIf { it.isNotBlank() } ?: return emptyList()

        val api = sourceResolver.createApi(
            source.baseUrl,
            accessToken,
            source.id
        )

        // The remote call runs on the IO dispatcher.
        val items = withContext(Dispatchers.IO) {
            api.getHeroCandidates(userId, limit)
        }

        // A single item that fails to convert is logged and dropped, so the rest are still
        // returned.
        return items.mapNotNull { embyItem ->
            runCatching {
                embyItem.toMediaItem(source.id, api, null)
            }.getOrElse { error ->
                Timber.w(error, "\ud83c\udfaf [Recommendation] Failed to convert Emby item: ${embyItem.name}")
                null
            }
        }
    }
}
