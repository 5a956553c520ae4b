package app.media.loading

import app.di.ServerSessionFactory as ServerSourceFactory
import app.media.sync.CredentialStore
import app.remote.MediaRepository
import app.remote.MediaSourceRepository
import app.trailer.MediaItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class SimilarMediaFinder(
    val localDao: MediaRepository,
    val remoteApi: MediaSourceRepository,
    val idMapper: CredentialStore,
    val sourceResolver: ServerSourceFactory
) {
    val json: Json = Json {
            ignoreUnknownKeys = true
        }

    suspend fun fetchSimilarMedia(localId: String, limit: Int): List<MediaItem> = try {
        val candidates = localDao.getRandomCandidateRowids()
        val randomRowids = candidates
            .shuffled()
            .take(limit * 3)
            .map { candidate -> candidate.rowid }

        if (randomRowids.isEmpty()) {
            emptyList()
        } else {
            localDao.getMediaByRowids(randomRowids)
                .filter { entity -> entity.localPath != localId }
                .map { entity -> entity.toMediaItem() }
                .take(limit)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the general catch below does not swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "[DetailSimilar] Random fallback failed")
        emptyList()
    }

    fun extractEmbyItemId(localId: String): String? {
        if (!localId.startsWith("emby://")) return null

        return localId.removePrefix("emby://")
            .split("/")
            .filter { it.isNotBlank() }
            .firstOrNull()
    }
}
