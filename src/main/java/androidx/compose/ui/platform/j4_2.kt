/*
 * Packs several unrelated suspend blocks into one function class: each constructor stores a kind
 * code and its captured values in seven untyped slots. When called, the function switches on that
 * code, casts the slots back to their real types and runs the matching block. The blocks re-emit
 * the animator duration scale on observed changes, run work while a lifecycle holds a state, and
 * re-run a snapshot-reading block as its state changes. Others patch stored image paths, serve a
 * server connection, write user data back to an Emby server, build home rows with a diff, load
 * similar items, restart a load job and decode an image. A constructor and the branch it selects
 * must agree on slot positions; only the casts check this, and they throw on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package androidx.compose.ui.platform

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.leanback.widget.ListRow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.r0_2
import androidx.recyclerview.widget.DiffUtil
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.fetch.SourceFetchResult as SourceResult
import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import coil3.request.Options
import com.garretec.tv.R
import detail.DetailRowsAdapter
import app.emby.EmbyClient
import app.emby.EmbyItemRef
import emby.EmbyPathParser
import home.HeroProvider
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.k
import io.ktor.utils.io.o_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loading.LoadController
import app.artwork.RowComparator
import network.SocketInfo
import app.remote.LocalMediaRepositoryImpl
import repository.MediaImageRepository
import server.ServerConnection
import server.ServerSettings
import similar.SimilarRepository
import app.melnenia.EmbyUserDataSync
import timber.log.Timber
import app.trailer.AggregatedMedia
import app.trailer.MediaCollection
import app.trailer.MediaItem
import app.trailer.TrailerItem
import app.files.ScopeDiffCallback
import java.net.InetSocketAddress
import java.util.concurrent.CancellationException

/**
 * Several suspend blocks share this class; [kind] selects the block that runs and the
 * slot properties hold the values each block captured.
 */
@Suppress("UNCHECKED_CAST")
class j4_2 : suspend (Any?) -> Any? {
    /**
     * Set once by every constructor and read only by invoke; kinds 0 and 3 have no dedicated
     * constructor and come only from the general one that takes kind as a parameter.
     */
    private val kind: Int
    /**
     * The slots mean different things per kind; first and second are read only by kinds 4, 7 and
     * the fallback decode branch.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null
    private var sixth: Any? = null
    private var seventh: Any? = null

    /**
     * Kind 1 keeps the lifecycle, target state, launch scope and block in fourth to seventh; first
     * to third stay null.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        kind = 1
        fourth = lifecycle
        fifth = state
        sixth = scope
        seventh = block
    }

    /**
     * Kind 6 body. Official items form their own group, and the remaining items are split into
     * movies and series, each sorted with its own RowComparator. It builds up to four groups of at
     * most fifteen items, drops the empty ones and hands them to the mapper. An optional hero row
     * goes first and an optional extra row last. It returns the rows plus a DiffUtil result
     * against the previous rows when those were captured.
     */
    private suspend fun buildHomeRows(): Pair<List<ListRow>, DiffUtil.DiffResult?> {
        val items = fourth as List<TrailerItem>
        val mapper = fifth as LocalMediaRepositoryImpl
        Timber.d("\uD83D\uDCCA [Mapper] Mapping ${items.size} items to categorized rows")

        val special = items
            .filter { it.isOfficial() }
            .sortedWith(RowComparator(13))

        if (special.isNotEmpty()) {
            Timber.d("\uD83D\uDCCC [Mapper] Found ${special.size} documentaries: ${special.joinToString { it.toString() }}")
        }

        // Items that neither isMovie nor isSeries accepts fall into no typed group, but group 1
        // still takes the first fifteen of all items in input order, official ones included.
        val dynamicItems = items.filter { !it.isOfficial() }
        val movies = dynamicItems
            .filter { isMovie(it) }
            .sortedWith(RowComparator(11))
        val series = dynamicItems
            .filter { isSeries(it) }
            .sortedWith(RowComparator(12))

        // Keys 1 to 4 fix the row order: mutableMapOf keeps insertion order and Map.filter
        // preserves it, so rows come out in key order with empty groups skipped.
        val rawGroups = mutableMapOf<Long, Pair<String, List<TrailerItem>>>()
        rawGroups[1L] = Pair("\u6700\u8fd1\u6dfb\u52a0", items.take(15))
        rawGroups[2L] = Pair("\u7535\u5f71", movies.take(15))
        rawGroups[3L] = Pair("\u5267\u96c6", series.take(15))
        rawGroups[4L] = Pair("\u7eaa\u5f55\u7247", special.take(15))

        val groups = rawGroups.filter { (_, value) -> value.second.isNotEmpty() }
        val rowList = mutableListOf<ListRow>()
        val heroSource = sixth as HeroProvider?
        // The hero row needs at least three items.
        val heroRow = if (heroSource != null && heroSource.repository.state.value.items.size >= 3) {
            // Only the hero row is built on the main dispatcher; the genre and extra rows are
            // built in the caller's context.
            withContext(Dispatchers.Main) { mapper.buildHeroRow(heroSource) }
        } else {
            null
        }
        if (heroRow != null) {
            rowList.add(heroRow)
        }
        rowList.addAll(mapper.buildGenreRows(groups))
        val extraRow = mapper.buildExtraRow()
        if (extraRow != null) {
            rowList.add(extraRow)
        }

        Timber.i(
            "[LocalFavorites] home entry hidden headerId=%d rowCount=%d visibleHeaderIds=%s",
            6L,
            rowList.size,
            rowList.map { it.headerItem.id },
        )

        // Null means a first build: no diff is computed and the second value of the pair is null.
        val previousRows = seventh as List<ListRow>?
        val diffResult = if (previousRows != null) {
            DiffUtil.calculateDiff(ScopeDiffCallback(1, previousRows, rowList))
        } else {
            null
        }
        // The flag is true only when the first row's header id is -999, and it is used only in the
        // log line below.
        val hasHero = rowList.firstOrNull()?.headerItem?.id == -999L
        Timber.d("\uD83D\uDCCA [Mapper] Created ${rowList.size} rows (Hero: $hasHero). DiffResult: ${if (diffResult != null) "Available" else "Fresh"}")
        return Pair(rowList, diffResult)
    }

