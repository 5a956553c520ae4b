/*
 * Loads hero-eligible media off the main thread, normalizes the entries into display items, and
 * starts a background refresh of the same entries without waiting for it.
 */
package app.home

import app.media4.MediaDiscoveryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeroMediaLoader(
    private val repository: HomeHeroRepository
) {
    suspend fun load(): List<Any> {
        val eligibles = withContext(Dispatchers.IO) {
            repository.mediaDao.getHeroEligibleMedia(6)
        }
        
        if (eligibles.isEmpty()) {
            timber.log.Timber.w("🎬 [Hero] No eligible media found")
            return emptyList()
        }

        timber.log.Timber.d("🎬 [Hero] Found ${eligibles.size} eligible media")
        val items = eligibles.mapNotNull { HomeHeroRepository.normalizeSeriesEntry(it) }

        // Launched on the repository scope and not awaited, so load returns the items before the
        // refresh finishes.
        repository.scope.launch {
            MediaDiscoveryCoroutine.refreshHeroEntries(eligibles, repository, this)
        }
        
        return items
    }
}
