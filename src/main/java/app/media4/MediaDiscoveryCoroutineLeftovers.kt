package app.media4

import app.emby2.EmbyRepository
import app.emby2.RemoteVersionsFetcher
import app.scan.SourceType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Leftover (kept out): MediaDiscoveryCoroutine.loadEmbySources, moved out verbatim. Nothing calls it,
 * and the per-source fetch lambda it launches (a suspend lambda of semaphore, producer, source,
 * repository, page size and item kind) is missing; app.emby2.RemoteVersionsFetcher is another class.
 */
object MediaDiscoveryCoroutineLeftovers {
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
}