    /**
     * Matches a case-insensitive substring of the type text, so a collection typed "Video" or
     * "MovieFolder" counts as a movie. Null types and other TrailerItem subtypes give false.
     */
    private fun isMovie(item: TrailerItem): Boolean =
        when (item) {
            is MediaCollection -> item.type?.contains("movie", ignoreCase = true) == true ||
                item.type?.contains("video", ignoreCase = true) == true
            is MediaItem -> item.item.type?.name?.contains("movie", ignoreCase = true) == true
            is AggregatedMedia -> item.type?.contains("movie", ignoreCase = true) == true
            else -> false
        }

    /**
     * For collections and aggregated media, "tv" anywhere in the type also counts, while MediaItem
     * checks only "series". A type such as "movie tv" passes both this and isMovie, so that item
     * appears in both rows.
     */
    private fun isSeries(item: TrailerItem): Boolean =
        when (item) {
            is MediaCollection -> item.type?.contains("series", ignoreCase = true) == true ||
                item.type?.contains("tv", ignoreCase = true) == true
            is MediaItem -> item.item.type?.name?.contains("series", ignoreCase = true) == true
            is AggregatedMedia -> item.type?.contains("series", ignoreCase = true) == true ||
                item.type?.contains("tv", ignoreCase = true) == true
            else -> false
        }

