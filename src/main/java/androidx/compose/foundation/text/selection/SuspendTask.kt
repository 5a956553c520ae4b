/*
 * Bundles several unrelated suspend jobs into one function object. Each constructor stores its
 * inputs in argA, argB and argC plus payload, argText and startTime, and fixes a branchId. invoke
 * then casts those slots back and runs the matching block, using its argument as the scope. Branch
 * 4 appends a page of Emby items to a file browser, branches 2 and 3 load and search danmaku, and
 * branch 5 and every other id dispatch a list update to the main thread. The slots mean different
 * things per branch, so read them only the way the chosen branch does.
 */
package androidx.compose.foundation.text.selection

import androidx.recyclerview.widget.RecyclerView
import app.danmaku.DanmakuEngine
import app.danmaku.DanmakuEngineTask
import app.danmaku.DanmakuErrorState
import app.danmaku.DanmakuLoadedState
import app.danmaku.DanmakuSource
import app.danmaku.DanmakuViewModel
import app.danmaku.SearchRequest
import app.danmaku.SearchState
import app.data.EmbyPageTask
import app.files.FileBrowserViewModel
import app.files.FileItem
import app.files.SourceScanRequest
import app.focus.FocusTarget
import app.list.ListHost
import app.list.ListScope
import app.rows.RowAdapter
import app.scroll.UiUpdateTask
import app.sorting.SortDirection
import com.garretec.tv.data.database.entity.MediaSourceEntity
import emby.EmbyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Suspend block shared by several call sites; [branchId] selects which one runs.
 */
