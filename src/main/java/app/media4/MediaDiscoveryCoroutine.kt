package app.media4

import app.emby2.EmbyRepository
import app.emby2.RemoteVersionsFetcher
import app.home.HomeHeroRepository
import app.scan.SourceType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

object MediaDiscoveryCoroutine {
    suspend fun refreshHeroEntries(
        items: List<MediaEntity>,
        heroRepository: HomeHeroRepository,
        scope: CoroutineScope
    ) {
        // All refreshes start before any join, so they run concurrently; an empty list returns at
        // once.
        val jobs = items.map { item ->
            scope.launch { refreshHeroRatings(heroRepository, item) }
        }
        jobs.forEach { it.join() }
    }

    /**
     * Refreshes the OMDb ratings of one hero entity unless they were synced within the last 30
     * days. A failure is only logged, so one entity never stops the others.
     */
    private suspend fun refreshHeroRatings(heroRepository: HomeHeroRepository, entity: MediaEntity) {
        val omdbSyncDate = entity.omdbSyncDate
        if (omdbSyncDate != null && System.currentTimeMillis() - omdbSyncDate <= 2592000000L) {
            return
        }
        try {
            withContext(Dispatchers.IO) {
                heroRepository.settings.fetchRatings(entity.imdbId, entity.title, entity.year, entity.localPath, entity.sourceId)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Timber.e(e, "🎬 [Hero] Failed to fetch OMDb ratings for " + entity.title)
        }
    }
}