    /**
     * Only kinds 0 and 2 use the receiver, as a flow collector, and only kind 4 uses it as a
     * scope. Kinds 0, 1, 3, 4, 7 and 8 return Unit, kind 5 a Boolean, kind 6 a Pair and the
     * fallback branch the decode result. Kind 2 never returns normally.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = receiver as FlowCollector<Float>
                val resolver = third as ContentResolver
                val observer = fifth as k4_2
                // notifyForDescendants is false, so only changes to this exact uri reach the
                // observer.
                resolver.registerContentObserver(fourth as Uri, false, observer)
                try {
                    // Each element received from the channel, whatever its value, triggers one
                    // fresh read and emit. The loop ends only when the channel closes or the
                    // coroutine is cancelled.
                    val iterator = (sixth as ReceiveChannel<*>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        // Reads through the resolver of the Context in seventh, not the one the
                        // observer was registered on. A missing setting yields 1.0.
                        val scale = Settings.Global.getFloat(
                            (seventh as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f,
                        )
                        collector.emit(scale)
                    }
                } finally {
                    // Runs on channel close, cancellation or a failing emit, so the observer is
                    // unregistered whenever collection stops.
                    resolver.unregisterContentObserver(observer)
                }
                return Unit
            }
            // Kind 1 suspends until the continuation passed to the observer is resumed or the call
            // is cancelled. For target state STARTED, upTo gives ON_START and downFrom gives
            // ON_STOP; both events are handed to the observer with the job holder, scope, mutex
            // and block.
            1 -> {
                val lifecycle = fourth as Lifecycle
                // A destroyed lifecycle returns at once, without adding any observer.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // Passed to the observer so the finally below can cancel whatever job it holds
                // when this call ends.
                val launchedJob = Ref.ObjectRef<Job?>()
                var observer: LifecycleEventObserver? = null
                try {
                    val state = fifth as Lifecycle.State
                    val scope = sixth as CoroutineScope
                    val block = seventh as suspend CoroutineScope.() -> Unit
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startWorkEvent = Lifecycle.Event.upTo(state)
                        val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        val workObserver = r0_2(startWorkEvent, launchedJob, scope, cancelWorkEvent, continuation, mutex, block)
                        observer = workObserver
                        lifecycle.addObserver(workObserver)
                    }
                } finally {
                    // Cancels the held job before removing the observer, on resume, failure or
                    // cancellation. The observer stays null if suspension ended before it was
                    // created, and removal is then skipped.
                    launchedJob.element?.cancel()
                    observer?.let { lifecycle.removeObserver(it) }
                }
                return Unit
            }
            // Kind 2 runs the block in a read-only snapshot, records every state object read and
            // emits the result. It then waits for applied snapshot changes and re-runs the block
            // only when a changed object was among the recorded reads.
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val block = seventh as () -> Any?
                val readSet = MutableScatterSet<Any>()
                val readObserver: (Any) -> Unit = { readSet.add(it) }
                // Unlimited capacity means trySend from the apply observer does not fail for lack
                // of space, and changes applied while a value is being emitted queue up.
                val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
                // Registered before the first read, so changes applied during or just after that
                // read are still queued and checked.
                val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
                    appliedChanges.trySend(changed)
                }
                try {
                    // readObserver adds each state object read inside enter to readSet, and the
                    // snapshot is disposed even if the block throws.
                    var lastValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    collector.emit(lastValue)
                    // There is no normal exit; the finally is reached only through an exception or
                    // cancellation.
                    while (true) {
                        var found = false
                        var changed: Set<Any>? = appliedChanges.receive()
                        // Drain every pending change set before re-reading the block.
                        while (changed != null) {
                            val changedObjects: Set<Any> = changed
                            // The remaining sets are drained even after a hit, so one re-run
                            // covers a burst. Three queued sets with a hit in the first cause a
                            // single block call.
                            found = found || readSet.any { it in changedObjects }
                            changed = appliedChanges.tryReceive().getOrNull()
                        }
                        if (found) {
                            // Cleared before re-running, so objects the block no longer reads stop
                            // triggering re-runs.
                            readSet.clear()
                            val newValue = Snapshot.takeSnapshot(readObserver).run {
                                try {
                                    enter(block)
                                } finally {
                                    dispose()
                                }
                            }
                            // Compared with equals, so a recomputed but equal value is not emitted
                            // again.
                            if (newValue != lastValue) {
                                lastValue = newValue
                                collector.emit(newValue)
                            }
                        }
                    }
                } finally {
                    unregisterApplyObserver.dispose()
                }
            }
            // Kind 3 patches the image paths of every stored row matching mediaPath. A null or
            // blank new value keeps the stored one, and stillPath is copied unchanged. Blank
            // inputs pass the early check below but change nothing.
            3 -> {
                val newLogoPath = fifth as String?
                val newBackdropPath = fourth as String?
                val newPosterPath = third as String?
                val database = (sixth as MediaImageRepository).database
                val mediaPath = seventh as String
                if (newPosterPath == null && newBackdropPath == null && newLogoPath == null) {
                    return Unit
                }
                try {
                    var entities = database.mediaDao().getByPath(mediaPath)
                    if (entities.isEmpty()) {
                        // Retries without any query part: "movies/a.mkv?v=2" becomes
                        // "movies/a.mkv". A path without "?" is looked up a second time unchanged.
                        entities = database.mediaDao().getByPath(mediaPath.substringBefore("?"))
                    }
                    if (entities.isEmpty()) {
                        Timber.w("\u26a0\ufe0f [updateImagePath] No entities found for mediaPath: $mediaPath")
                        return Unit
                    }
                    for (entity in entities) {
                        val updated = entity.copy(
                            posterPath = if (!newPosterPath.isNullOrBlank()) newPosterPath else entity.posterPath,
                            backdropPath = if (!newBackdropPath.isNullOrBlank()) newBackdropPath else entity.backdropPath,
                            logoPath = if (!newLogoPath.isNullOrBlank()) newLogoPath else entity.logoPath,
                            stillPath = entity.stillPath,
                        )
                        database.mediaDao().update(updated)
                        Timber.d("\u2705 [updateImagePath] Updated: localPath=${entity.localPath}")
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so it still propagates. Any other failure is
                    // logged, and the call still returns Unit.
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e, "\u274c [updateImagePath] Failed to update image path for $mediaPath")
                }
                return Unit
            }
            // Kind 4 builds a ServerConnection in the receiving scope's context from the captured
            // input, output and socket addresses, then runs the handler with the settings. The
            // address casts throw ClassCastException unless both are InetSocketAddress.
            4 -> {
                val scope = receiver as CoroutineScope
                val output = third as k
                val deferred = fifth as CompletableDeferred<Boolean>?
                val connectionInfo = fourth as SocketInfo
                val connection = ServerConnection(
                    scope.coroutineContext,
                    first as o_2,
                    output,
                    connectionInfo.remoteAddress as InetSocketAddress,
                    connectionInfo.localAddress as InetSocketAddress,
                    deferred,
                )
                try {
                    val handler = sixth as suspend (ServerConnection, ServerSettings) -> Unit
                    handler(connection, seventh as ServerSettings)
                } catch (cause: Throwable) {
                    // On a handler failure, the output and cause go to h0_2.c and the deferred is
                    // completed exceptionally.
                    h0_2.c(output, cause)
                    deferred?.completeExceptionally(cause)
                } finally {
                    // The finally runs after the catch, so output.i() is reached on every path.
                    // complete(false) takes effect only if the deferred is still active, so it
                    // does nothing after completeExceptionally above.
                    output.i()
                    deferred?.complete(false)
                }
                return Unit
            }
            // Kind 5 resolves an Emby item from a stored path and runs the action with the
            // session's client, user id and item id. It returns false for an unparsable path, a
            // missing session or an action exception.
            5 -> {
                val path = third as String
                val label = fifth as String
                val parsed = EmbyPathParser.parse(if (path.startsWith("emby://")) path else "emby://" + path)
                val itemRef = if (parsed == null) null else EmbyItemRef(parsed.sourceId, parsed.itemId)
                var sourceId = itemRef?.sourceId
                // The parsed source id wins. The fallback in fourth is used only when that one is
                // null, and counts as absent when blank.
                if (sourceId == null) {
                    sourceId = (fourth as String).takeUnless { it.isBlank() }
                }
                if (itemRef == null || sourceId == null) {
                    Timber.w(
                        "[EmbyUserData] %s \u8df3\u8fc7\uff1a\u65e0\u6cd5\u89e3\u6790 Emby \u8def\u5f84 path=%s",
                        label,
                        path,
                    )
                    return false
                }
                val sessionManager = (sixth as EmbyUserDataSync).sessionManager
                // The session lookup runs on the IO dispatcher.
                val session = withContext(Dispatchers.IO) { sessionManager.getSession(sourceId) }
                if (session == null) {
                    Timber.w(
                        "[EmbyUserData] %s \u8df3\u8fc7\uff1a\u65e0\u6cd5\u5efa\u7acb Emby \u4f1a\u8bdd sourceId=%s",
                        label,
                        sourceId,
                    )
                    return false
                }
                return try {
                    val action = seventh as suspend (EmbyClient, String, String) -> Boolean
                    val ok = action(session.client, session.userId, itemRef.itemId)
                    Timber.i(
                        "[EmbyUserData] %s \u670d\u52a1\u7aef\u5199\u56de sourceId=%s itemId=%s ok=%s",
                        label,
                        sourceId,
                        itemRef.itemId,
                        ok,
                    )
                    ok
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(
                        e,
                        "[EmbyUserData] %s \u5199\u56de\u5931\u8d25 sourceId=%s itemId=%s",
                        label,
                        sourceId,
                        itemRef.itemId,
                    )
                    false
                }
            }
            6 -> return buildHomeRows()
            // Kind 7 loads items similar to the given one and, when there are any, passes them
            // with the localized title and the detail rows to c0_2.e. An empty result does
            // nothing, and any exception is only logged.
            7 -> {
                try {
                    // The Lazy repository is resolved inside the try, so a failure creating it is
                    // logged like a lookup failure.
                    val repository = (second as Lazy<SimilarRepository>).value
                    val itemId = first as String
                    val genres = third as List<*>
                    val year = fourth as Int?
                    val itemType = fifth as String
                    val similar = coroutineScope { repository.findSimilar(itemId, year, genres, itemType) }
                    if (similar.isNotEmpty()) {
                        val context = seventh as Context
                        val rows = sixth as DetailRowsAdapter
                        val title = context.getString(R.string.detail_similar_recommendations)
                        kotlin.reflect.c0_2.e(rows, similar, title)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "[DetailSimilar] Failed to load similar recommendations")
                }
                return Unit
            }
            // Kind 8 takes the controller's mutex, cancels any current job and stores a new IO job
            // that loads the key. Calls for one controller are serialized, so each call cancels
            // the job the previous call stored. cancel does not wait, so the old load may still be
            // finishing when the new one starts.
            8 -> {
                val controller = fifth as LoadController
                val mutex = controller.mutex
                val scope = sixth as LifecycleCoroutineScope
                val key = seventh as String
                mutex.withLock {
                    controller.job?.cancel()
                    controller.job = null
                    controller.job = scope.launch(Dispatchers.IO) { controller.load(key) }
                }
                return Unit
            }
            else -> {
                // Handles kind 9 and any unlisted kind by decoding through the interceptor. The
                // fetch result, component registry and options are read out of their ObjectRef
                // holders only here, so values stored in those holders after construction are the
                // ones used.
                val interceptor = first as EngineInterceptor
                val fetchResult = (third as Ref.ObjectRef<*>).element as SourceResult
                val components = (fourth as Ref.ObjectRef<*>).element as ComponentRegistry
                val request = fifth as ImageRequest
                val mappedData = second
                val options = (sixth as Ref.ObjectRef<*>).element as Options
                val eventListener = seventh as EventListener
                return interceptor.decode(fetchResult, components, request, mappedData, options, eventListener)
            }
        }
    }

    /**
     * Kind 4 keeps the input in first and leaves second null.
     */
    constructor(
        input: o_2,
        output: k,
        connectionInfo: SocketInfo,
        deferred: CompletableDeferred<Boolean>?,
        handler: suspend (ServerConnection, ServerSettings) -> Unit,
        settings: ServerSettings,
    ) {
        kind = 4
        first = input
        third = output
        fourth = connectionInfo
        fifth = deferred
        sixth = handler
        seventh = settings
    }

