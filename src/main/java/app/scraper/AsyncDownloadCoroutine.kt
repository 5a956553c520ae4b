/*
 * Downloads one image URL into the image cache as a logo, poster or backdrop, then stores the
 * cached path against localPath in the database. Each download method locks the repository's
 * stateHandle for both the fetch and the database write and unlocks it in finally. A null path or
 * a caught exception ends the method without writing. fetchAll merges several flows: one coroutine
 * per source sends indexed values into a channel, and the caller's loop keeps the latest value per
 * source, calling transform once every source has emitted.
 */
package app.scraper

import app.crash.CrashReporter
import app.flow.FlowSymbols
import app.logging.AppLog
import app.media3.ImageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class AsyncDownloadCoroutine(
    private val repository: ReasoningService,
    private val url: String,
    private val localPath: String,
) {

    suspend fun downloadLogo() {
        val tasks = repository.stateHandle
        val imageCache = repository.imageCache

        // The lock is taken before try, so finally only unlocks a lock that this call acquired.
        tasks.lock()
        try {
            AppLog.debug("📸 [AsyncDownload] Starting logo download: $url")
            val path = imageCache.download(url, ImageType.LOGO)
            if (path == null) {
                AppLog.warn("📸 [AsyncDownload] Logo download returned null: $url")
                // Returning inside try still runs finally, so the lock is released and no artwork
                // column is written.
                return
            }
            AppLog.debug("📸 [AsyncDownload] Logo downloaded successfully: $url -> $path")

            // Update database with local logo path
            repository.database.updateArtwork(localPath, logoPath = path)
            AppLog.debug("📸 [AsyncDownload] DB updated: localPath=$localPath, logoPath=$path")
        } catch (e: Exception) {
            CrashReporter.report(e)
            AppLog.error(e, "📸 [AsyncDownload] Logo download failed: url=$url, localPath=$localPath, error=${e.message}")
        } finally {
            tasks.unlock()
        }
    }

    suspend fun downloadPoster() {
        val tasks = repository.stateHandle
        val imageCache = repository.imageCache

        tasks.lock()
        try {
            val path = imageCache.download(url, ImageType.POSTER)
            if (path == null) {
                AppLog.warn("📸 [AsyncDownload] Poster download returned null: $url")
                return
            }
            val repo = repository.database
            repo.updateArtwork(localPath, posterPath = path)
            AppLog.debug("📸 [AsyncDownload] Poster DB updated: localPath=$localPath, posterPath=$path")
        } catch (e: Exception) {
            CrashReporter.report(e)
            AppLog.error(e, "📸 [AsyncDownload] Poster download failed: url=$url, localPath=$localPath")
        } finally {
            tasks.unlock()
        }
    }

    suspend fun downloadBackdrop() {
        val tasks = repository.stateHandle
        val imageCache = repository.imageCache

        tasks.lock()
        try {
            val path = imageCache.download(url, ImageType.BACKDROP)
            if (path == null) {
                AppLog.warn("📸 [AsyncDownload] Backdrop download returned null: $url")
                return
            }
            val repo = repository.database
            repo.updateArtwork(localPath, backdropPath = path)
            AppLog.debug("📸 [AsyncDownload] Backdrop DB updated: localPath=$localPath, backdropPath=$path")
        } catch (e: Exception) {
            CrashReporter.report(e)
            AppLog.error(e, "📸 [AsyncDownload] Backdrop download failed: url=$url, localPath=$localPath")
        } finally {
            tasks.unlock()
        }
    }

    // Collects all sources concurrently and passes the latest values on once every source has emitted.
    suspend fun fetchAll(
        scope: CoroutineScope,
        collector: FlowCollector<Any?>,
        sources: Array<Flow<Any?>>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
    ) {
        // From here on, count holds the number of sources that have not yet emitted.
        var count = sources.size
        // With no sources, nothing is collected and transform is never called.
        if (count == 0) return
        val results = arrayOfNulls<Any?>(count)
        // The sentinel tells a source that has not emitted apart from one that emitted null.
        results.fill(FlowSymbols.UNINITIALIZED, 0, count)
        val channel = Channel<IndexedValue<Any?>>(count)
        val remaining = AtomicInteger(count)
        for (i in 0 until count) {
            scope.launch {
                try {
                    sources[i].collect { value -> channel.send(IndexedValue(i, value)) }
                } finally {
                    // Whichever producer finishes last closes the channel, even on failure or
                    // cancellation, which ends the receive loop.
                    if (remaining.decrementAndGet() == 0) channel.close()
                }
            }
        }
        // Epoch per source, so that each round takes at most one value from every source
        val lastReceivedEpoch = ByteArray(count)
        var currentEpoch: Byte = 0
        while (true) {
            // The epoch wraps around as a Byte, so each round gets a new tag.
            currentEpoch = (currentEpoch + 1).toByte()
            // Suspends for the first value of the round. A closed, drained channel yields null and
            // ends the loop.
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = results[index]
                results[index] = element.value
                if (previous === FlowSymbols.UNINITIALIZED) count--
                if (lastReceivedEpoch[index] == currentEpoch) break
                lastReceivedEpoch[index] = currentEpoch
                // Drains already queued values without suspending.
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (count == 0) {
                // With no factory, transform receives the shared results array, which later rounds
                // overwrite. Otherwise it receives a copy.
                val target = arrayFactory()
                if (target == null) {
                    transform(collector, results)
                } else {
                    results.copyInto(target)
                    transform(collector, target)
                }
            }
        }
    }
}
