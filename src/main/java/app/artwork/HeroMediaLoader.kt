/*
 * Loads the hero carousel items. It reads eligible media rows on the IO dispatcher and maps each
 * row with HomeHeroRepository.toHeroItem. It then hands the same rows to ServerDiscoveryTask in
 * the repository's scope without waiting for it.
 */
package app.artwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.media.sync.ServerDiscoveryTask
import app.trailer.TrailerItem

class HeroMediaLoader(private val repository: HomeHeroRepository) {
    suspend fun load(): List<TrailerItem> {
        val mediaList = withContext(Dispatchers.IO) {
            repository.mediaDao.getHeroEligibleMedia(6)
        }
        // An empty result returns early, so no background task is started.
        if (mediaList.isEmpty()) {
            Timber.i("🎬 [Hero] No eligible media found")
            return emptyList()
        }
        Timber.d("🎬 [Hero] Found ${mediaList.size} eligible media")
        val items = mediaList.map { HomeHeroRepository.toHeroItem(it) }
        repository.scope.launch(block = ServerDiscoveryTask(mediaList, repository))
        return items
    }
}