class SuspendTask private constructor(
    @JvmField val branchId: Int,
    @JvmField val argA: Any?,
    @JvmField val argB: Any?,
    @JvmField val argC: Any?,
) : suspend (Any?) -> Unit {
    /**
     * Extra input for two branches: the selection source for branch 0 and the SourceScanRequest
     * for branch 4. It stays null for the others.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Holds text only for branches 0, 3 and 4. Branch 1 stores a state object here, and the
     * ListHost constructor stores the host.
     */
    @JvmField
    var argText: Any? = null
    /**
     * Holds the caller's Long as passed in. loadMore and the danmaku branches time themselves with
     * a local clock reading instead.
     */
    @JvmField
    var startTime = 0L

    /**
     * The caller supplies branchId, which decides whether invoke takes the branch-5 path or the
     * fallback path. arg, first and second land in argA, argB and argC, and the host goes into
     * argText.
     */
    constructor(
        value: Long,
        host: ListHost,
        arg: Any?,
        first: Function1<*, *>,
        second: Function1<*, *>,
        branchId: Int,
    ) : this(branchId, arg, first, second) {
        startTime = value
        argText = host
    }

    /**
     * Branch 0: the previous value goes to argA, the manager to argB and the mapping to argC. The
     * source, text and selection fill the extra fields.
     */
    constructor(
        selectionSource: q_2,
        text: String,
        selection: Long,
        previous: b3.w0_2,
        manager: r1_2,
        mapping: f3.v_2,
    ) : this(0, previous, manager, mapping) {
        payload = selectionSource
        argText = text
        startTime = selection
    }

    /**
     * Branch 1: owner, spec and job fill the generic slots, the state goes to argText and the Long
     * to startTime.
     */
    constructor(
        state: b0.t3_2,
        owner: b0.j_2,
        spec: b0.e_2,
        value: Long,
        job: vm.u1_2,
    ) : this(1, owner, spec, job) {
        argText = state
        startTime = value
    }

    /**
     * Branch 2: the loader is kept in argC and is later run against the view model's engine.
     */
    constructor(
        viewModel: DanmakuViewModel,
        source: DanmakuSource,
        loader: suspend CoroutineScope.(DanmakuEngine) -> Unit,
    ) : this(2, viewModel, source, loader)

    /**
     * Branch 3: the search function, request and view model fill the slots, and the query is kept
     * only for logging.
     */
    constructor(
        query: String,
        search: suspend (SearchRequest) -> SearchState,
        request: SearchRequest,
        viewModel: DanmakuViewModel,
    ) : this(3, search, request, viewModel) {
        argText = query
    }

    /**
     * Branch 4: mediaSource goes to argC for building FileItems, and userId goes to argText for
     * the Emby request.
     */
    constructor(
        request: SourceScanRequest,
        api: EmbyApi,
        userId: String,
        viewModel: FileBrowserViewModel,
        mediaSource: MediaSourceEntity,
    ) : this(4, api, viewModel, mediaSource) {
        payload = request
        argText = userId
    }

    /**
     * Fetches up to 200 items starting at request.index for the request's folder and appends the
     * ones whose id is not already shown. Paging progress is written back onto the request itself.
     * Failures other than cancellation become an error message.
     */
    private suspend fun loadMore() {
        val mediaRepository = argA as EmbyApi
        val viewModel = argB as FileBrowserViewModel
        val browseItems = viewModel.browseItems
        val pathState = viewModel.pathState
        val loadingMoreState = viewModel.loadingMoreState
        val request = payload as SourceScanRequest
        // Start time, used only for the elapsed milliseconds in the success log.
        val started = System.currentTimeMillis()

        try {
            pw.c_2.a.f(
                "📂 [FileBrowserVM][EmbyPaging] load more start path=%s startIndex=%d total=%s fast=%s",
                request.path,
                request.index,
                request.total ?: "unknown",
                request.fast
            )
            // Fast requests run the fetch through EmbyPageTask on the IO dispatcher. Otherwise
            // getItems is called in the current context. Either way the result is cast to a Pair
            // of item list and nullable total.
            val page = (if (request.fast) {
                withContext(
                    Dispatchers.IO,
                    EmbyPageTask(
                        mediaRepository,
                        request.parentId,
                        argText as String,
                        request.index,
                        200,
                        request.sort.sortBy,
                        if (request.sort.direction == SortDirection.ascending) "Ascending" else "Descending",
                        null
                    )
                )
            } else {
                mediaRepository.getItems(
                    argText as String,
                    request.parentId,
                    false,
                    request.index,
                    200,
                    request.sort.sortBy,
                    if (request.sort.direction == SortDirection.ascending) "Ascending" else "Descending"
                )
            }) as Pair<*, *>
            val items = page.first as List<*>
            val total = page.second as Int?

            // Only apply the page while this request is still the current one for the shown path.
            if (viewModel.pagingRequest === request && pathState.value == request.path) {
                // Mutating the request lets the next load-more call continue from here. For
                // example, index 200 plus a 150-item page gives 350.
                request.index += items.size
                // A null total on this page keeps the previously known total.
                request.total = total ?: request.total
                // With a known total, more pages remain while index is below it. With no total, a
                // full page implies more: 200 items gives true and 150 gives false. An empty page
                // always ends paging.
                request.hasMore = if (!items.isEmpty()) {
                    val knownTotal = request.total
                    if (knownTotal != null) request.index < knownTotal else items.size >= 200
                } else {
                    false
                }
                // Ids already on screen are collected so that a page overlapping the current list
                // adds no duplicates.
                val existingIds = HashSet<Any?>()
                for (item in browseItems.value) {
                    existingIds.add(item.id)
                }
                val appended = ArrayList<FileItem>()
                for (item in FileBrowserViewModel.toFileItems(argC as MediaSourceEntity, mediaRepository, request.path, items)) {
                    if (!existingIds.contains(item.id)) {
                        appended.add(item)
                    }
                }
                // Builds a new list by concatenation and assigns it to the state.
                browseItems.value = browseItems.value + appended
                viewModel.hasMoreState.value = request.hasMore
                pw.c_2.a.f(
                    "📂 [FileBrowserVM][EmbyPaging] load more OK path=%s got=%d appended=%d nextIndex=%d total=%s hasMore=%s (%dms)",
                    request.path,
                    items.size,
                    appended.size,
                    request.index,
                    request.total ?: "unknown",
                    request.hasMore,
                    System.currentTimeMillis() - started
                )
            } else {
                // For a stale page nothing on the request or view model changes, and the fetched
                // items are discarded.
                pw.c_2.a.n(
                    "📂 [FileBrowserVM][EmbyPaging] stale page dropped path=%s current=%s",
                    request.path,
                    pathState.value
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than shown as a load failure, and finally still
            // clears the loading flag.
            throw e
        } catch (e: Exception) {
            pw.c_2.a.e(
                e,
                "📂 [FileBrowserVM][EmbyPaging] load more failed path=%s startIndex=%d",
                request.path,
                request.index
            )
            viewModel.errorMessage.value = "加载更多失败：" + (e.message ?: "未知错误")
        } finally {
            // Runs after success, a dropped page, an error or cancellation alike, so the loading
            // flag is always reset.
            loadingMoreState.value = false
        }
    }

    /**
     * The argument is cast per branch: to a CoroutineScope for 2 and 3, a ListScope for 5 and the
     * fallback, and b0.s1_2 for 1. Branches 0 and 4 ignore it.
     */
    override suspend fun invoke(scope: Any?) {
        when (branchId) {
            0 -> {
                val mapping = argC as f3.v_2
                val text = argText as String
                val manager = argB as r1_2
                // Nothing happens when the source returns null for this text and selection.
                val suggested = (payload as q_2).b(text, startTime) as b3.w0_2?
                if (suggested != null) {
                    // The packed Long is split into its high 32 bits and low 32 bits. Each half is
                    // mapped through mapping.h and the two are recombined. For example,
                    // 0x0000000300000007 maps the values 3 and 7.
                    val packed = suggested.a
                    val transformed = b3.n0_2.a(
                        mapping.h((packed shr 32).toInt()),
                        mapping.h((packed and 0xffffffffL).toInt())
                    )
                    // The result is applied only when it differs from the previous value and the
                    // manager still holds the same text with the same mapping. Otherwise the
                    // computed value is dropped.
                    if (!b3.w0_2.a(transformed, argA as b3.w0_2) &&
                        manager.n().a.A == text &&
                        mapping === manager.b
                    ) {
                        manager.c.invoke(r1_2.e(manager.n().a, transformed))
                        manager.x = b3.w0_2(transformed)
                    }
                }
            }

            1 -> {
                val spec = argB as b0.e_2
                val owner = argA as b0.j_2
                val state = argText as b0.t3_2
                // state.e is assigned first, then both values are built from owner and state and
                // handed to state.a together.
                state.e = b0.j_2.P1(owner, spec, startTime)
                val beforeFrame = af.q_2(owner, state, argC as vm.u1_2, scope as b0.s1_2)
                val afterFrame = androidx.work.impl.constraints.e_2(owner, state, spec, 1)
                state.a(beforeFrame, afterFrame)
            }

            2 -> {
                val source = argB as DanmakuSource
                val viewModel = argA as DanmakuViewModel
                val coroutineScope = scope as CoroutineScope
                val started = System.currentTimeMillis()
                val engine = viewModel.engine
                try {
                    // A missing engine ends in the error state through the catch below, like any
                    // other failure.
                    if (engine == null) {
                        throw IllegalStateException("播放器尚未就绪，请重试")
                    }
                    // Runs DanmakuEngineTask on the Default dispatcher before the loader runs.
                    withContext(Dispatchers.Default, DanmakuEngineTask(engine, null, 1))
                    pw.c_2.a.f(
                        "[TvDanmaku] load start source=%s title=%s",
                        source.name,
                        source.showTitle
                    )
                    (argC as suspend CoroutineScope.(DanmakuEngine) -> Unit).invoke(coroutineScope, engine)
                    // A cancelled load stops here, so the engine is never enabled or started after
                    // cancellation.
                    coroutineScope.ensureActive()
                    engine.load(emptyList(), true)
                    // The count is read while holding the lock on the engine's danmakus list.
                    val count = synchronized(engine.danmakus) {
                        engine.danmakus.size
                    }
                    // Zero loaded items counts as a failure, so the catch clears the engine and
                    // shows an error.
                    if (count <= 0) {
                        throw IllegalStateException("弹幕源没有有效弹幕或加载失败，请重试或选择其他来源")
                    }
                    viewModel.danmakuEnabled.set(true)
                    engine.applyConfig(viewModel.settings.config.value.copy(enabled = true))
                    engine.start()
                    viewModel.uiState.value = DanmakuLoadedState(source, count)
                    pw.c_2.a.f(
                        "[TvDanmaku] load complete count=%d enabled=true elapsedMs=%d",
                        count,
                        System.currentTimeMillis() - started
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // If the scope was cancelled meanwhile, this throws before the engine is
                    // cleared or an error state is set.
                    coroutineScope.ensureActive()
                    engine?.clear()
                    viewModel.uiState.value = DanmakuErrorState(e.message ?: "加载失败，请重试")
                    pw.c_2.a.e(e, "[TvDanmaku] load failed source=%s", source.name)
                }
            }

            3 -> {
                val uiState = (argC as DanmakuViewModel).uiState
                val query = argText as String
                val coroutineScope = scope as CoroutineScope
                val started = System.currentTimeMillis()
                pw.c_2.a.f("[TvDanmaku] search start %s", query)
                try {
                    // The stored request is passed to the search function, and its result replaces
                    // uiState only if the scope is still active.
                    val state = (argA as suspend (SearchRequest) -> SearchState).invoke(argB as SearchRequest)
                    coroutineScope.ensureActive()
                    uiState.value = state
                    pw.c_2.a.f(
                        "[TvDanmaku] search complete state=%s elapsedMs=%d",
                        state.javaClass.simpleName,
                        System.currentTimeMillis() - started
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // As in branch 2, a cancelled scope throws here, so no error state is written.
                    coroutineScope.ensureActive()
                    uiState.value = DanmakuErrorState(e.message ?: "搜索失败，请重试")
                    pw.c_2.a.e(e, "[TvDanmaku] search failed %s", query)
                }
            }

            // All of branch 4's work, including its own error handling, lives in loadMore.
            4 -> loadMore()

            5 -> {
                // Branch 5 switches to the main thread and hands the host, scope, view, adapter
                // and focus target to UiUpdateTask with final argument 2.
                withContext(
                    Dispatchers.Main,
                    UiUpdateTask(
                        startTime,
                        argText as ListHost,
                        scope as ListScope,
                        argA as RecyclerView,
                        argB as RowAdapter,
                        argC as FocusTarget,
                        null,
                        2
                    )
                )
            }

            else -> {
                // Any other branchId also switches to the main thread. It runs UiUpdateTask with
                // final argument 3, passing argA as a nullable Int and the two functions from argB
                // and argC.
                withContext(
                    Dispatchers.Main,
                    UiUpdateTask(
                        startTime,
                        argText as ListHost,
                        argA as Int?,
                        scope as ListScope,
                        argB as Function1<*, *>,
                        argC as Function1<*, *>,
                        null,
                        3
                    )
                )
            }
        }
    }
}
