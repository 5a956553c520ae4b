package app.media4

import app.emby2.EmbyRepository
import app.emby2.RemoteVersionsFetcher
import app.home.HomeHeroRepository
import app.scan.SourceType
import app.tasks2.BackgroundTaskRunner
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

object MediaDiscoveryCoroutine {
    suspend fun loadEmbySources(
        itemType: String,
        pageSize: Int,
        embyRepository: EmbyRepository,
        scope: ProducerScope<*>,
    ) {
        val baseItemKind: String
        // An unknown item type returns before any source is touched.
        when(itemType) {
            "tv" -> baseItemKind = "Series"
            "movie" -> baseItemKind = "Movie"
            else -> return
        }
        // A non-positive page size returns before clearSources runs.
        if (pageSize <= 0) return
        val sources = embyRepository.sourceStore.getSourceList()
        val embyServers = sources.filter { it.type == SourceType.EMBY }
        // One semaphore shared by all sources limits the concurrent fetches to three
        val semaphore = Semaphore(3)
        for (source in embyServers) {
            // These launches are not awaited, so the function returns while the fetches are still
            // running in the producer scope.
            scope.launch(
                block = RemoteVersionsFetcher(semaphore, scope, source, embyRepository, pageSize, baseItemKind)
            )
        }
    }

    suspend fun refreshHeroEntries(
        items: List<MediaEntity>,
        heroRepository: HomeHeroRepository,
        scope: CoroutineScope
    ) {
        // All refreshes start before any join, so they run concurrently; an empty list returns at
        // once.
        val jobs = items.map { item ->
            scope.launch(block = BackgroundTaskRunner(heroRepository, item))
        }
        jobs.forEach { it.join() }
    }
}
