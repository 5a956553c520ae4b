/*
 * Builds a recommendation list from the configured media sources. getRecommendations loads the
 * source list, splits it into EMBY and non-EMBY sources, and picks one of four branches. The local
 * path samples candidate rows from the database, using a fallback query when the first query is
 * empty, and loads up to 10 of them by rowid. The Emby path decodes each source's stored JSON
 * credentials and needs a non-blank userId and password before it fetches and converts up to 10
 * hero items per source. Mixed mode runs both paths concurrently and shuffles the combined list.
 */
package app.media7

import timber.log.Timber
import app.util.asMediaItem
import app.emby2.getHeroItems
import app.emby2.toRemoteItem

import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaSourceEntity

import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore

import app.media.db.RecommendationCandidate

import app.scan.SourceType

import app.emby.EmbyCredentials

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import app.di.ServerSessionFactory

import app.items.UnifiedItem

/**
 * 个性化推荐数据访问类 (RecommendationRepository)
 *
 * 根据已配置的媒体源，从本地媒体库和/或 Emby 服务器中选取推荐内容。
 */
class RecommendationRepository(
    private val mediaDao: MediaDao,
    private val mediaSourceRepository: MediaSourceStore,
    private val pathResolver: CredentialStore,
    private val streamResolver: ServerSessionFactory,
) {

    /**
     * ignoreUnknownKeys lets stored credential JSON carry extra fields without failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns an empty list when the credentials are missing, cannot be decoded, or have a blank
     * userId or stored password. Exceptions from getClient or getHeroItems are not caught here.
     */
    suspend fun fetchEmbyItems(
        mediaSource: MediaSourceEntity,
        limit: Int,
    ): List<UnifiedItem> {
        val credentials = mediaSource.credentials
            ?: return emptyList()

        // runCatching turns malformed JSON into null, so it is handled the same way as absent
        // credentials.
        val embyCredentials = runCatching {
            json.decodeFromString(EmbyCredentials.Companion.serializer(), credentials)
        }.getOrNull() ?: return emptyList()

        // ifBlank maps an empty or whitespace-only value to null, which triggers the early return.
        val userId = embyCredentials.userId.ifBlank { null }
            ?: return emptyList()

        // The password comes from the credential store, keyed by source id, not from the decoded
        // JSON.
        val password = pathResolver.getPassword(mediaSource.id).ifBlank { null }
            ?: return emptyList()

        val client = streamResolver.getClient(
            mediaSource.baseUrl,
            password,
            mediaSource.id,
        )

        val embyItems = withContext(Dispatchers.IO) {
            client.getHeroItems(userId, limit)
        }

        // Items that fail conversion are logged and dropped, so the result can be shorter than the
        // number fetched.
        return embyItems.mapNotNull { embyItem ->
            runCatching {
                embyItem.toRemoteItem(mediaSource.id, client, null)
            }.onFailure {
                Timber.e(it, "🎯 [Recommendation] Failed to convert Emby item: ${embyItem.name}")
            }.getOrNull()
        }
    }

    /**
     * Shuffles all the candidates and keeps `limit` rowids before querying; for example, 25
     * candidates with limit 10 yields 10 rowids. The logged count is however many rows the DAO
     * returns.
     */
    suspend fun selectLocalMedia(
        candidates: List<RecommendationCandidate>,
        limit: Int,
    ): List<UnifiedItem> {
        val selected = candidates
            .shuffled()
            .take(limit)
            .map { it.rowid }
            .let { rowids ->
                mediaDao.getMediaByRowids(rowids)
            }

        Timber.d("🎯 [Recommendation] Local: ${candidates.size} candidates, selected ${selected.size} items")

        return selected
            .map { entity ->
                entity.asMediaItem()
            }
    }

    /**
     * Queries the whole local database rather than specific sources. Any exception is logged and
     * becomes an empty list.
     */
    private suspend fun getLocalRecommendations(): List<UnifiedItem> = withContext(Dispatchers.IO) {
        try {
            val candidates = mediaDao.getRecommendationCandidates()
            if (candidates.isEmpty()) {
                Timber.d("🎯 [Recommendation] Local: no candidates found, trying fallback")
                val fallback = mediaDao.getRecommendationCandidatesFallback()
                if (fallback.isEmpty()) emptyList() else selectLocalMedia(fallback, 10)
            } else {
                selectLocalMedia(candidates, 10)
            }
        } catch (e: Exception) {
            Timber.e(e, "🎯 [Recommendation] Local: query failed")
            emptyList()
        }
    }

    /**
     * Fetches from the sources one after another, up to 10 items each; for example, 3 sources give
     * at most 30 items.
     */
    private suspend fun getEmbyRecommendations(
        embySources: List<MediaSourceEntity>,
    ): List<UnifiedItem> = withContext(Dispatchers.IO) {
        embySources.flatMap { source -> fetchEmbyItems(source, 10) }
    }

    /**
     * Both tasks start before either is awaited, so the local and Emby work overlap. The final
     * shuffle interleaves the two groups.
     */
    private suspend fun getMixedRecommendations(
        embySources: List<MediaSourceEntity>,
    ): List<UnifiedItem> = coroutineScope {
        val local = async { getLocalRecommendations() }
        val emby = async { getEmbyRecommendations(embySources) }
        (local.await() + emby.await()).shuffled()
    }

    suspend fun getRecommendations(): List<UnifiedItem> {
        val allSources = withContext(Dispatchers.IO) {
            mediaSourceRepository.getSourceList()
        }

        // Every source type other than EMBY counts as local.
        val localSources = allSources.filter { it.type != SourceType.EMBY }

        // Logs per-type counts of the local sources, such as a map from type to count, alongside
        // the total number of sources.
        Timber.i(
            "[RecommendationSources] indexed=%s total=%d",
            localSources.groupingBy { it.type }.eachCount(),
            allSources.size,
        )

        val embySources = allSources.filter { it.type == SourceType.EMBY }

        Timber.d(
            "🎯 [Recommendation] Sources: local=${localSources.size}, emby=${embySources.size}",
        )

        // The four conditions are mutually exclusive; else is reached only when both lists are
        // non-empty.
        return when {
            localSources.isEmpty() && embySources.isEmpty() -> {
                Timber.w("🎯 [Recommendation] No sources available")
                emptyList()
            }

            localSources.isNotEmpty() && embySources.isEmpty() -> {
                Timber.d("🎯 [Recommendation] Local only mode")
                getLocalRecommendations()
            }

            localSources.isEmpty() && embySources.isNotEmpty() -> {
                Timber.d("🎯 [Recommendation] Emby only mode")
                getEmbyRecommendations(embySources)
            }

            else -> {
                Timber.d("🎯 [Recommendation] Mixed mode - random selection")
                getMixedRecommendations(embySources)
            }
        }
    }
}