    /**
     * Used for kinds without a dedicated constructor, such as 0 and 3; first and second stay null.
     * fourth is typed Comparable, which fits both the Uri of kind 0 and the backdrop path string
     * of kind 3.
     */
    constructor(third: Any?, fourth: Comparable<*>?, fifth: Any?, sixth: Any?, seventh: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Kind 5: fourth holds the fallback source id, used only when the path yields none.
     */
    constructor(
        path: String,
        fallbackSourceId: String,
        label: String,
        sync: EmbyUserDataSync,
        action: suspend (EmbyClient, String, String) -> Boolean,
    ) {
        kind = 5
        third = path
        fourth = fallbackSourceId
        fifth = label
        sixth = sync
        seventh = action
    }

    /**
     * The repository is kept as a Lazy in second, so it is resolved only when invoke runs.
     */
    constructor(
        itemId: String,
        genres: List<*>,
        year: Int?,
        itemType: String,
        context: Context,
        rows: DetailRowsAdapter,
        repository: Lazy<SimilarRepository>,
    ) {
        kind = 7
        first = itemId
        third = genres
        fourth = year
        fifth = itemType
        seventh = context
        sixth = rows
        second = repository
    }

    /**
     * Passing null previousRows asks for a fresh build without a diff.
     */
    constructor(
        items: List<TrailerItem>,
        mapper: LocalMediaRepositoryImpl,
        heroSource: HeroProvider?,
        previousRows: List<ListRow>?,
    ) {
        kind = 6
        fourth = items
        fifth = mapper
        sixth = heroSource
        seventh = previousRows
    }

    /**
     * Only the block is stored; the read set, channel and apply observer are created on each
     * invoke, so each collection tracks its own reads.
     */
    constructor(block: () -> Any?) {
        kind = 2
        seventh = block
    }

    /**
     * The mutex and job live in the controller, so every invocation built for the same controller
     * shares them.
     */
    constructor(controller: LoadController, scope: LifecycleCoroutineScope, key: String) {
        kind = 8
        fifth = controller
        sixth = scope
        seventh = key
    }

    /**
     * Stores the ObjectRef holders themselves, not their current contents.
     */
    constructor(
        interceptor: EngineInterceptor,
        fetchResult: Ref.ObjectRef<*>,
        components: Ref.ObjectRef<*>,
        request: ImageRequest,
        mappedData: Any?,
        options: Ref.ObjectRef<*>,
        eventListener: EventListener,
    ) {
        kind = 9
        first = interceptor
        third = fetchResult
        fourth = components
        fifth = request
        second = mappedData
        sixth = options
        seventh = eventListener
    }
}
