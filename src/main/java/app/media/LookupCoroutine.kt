/*
 * Packs many small suspend jobs into one callable object: the int kind picks the job, and three
 * untyped slots plus an int carry its inputs. Each constructor fills the fields in a different
 * order, and invoke casts them back to the types its branch expects, so a slot of the wrong type
 * fails with ClassCastException only when it runs. Several branches treat number as a generation
 * tag and drop results whose generation no longer matches the live one, so a slow request cannot
 * overwrite a newer one.
 */
package app.media

import android.content.Context
import app.data.MediaSourceClient
import app.di.SourceFetchJob
import app.episodes.EpisodeDetailLoader
import app.lookup.LookupRepository
import app.lookup.LookupResult
import app.media.sync.SegmentLookupTask
import app.player2.ExternalSubtitleLoader
import app.remote.RemoteRepository
import app.repository.MediaRepository
import app.scan.MediaScanProducer
import app.segment.store.SkipButtonController
import app.shutdown.ExitInfo
import app.shutdown.ShutdownEvent
import app.shutdown.ShutdownHandler
import app.sync.SyncManager
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Several suspend blocks sharing one class; [kind] selects the block that runs.
 * For kinds 3, 4 and 5 the invocation argument is the block's receiver.
 */
class LookupCoroutine : suspend (Any?) -> Any? {
    /**
     * Any value other than 0 through 8 falls through to the remote fetch in the else branch.
     */
    val kind: Int
    /**
     * The meaning of first, second and third depends on kind, and number serves as index,
     * generation, exit status or request argument.
     */
    val first: Any?
    val second: Any?
    val number: Int
    val third: Any?

    constructor(syncManager: SyncManager?) {
        // Kind 1 needs only the sync manager, so the other slots stay empty.
        kind = 1
        first = null
        second = null
        number = 0
        third = syncManager
    }

    constructor(first: Any?, number: Int, second: Serializable?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.number = number
        this.second = second
        this.third = third
    }

    constructor(second: Any?, number: Int, third: String?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = second
        this.number = number
        this.third = third
    }

    constructor(first: Any?, second: Any?, number: Int, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.number = number
        this.third = third
    }

    /**
     * Mirrors the constructor above with number and third swapped, so the Int argument's position
     * decides which overload a call binds to.
     */
    constructor(first: Any?, second: Any?, third: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.number = number
    }

    /**
     * Fixes kind at 4: second holds the source entities, third the client, and number goes to
     * every fetch job.
     */
    constructor(sources: ArrayList<*>?, client: MediaSourceClient?, number: Int) {
        this.kind = 4
        this.first = null
        this.second = sources
        this.third = client
        this.number = number
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Shared with the jobs collecting the array's other flows; each job decrements it
                // once, in finally, so failed or cancelled collections still count.
                val remaining = second as AtomicInteger
                val channel = third as ym.j_2
                try {
                    (first as Array<Flow<Any?>>)[number].collect(IndexedCollector(channel, number))
                } finally {
                    // The last finished flow closes the shared channel.
                    if (remaining.decrementAndGet() == 0) {
                        channel.j(null)
                    }
                }
                return Unit
            }
            1 -> {
                val syncManager = third as SyncManager
                // The mutex keeps two sync runs from overlapping; a second caller suspends until
                // the first finishes.
                syncManager.mutex.withLock {
                    syncManager.syncer.sync()
                }
                return Unit
            }
            2 -> {
                val subtitles = first as List<*>
                val fragment = second as LocalVideoPlayerFragment
                // Preparation runs on the IO dispatcher, and the call resumes here with the
                // prepared list.
                val prepared = withContext(
                    Dispatchers.IO,
                    ExternalSubtitleLoader(fragment, subtitles, third as Context)
                ) as List<*>
                qw.c_2.a.f("[MpvTrack] external subtitles prepared=%d of %d", prepared.size, subtitles.size)
                // For example, a request built with number 3 is ignored once the adapter's
                // generation has moved to 4.
                val adapter = fragment.subtitleAdapter
                // Only apply the result if no newer subtitle request replaced this one.
                if (adapter != null && number == adapter.generation) {
                    adapter.items = prepared
                    adapter.refresh()
                }
                return Unit
            }
            3 -> {
                val collector = receiver as FlowCollector<Any?>
                val repository = second as MediaRepository
                // Keying sources by id avoids a lookup per scanned item; with duplicate ids the
                // later entry wins.
                val sourcesById = repository.sourceStore.loadAll().associateBy { it.id }
                // Each scanned item goes to RelayCollector together with the outer collector, the
                // source map and the repository.
                channelFlow(MediaScanProducer(third as String, number, repository.mediaDao))
                    .collect(RelayCollector(collector, sourcesById, repository, 1))
                return Unit
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val client = third as MediaSourceClient
                // One async job per entity runs concurrently in the receiver scope; awaitAll
                // returns results in source order and throws if any job fails.
                return (second as ArrayList<MediaSourceEntity>).map { entity ->
                    scope.async(block = SourceFetchJob(entity, client, number))
                }.awaitAll()
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val controller = second as SkipButtonController
                val generation = number
                try {
                    // Defaults to enabled when the preference was never set.
                    if (!controller.settings.prefs.getBoolean("pref_enable_skip_segment", true)) {
                        qw.c_2.a.f("[Segment] lookup skipped: disabled")
                        return Unit
                    }
                    val segments = withContext(
                        Dispatchers.IO,
                        SegmentLookupTask(controller, third as String, generation)
                    ) as List<*>
                    // Throws if the scope was cancelled during the lookup, so a cancelled request
                    // never submits segments.
                    scope.ensureActive()
                    // For example, a lookup started at generation 5 is discarded if the controller
                    // moved to 6 while it ran.
                    if (generation == controller.generation) {
                        controller.segmentState.submit(segments)
                        return Unit
                    }
                    qw.c_2.a.f(
                        "[Segment] discard stale lookup generation=%d current=%d",
                        generation,
                        controller.generation
                    )
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    qw.c_2.a.o(e, "[Segment] lookup failed; playback continues generation=%d", generation)
                }
                return Unit
            }
            6 -> {
                val handler = second as ShutdownHandler
                (first as wm.r_2).Y0()
                // The exit is recorded before the process ends, because nothing after exitProcess
                // runs.
                handler.stateStore.record(ShutdownEvent.EXIT, third as ExitInfo)
                handler.finish()
                // number is the exit status; exitProcess never returns, so this branch needs no
                // return.
                exitProcess(number)
            }
            7 -> {
                val result = (first as LookupRepository).api.fetch(second as String, third as Set<*>)
                // A failed fetch yields an empty list tagged with number, not an exception.
                return LookupResult(number, result.getOrNull() ?: emptyList())
            }
            8 -> {
                val loader = (first as LocalDetailsActivity).episodeLoaderLazy.value as EpisodeDetailLoader
                // The episode language is fixed here rather than taken from the caller.
                return loader.loadEpisodes(number, (third as MediaEntity).tvdbId, second as String, "zh-CN")
            }
            else -> {
                return (first as RemoteRepository).service.fetch(number, second as String, third as String)
            }
        }
    }
}
