package app.media7

import timber.log.Timber
import app.util.asMediaItem

import app.media.sync.CredentialStore
import app.media.sync.RemoteApi
import app.media.sync.MediaSourceStore

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

import app.di.ServerSessionFactory

import app.items.UnifiedItem

class SimilarMediaFinder(
    private val libraryDao: RemoteApi,
    private val mediaSourceRepository: MediaSourceStore,
    private val pathResolver: CredentialStore,
    private val streamResolver: ServerSessionFactory,
) {

    val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchRandomSimilar(
        currentFile: String,
        limit: Int,
    ): List<UnifiedItem> {
        return try {
            val allMedia = libraryDao.getMediaRowids()

            val randomIds = allMedia
                .shuffled()
                .take(limit * 3)
                .map { it.rowid }

            if (randomIds.isEmpty()) return emptyList()

            libraryDao.fetchFilesByIds(randomIds)
                .filterNot { it.localPath == currentFile }
                .map { it.asMediaItem() }
                .take(limit)
        } catch (error: CancellationException) {
            // Rethrown so that the Exception catch below does not swallow coroutine cancellation.
            throw error
        } catch (error: Exception) {
            Timber.e(error, "[DetailSimilar] Random fallback failed")
            emptyList()
        }
    }

    private fun parseEmbyPath(path: String): String? {
        if (!path.startsWith("emby://")) return null
        return path
            .removePrefix("emby://")
            .split("/")
            .filter { it.isNotBlank() }
            .lastOrNull()
    }
}
