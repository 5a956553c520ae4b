/*
 * Runs one of five coroutine bodies in a single SuspendLambda, picked by kind: loading danmaku
 * into a player engine (2), running a danmaku search (3), fetching the next page of an Emby
 * listing (4), and starting a detail-load task on the main dispatcher (5, and the fallback branch
 * used for 6). invoke hands its first argument to create, which copies the captured values into a
 * fresh instance, stores that argument where the body expects it, and then starts that instance's
 * invokeSuspend. Each body is a resumable state machine. Before a call that may suspend, it saves
 * its locals into B, C and D and the next step number into A. On resumption it reads them back and
 * continues after that step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.foundation.text.selection

import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.media.sync.MediaSuspendTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.ensureActive
import app.episodes.OnlineEpisodeBundle

/**
 * Coroutine body shared by several call sites; [kind] selects which body runs
 * and [A] holds the resume point of the running body.
 */
class MergedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume step of the running body; 0 means not started. A value a body does not handle makes
     * it throw IllegalStateException. Each body raises it just before a call that may suspend.
     */
    @JvmField
    var A: Int = 0

    /**
     * Selects the branch in invoke, create and invokeSuspend and is set once per instance. Kinds
     * 2, 3 and 4 are fixed by their constructors, while 5 or 6 is passed to the first constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Kinds 2 to 4 save their start time in milliseconds here across suspension for elapsed-time
     * logging. For kinds 5 and 6 it is the time given to the first constructor, passed on
     * unchanged to DetailLoadCoroutine.
     */
    @JvmField
    var B: Long = 0L

    /**
     * Holds the scope for kind 2, the query for kind 3, the request key for kind 4 and the
     * EpisodeBrowser for kinds 5 and 6.
     */
    @JvmField
    var D: Any? = null

    /**
     * The meaning of C to G depends on kind. Each constructor and create must put the values in the
     * same slots that the body reads back.
     */
    @JvmField
    val E: Any?

    @JvmField
    val F: Any?

    @JvmField
    val G: Any?

    @JvmField
    var C: Any? = null

    /**
     * Used for kinds 5 and 6; variant becomes kind. create casts target to RecyclerView for kind 5
     * and to Int? for kind 6.
     */
    constructor(
        time: Long,
        panel: app.episodes.EpisodeBrowser,
        target: Any?,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        kind = variant
        B = time
        D = panel
        E = target
        F = firstCallback
        G = secondCallback
    }

    /**
     * Kind 2 constructor. create later stores the coroutine scope in D, where the body reads it.
     */
    constructor(
        controller: danmaku.DanmakuViewModel,
        source: danmaku.DanmakuMatch,
        loadStep: Function3<Any?, Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 2
        E = controller
        F = source
        G = loadStep
    }

    /**
     * Kind 3 constructor. create later stores the scope in C; search is called with request and a
     * continuation, and its result is read as a SearchState.
     */
    constructor(
        query: String,
        search: Function2<Any?, Any?, Any?>,
        request: danmaku.DanmuApi,
        controller: danmaku.DanmakuViewModel,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 3
        D = query
        E = search
        F = request
        G = controller
    }

    /**
     * Kind 4 constructor, the only one that fills C at construction, with the paging state. create
     * therefore stores no scope for this kind.
     */
    constructor(
        paging: app.filebrowser.EmbyPaging,
        client: app.emby.EmbyClient,
        requestKey: String,
        viewModel: app.filebrowser.FileBrowserViewModel,
        entity: MediaSourceEntity,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 4
        C = paging
        E = client
        D = requestKey
        F = viewModel
        G = entity
    }

    /**
     * Each call builds a new instance through create, so A starts at 0, and runs that instance's
     * body at once with a successful Unit result. The return value is either the body's result or
     * COROUTINE_SUSPENDED, in which case the new instance is resumed later by the call it
     * suspended on. Kinds 2 to 4 expect a CoroutineScope as p1 and the other kinds an
     * OnlineEpisodeBundle; any other type fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return when (kind) {
            2 -> (create(p1 as kotlinx.coroutines.CoroutineScope, continuation) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1 as kotlinx.coroutines.CoroutineScope, continuation) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(p1 as kotlinx.coroutines.CoroutineScope, continuation) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
            5 -> (create(p1 as OnlineEpisodeBundle, continuation) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as OnlineEpisodeBundle, continuation) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Copies this instance's captured values into a new one bound to completion. It then stores
     * value in the slot its body reads: D for kind 2, and C for kinds 3, 5 and 6. Kind 4 drops
     * value.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            2 -> {
                val task = MergedSuspendLambda(
                    E as danmaku.DanmakuViewModel,
                    F as danmaku.DanmakuMatch,
                    G as Function3<Any?, Any?, Any?, Any?>,
                    continuation
                )
                task.D = value
                task
            }
            3 -> {
                val task = MergedSuspendLambda(
                    D as String,
                    E as Function2<Any?, Any?, Any?>,
                    F as danmaku.DanmuApi,
                    G as danmaku.DanmakuViewModel,
                    continuation
                )
                task.C = value
                task
            }
            4 -> MergedSuspendLambda(
                C as app.filebrowser.EmbyPaging,
                E as app.emby.EmbyClient,
                D as String,
                F as app.filebrowser.FileBrowserViewModel,
                G as MediaSourceEntity,
                continuation
            )
            // Variants 5 and 6 both use the first constructor and differ only in its last
            // argument. kind is what keeps their bodies apart.
            5 -> {
                val task = MergedSuspendLambda(
                    B,
                    D as app.episodes.EpisodeBrowser,
                    E as RecyclerView,
                    F as app.nav.SwitchLambda,
                    G as app.settings.SettingsEffectHandler,
                    continuation,
                    5
                )
                task.C = value
                task
            }
            else -> {
                val task = MergedSuspendLambda(B, D as app.episodes.EpisodeBrowser, E as Int?, F as Function1<Any?, Any?>, G as Function1<Any?, Any?>, continuation, 6)
                task.C = value
                task
            }
        }
    }

    /**
     * Runs the body for kind, first with the result from invoke and afterwards with each resume
     * result. A failure passed in is thrown by getOrThrow. At step 0 this happens before the try
     * blocks. On later steps of kinds 2 to 4 it happens inside them, so their catch handling
     * applies.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            2 -> {
                val source = F as danmaku.DanmakuMatch
                val controller = E as danmaku.DanmakuViewModel
                val scope = D as kotlinx.coroutines.CoroutineScope
                // The step is read once into a local. The checks below compare against this value,
                // not against A, which is raised before each suspending call.
                val label = A
                val startedAt: Long
                val engine: danmaku.DanmakuEngine?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        startedAt = System.currentTimeMillis()
                        engine = controller.engine
                    }
                    // On resumption, startedAt and engine come back from B and C, where they were
                    // saved before suspending.
                    1, 2, 3 -> {
                        startedAt = B
                        engine = C as danmaku.DanmakuEngine?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A null engine throws inside the try, so it ends in the generic catch and the
                    // status shows this message.
                    if (engine == null) {
                        throw IllegalStateException("\u64ad\u653e\u5668\u5c1a\u672a\u5c31\u7eea\uff0c\u8bf7\u91cd\u8bd5")
                    }
                    // Step 0 clears the engine's width cache. If that returns without suspending,
                    // control falls through to the load step, because label is still 0.
                    if (label == 0) {
                        D = scope
                        C = engine
                        B = startedAt
                        A = 1
                        if ((suspend { engine.evictWidthCache() }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        // On a resumed step this rethrows any failure from the call that
                        // suspended, so the catch below handles it.
                        result.getOrThrow()
                    }
                    // Runs when label is 0 or 1. It logs, then calls the injected load step with
                    // scope, engine and this continuation, treating it as a suspend function.
                    if (label <= 1) {
                        timber.log.Timber.i("[TvDanmaku] load start source=%s title=%s", source.source, source.title)
                        val loadStep = G as Function3<Any?, Any?, Any?, Any?>
                        D = scope
                        C = engine
                        B = startedAt
                        A = 2
                        if (loadStep.invoke(scope, engine, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Throws CancellationException if the scope was cancelled during loading,
                    // before the engine is given an empty list with true.
                    if (label <= 2) {
                        scope.ensureActive()
                        D = scope
                        C = engine
                        B = startedAt
                        A = 3
                        if ((suspend { engine.addDanmaku(emptyList(), true) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reads the comment count while holding the lock of engine.comments. A count
                    // of zero or less is treated as a failed load.
                    val size = synchronized(engine.comments) { engine.comments.size }
                    if (size <= 0) {
                        throw IllegalStateException("\u5f39\u5e55\u6e90\u6ca1\u6709\u6709\u6548\u5f39\u5e55\u6216\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u6216\u9009\u62e9\u5176\u4ed6\u6765\u6e90")
                    }
                    // Only after a non-empty load does the body enable danmaku, apply the stored
                    // settings, show the engine and publish ActiveDanmakuState with the count.
                    controller.settingsStore.setEnabled(true)
                    engine.updateSettings(
                        danmaku.DanmakuSettings.copy(
                            controller.settingsStore.settingsFlow.value as danmaku.DanmakuSettings,
                            65534
                        )
                    )
                    engine.show()
                    controller.statusFlow.value = danmaku.ActiveDanmakuState(source, size)
                    timber.log.Timber.i(
                        "[TvDanmaku] load complete count=%d enabled=true elapsedMs=%d",
                        size,
                        System.currentTimeMillis() - startedAt
                    )
                    return Unit
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it is not turned into an error state.
                    throw e
                } catch (e: Exception) {
                    // If the scope itself is cancelled, this throws instead of publishing an
                    // error. Otherwise the engine, if present, is released, and ErrorState gets
                    // the exception message or a fixed fallback.
                    scope.ensureActive()
                    engine?.release()
                    val message = e.message
                    controller.statusFlow.value = danmaku.ErrorState(message ?: "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                    timber.log.Timber.e(e, "[TvDanmaku] load failed source=%s", source.source)
                    return Unit
                }
            }
            3 -> {
                // Kind 3 keeps only the scope (in C) and the start time (in B) across its single
                // suspension point.
                val uiState = (G as danmaku.DanmakuViewModel).statusFlow
                val query = D as String
                val scope = C as kotlinx.coroutines.CoroutineScope
                val label = A
                val startedAt: Long
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        startedAt = System.currentTimeMillis()
                        timber.log.Timber.i("[TvDanmaku] search start %s", query)
                    }
                    1 -> startedAt = B
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response: Any?
                    if (label == 0) {
                        val search = E as Function2<Any?, Any?, Any?>
                        val request = F as danmaku.DanmuApi
                        C = scope
                        B = startedAt
                        A = 1
                        // search receives request and this continuation. A direct result skips
                        // suspension and goes straight to the cast below.
                        response = search.invoke(request, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        response = result.getOrThrow()
                    }
                    // A result that is not a SearchState throws ClassCastException, which the
                    // generic catch turns into an ErrorState.
                    val state = response as danmaku.SearchState
                    // Cancellation is checked before publishing, so a search that finishes after
                    // its scope was cancelled leaves the state as it was.
                    scope.ensureActive()
                    uiState.value = state
                    timber.log.Timber.i(
                        "[TvDanmaku] search complete state=%s elapsedMs=%d",
                        state.javaClass.simpleName,
                        System.currentTimeMillis() - startedAt
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    scope.ensureActive()
                    val message = e.message
                    uiState.value = danmaku.ErrorState(message ?: "\u641c\u7d22\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                    timber.log.Timber.e(e, "[TvDanmaku] search failed %s", query)
                }
                return Unit
            }
            4 -> return loadNextEmbyPage(result)
            5 -> {
                when (A) {
                    0 -> {
                        result.getOrThrow()
                        val bundle = C as OnlineEpisodeBundle
                        // Kind 5 has one suspension point. Step 0 builds DetailLoadCoroutine from
                        // the captured values and the bundle and runs it through withContext on
                        // Dispatchers.Main. Step 1 only checks the result.
                        val dispatcher = kotlinx.coroutines.Dispatchers.Main
                        val task = app.media3.DetailLoadCoroutine(
                            B,
                            D as app.episodes.EpisodeBrowser,
                            bundle,
                            E as RecyclerView,
                            F as app.nav.SwitchLambda,
                            G as app.settings.SettingsEffectHandler,
                            null,
                            2
                        )
                        // The bundle reference is cleared before suspending, so this instance no
                        // longer holds it while the task runs.
                        C = null
                        A = 1
                        if ((suspend { kotlinx.coroutines.withContext(dispatcher, task as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (A) {
                    0 -> {
                        result.getOrThrow()
                        val bundle = C as OnlineEpisodeBundle
                        val dispatcher = kotlinx.coroutines.Dispatchers.Main
                        // Same flow as kind 5, but with the Int? target and two callbacks, and 3
                        // instead of 2 as the last argument.
                        val task = app.media3.DetailLoadCoroutine(
                            B,
                            D as app.episodes.EpisodeBrowser,
                            E as Int?,
                            bundle,
                            F as Function1<Any?, Any?>,
                            G as Function1<Any?, Any?>,
                            null,
                            3
                        )
                        C = null
                        A = 1
                        if ((suspend { kotlinx.coroutines.withContext(dispatcher, task as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    // Loads the next Emby page and appends the entries that are not listed yet.
    private fun loadNextEmbyPage(result: Result<Any?>): Any? {
        // Steps: 0 sends the request, 1 resumes after the fast IO task and 2 resumes after
        // queryItems. Both later steps handle the response the same way.
        val client = E as app.emby.EmbyClient
        val viewModel = F as app.filebrowser.FileBrowserViewModel
        val entries = viewModel.childItems
        val currentPath = viewModel.currentPath
        // connecting is reset to false on every exit: normal return, cancellation, a handled
        // exception, and anything thrown while handling an error.
        val loadingMore = viewModel.connecting
        val paging = C as app.filebrowser.EmbyPaging
        val label = A
        val startedAt: Long
        when (label) {
            0 -> {
                result.getOrThrow()
                startedAt = System.currentTimeMillis()
            }
            1, 2 -> startedAt = B
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val response: Any?
            if (label == 0) {
                timber.log.Timber.i(
                    "\ud83d\udcc2 [FileBrowserVM][EmbyPaging] load more start path=%s startIndex=%d total=%s fast=%s",
                    paging.path,
                    paging.startIndex,
                    paging.total ?: "unknown",
                    paging.fast
                )
                val requestKey = D as String
                // Sort key and direction come from paging.sort, with the direction mapped to
                // Ascending or Descending.
                val sortBy = paging.sort.getServerSortKey()
                val sortOrder = if (paging.sort.direction == sorting.SortDirection.ascending) "Ascending" else "Descending"
                B = startedAt
                // Fast paging runs MediaSuspendTask on Dispatchers.IO; otherwise queryItems is
                // called directly. Both ask for 200 items from startIndex, and A records which
                // call is pending.
                if (paging.fast) {
                    A = 1
                    response = (suspend { kotlinx.coroutines.withContext(
                        kotlinx.coroutines.Dispatchers.IO,
                        MediaSuspendTask(client, paging.parentId, requestKey, paging.startIndex, 200, sortBy, sortOrder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(
                        this
                    )
                } else {
                    A = 2
                    response = app.emby.EmbyClient.queryItems(
                        client,
                        requestKey,
                        paging.parentId,
                        false,
                        paging.startIndex,
                        200,
                        sortBy,
                        sortOrder,
                        this,
                        128
                    )
                }
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                response = result.getOrThrow()
            }
            // The response is a pair of an item list and an optional total count.
            val page = response as Pair<*, *>
            val items = page.first as List<Any?>
            val total = page.second as Int?
            // A page that arrives after the listing moved elsewhere is dropped.
            if (viewModel.lastPage === paging && currentPath.value == paging.path) {
                // startIndex advances by the number of items received. A null total keeps the
                // previous one.
                paging.startIndex += items.size
                paging.total = if (total == null) paging.total else total
                // Example with total 450: pages of 200, 200 and 50 give startIndex 200, 400 and
                // 450, so hasMore is true, true, then false. Without a total, a full page of 200
                // means more may follow, 150 means none, and an empty page always stops.
                paging.hasMore = if (!items.isEmpty()) {
                    val knownTotal = paging.total
                    if (knownTotal != null) {
                        paging.startIndex < knownTotal
                    } else {
                        items.size >= 200
                    }
                } else {
                    false
                }
                // Paths already in the list are collected first. Mapped items whose path is among
                // them are skipped, and the rest are appended in order after the existing entries.
                val knownKeys = HashSet<Any?>()
                for (entry in entries.value as Iterable<app.files.FileItem>) {
                    knownKeys.add(entry.path)
                }
                val mapped = viewModel.buildEmbyItems(G as MediaSourceEntity, client, paging.path, items as List<app.emby.EmbyItem>)
                val appended = ArrayList<Any?>()
                for (item in mapped) {
                    if (!knownKeys.contains((item as app.files.FileItem).path)) {
                        appended.add(item)
                    }
                }
                val merged = (entries.value as Collection<Any?>) + appended
                entries.value = merged as List<app.files.FileItem>
                // browsing follows hasMore, so the listing stops asking for pages once hasMore is
                // false.
                viewModel.browsing.value = paging.hasMore
                timber.log.Timber.i(
                    "\ud83d\udcc2 [FileBrowserVM][EmbyPaging] load more OK path=%s got=%d appended=%d nextIndex=%d total=%s hasMore=%s (%dms)",
                    paging.path,
                    items.size,
                    appended.size,
                    paging.startIndex,
                    paging.total ?: "unknown",
                    paging.hasMore,
                    System.currentTimeMillis() - startedAt
                )
            } else {
                timber.log.Timber.w(
                    "\ud83d\udcc2 [FileBrowserVM][EmbyPaging] stale page dropped path=%s current=%s",
                    paging.path,
                    currentPath.value
                )
            }
        } catch (e: CancellationException) {
            // Cancellation still clears connecting before propagating.
            loadingMore.value = false
            throw e
        } catch (e: Exception) {
            // A failed load leaves paging unchanged and reports the message, or a fixed fallback,
            // in errorMessage. It then falls through to the normal exit, which clears connecting.
            try {
                timber.log.Timber.e(
                    e,
                    "\ud83d\udcc2 [FileBrowserVM][EmbyPaging] load more failed path=%s startIndex=%d",
                    paging.path,
                    paging.startIndex
                )
                val message = e.message
                viewModel.errorMessage.value =
                    "\u52a0\u8f7d\u66f4\u591a\u5931\u8d25\uff1a" + (message ?: "\u672a\u77e5\u9519\u8bef")
            } catch (t: Throwable) {
                loadingMore.value = false
                throw t
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions also clear connecting before being rethrown.
            loadingMore.value = false
            throw e
        }
        loadingMore.value = false
        return Unit
    }
}
