/*
 * Drives a TV home screen by keeping two flows: heroState for the hero carousel selection and
 * rowsState for the row UI state. updateRows runs under a mutex: it refreshes hero candidates,
 * retrying when the hero state changed meanwhile. It then maps the sources to ListRows on the
 * mapper's dispatcher and publishes a success, idle or error state. loadSourceDetails fetches one
 * source's categories and merges each category row into `rows` through upsertRow, which drops
 * results whose generation no longer equals currentGeneration. publishHeroState is the one writer
 * of hero state and re-arms a 10-second rotation job, while bindTo applies rowsFlow changes to a
 * fragment's adapter while its view is started.
 */
package app.home2

import android.os.Debug
import androidx.leanback.widget.ListRow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.melnenia.ContinueWatchingMapper
import app.compose.pipeline.MediaCoroutine
import app.items.UnifiedItem
import com.garretec.tv.ui.home.HomeFragment
import android.view.View
import app.home.TmdbImageCache
import app.home.HomeAggregator
import app.di.factories.HeroSwitcher
import app.emby2.CategoriesLoader
import app.emby2.CategoryItemsLoader
import app.emby2.ResumeSync
import app.media7.RecommendationRepository
import app.melnenia.EmbyUserDataSync
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 首页 ViewModel：加载 Emby 分类 Row、维护 Hero 轮播状态，
 * 并把映射结果发布为 HomeScreen 使用的 UiState。
 */
class HomeViewModel(
    val repository: HomeAggregator,
    val dispatchers: HomeRowBuilder,
    val contentRepository: ContinueWatchingMapper,
    val sourceRepository: RecommendationRepository,
    private val fetchCategories: CategoriesLoader,
    private val fetchItems: CategoryItemsLoader,
    val mediaSourceDao: MediaSourceDao,
    private val libraryRepository: HeroMediaLoader,
    val imageCache: TmdbImageCache,
    private val resumeSource: ResumeSync?,
    @JvmField val sessionStore: EmbyUserDataSync,
) : ViewModel() {
    @JvmField val switchTimeoutMs = 5000L
    /**
     * Pause that withRetry waits before its single second attempt.
     */
    private val retryDelayMs = 2000L
    /**
     * Baseline for the sinceViewModelCreatedMs figure logged by logFirstRows.
     */
    private val createdAtMs = System.currentTimeMillis()
    /**
     * Lets logFirstRows log only once and keeps scheduleRefresh inert until the first rows were
     * published.
     */
    private var firstRowsLogged = false
    private var refreshJob: Job? = null
    /**
     * Start time of the last refresh launched by scheduleRefresh, checked against a 60-second
     * minimum gap.
     */
    private var lastRefreshMs = 0L
    private var resumeSyncJob: Job? = null
    /**
     * Time of the last resume sync launch; non-forced calls within 60 seconds of it are skipped.
     */
    private var lastResumeSyncMs = 0L
    /**
     * The one pending rotation countdown; publishHeroState cancels or replaces it, and onCleared
     * cancels it.
     */
    private var heroRotationJob: Job? = null
    /**
     * Emby category rows, unique per sourceId and categoryId; each upsert builds a new list
     * instead of changing the old one.
     */
    @JvmField var rows: List<HomeRowState> = listOf()
    /**
     * Last mapper output, handed back into the next mapSourcesToRows call.
     */
    @JvmField var previousRows: List<ListRow>? = null
    @JvmField var previousHeroRows: List<*> = listOf<Any>()
    @JvmField var heroCandidates: List<*> = listOf<Any>()
    /**
     * Results tagged with any other generation are discarded by isCurrentGeneration.
     */
    @JvmField var currentGeneration = 0L
    /**
     * Serializes updateRows so two mappings never interleave their hero and row publications.
     */
    private val updateMutex = Mutex()
    @JvmField var loadJob: Job? = null
    /**
     * Cleared whenever setMode moves the hero generation forward.
     */
    @JvmField var pendingHeroId: String? = null
    /**
     * Starts with no candidates, no active or pending key, generation 0, hero focus, page not
     * visible, status EMPTY and paused for HIDDEN until setHeroActive(true) changes visibility.
     */
    @JvmField val heroState = MutableStateFlow(
        HomeHeroState(
            emptyList<Any>(),
            HomeHeroSelection(
                emptyList<Any>(),
                null,
                null,
                0L,
                FocusArea.HERO,
                false,
                HeroStatus.EMPTY,
                setOf(HomeLayer.HIDDEN),
            ),
        ),
    )
    /** Hero Compose 读取入口，只暴露只读 StateFlow，防止 UI 直接改状态。 */
    val heroFlow: StateFlow<HomeHeroState> = heroState.asStateFlow()
    /**
     * Starts as Loading; bindTo has no branch for it, so nothing is drawn until another state
     * arrives.
     */
    @JvmField val rowsState = MutableStateFlow<HomeUiState>(HomeLoadingState.Loading)
    // 首页 Row 的只读 UiState。
    val rowsFlow: StateFlow<HomeUiState> = rowsState.asStateFlow()
    @JvmField var switchJob: Job? = null
    /** Hero 切换控制器，切换请求转给 requestHeroSwitch。 */
    val heroSwitcher = HeroSwitcher(
        stateFlow = heroFlow,
        onHeroSwitchRequested = ::requestHeroSwitch,
    )

    /**
     * All four loaders run in viewModelScope, so they end when the ViewModel is cleared.
     */
    init {
        // kick-off: launch coroutines to load data without blocking
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 0))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 1))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 2))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 4))
    }

    /**
     * Source ids used by resumeSync, which does nothing while the list is empty.
     */
    @JvmField var sources: List<String> = listOf()
    /** Set while HomeViewModelCoroutine kind 0 observes the library; an explicit load is skipped then. */
    @JvmField var released = false
    /** Wall-clock time of the last resume refresh; HomeRefreshRunnable throttles on switchTimeoutMs. */
    @JvmField var unusedCounterMs = 0L

    /**
     * Other jobs live in viewModelScope, which is cancelled on clear; the rotation job is
     * cancelled explicitly as well.
     */
    override fun onCleared() {
        heroRotationJob?.cancel()
    }

    /** 切换 Hero/列表模式；列表模式下存在待切换项时作废当前代际。 */
    fun setMode(mode: FocusArea) {
        // Example: at generation 3 with active "a" and pending "b", switching to LIST clears the
        // pending key, sets generation 4 and status READY, and adds the LOADING pause reason
        // before the LIST reason is applied.
        val value = heroState.value
        val current = value.selection
        // Only this branch changes the generation; the other modes keep the selection as it is.
        val base = if (mode == FocusArea.LIST && current.activeKey != null && current.pendingKey != null) {
            current.copy(
                pendingKey = null,
                generation = current.generation + 1L,
                status = HeroStatus.READY,
                pauseReasons = current.pauseReasons + HomeLayer.LOADING,
            )
        } else {
            current
        }
        // The LIST pause reason follows the mode, so it is set on entering LIST and cleared when
        // leaving it.
        val adjusted = base.copy(mode = mode).withPauseReason(HomeLayer.LIST, mode == FocusArea.LIST)
        val newGeneration = adjusted.generation
        val previousGeneration = current.generation
        // A changed generation means a pending switch was abandoned, so the stored pending id is
        // dropped too.
        if (newGeneration != previousGeneration) {
            pendingHeroId = null
            Timber.i(
                "[HomeHeroState] list freeze invalidated pending=%s active=%s generation=%d->%d",
                current.pendingKey,
                adjusted.activeKey,
                previousGeneration,
                newGeneration,
            )
        }
        // Candidates stay unchanged; only the selection is replaced.
        publishHeroState(value.copy(selection = adjusted), "mode")
    }

    /** 按原因暂停或恢复 Hero 轮播。 */
    fun setPaused(reason: HomeLayer, paused: Boolean) {
        val value = heroState.value
        // The reason text only labels the log line.
        publishHeroState(value.copy(selection = value.selection.withPauseReason(reason, paused)), "pause:$reason:$paused")
    }

    /** 页面可见性变化时更新 Hero 状态；变为可见且无当前项时选中第一个候选。 */
    fun setHeroActive(visible: Boolean) {
        val value = heroState.value
        var selection = value.selection
        // Unchanged visibility leaves the selection equal, and publishHeroState then returns
        // without work.
        if (visible != selection.isPageVisible) {
            // Bumping the generation invalidates any pending switch started before the visibility
            // change, and the HIDDEN reason follows the new visibility.
            selection = selection.copy(
                pendingKey = null,
                generation = selection.generation + 1L,
                isPageVisible = visible,
                pauseReasons = selection.pauseReasons + HomeLayer.LOADING,
            ).withPauseReason(HomeLayer.HIDDEN, !visible)
            val candidateKeys = selection.candidateKeys
            // A page that becomes visible with candidates but no active item starts on the first
            // candidate.
            if (visible && selection.activeKey == null && candidateKeys.isNotEmpty()) {
                selection = selection.applyActiveKey(candidateKeys.first())
            }
        }
        publishHeroState(value.copy(selection = selection), "visibility")
    }

    /**
     * 启动续播同步；非强制调用在 60 秒内只触发一次。
     */
    fun resumeSync(reason: String, force: Boolean) {
        // Without a ResumeSync the call is a no-op.
        val store = resumeSource ?: return
        val currentSources = sources
        if (currentSources.isEmpty()) return
        val now = System.currentTimeMillis()
        if (!force) {
            val sinceLastMs = now - lastResumeSyncMs
            // Example: a non-forced call 45 000 ms after the last sync is logged and skipped;
            // force bypasses this check.
            if (sinceLastMs < 60_000L) {
                Timber.d("[EmbyResume] throttled reason=%s sinceLastMs=%d", reason, sinceLastMs)
                return
            }
        }
        // The timestamp is taken before the launch, so a sync that later fails still counts toward
        // the throttle.
        lastResumeSyncMs = now
        // Only one sync runs at a time; a newer request cancels the older one.
        resumeSyncJob?.cancel()
        Timber.i("[EmbyResume] 触发继续观看同步 reason=%s sources=%d", reason, currentSources.size)
        resumeSyncJob = viewModelScope.launch {
            // Runs with the source list captured above, so later changes to `sources` do not
            // affect this run.
            MediaCoroutine(currentSources, store, reason, 21).invoke(this)
        }
    }

    // ===== 核心加载逻辑 =====

    fun requestHeroSwitch(key: String) {
        // Entry point for both HeroSwitcher and the rotation timer; it applies the key to the
        // current selection.
        val value = heroState.value
        publishHeroState(value.copy(selection = value.selection.applyActiveKey(key)), "switch")
    }

    /** 发布新的 Hero 状态，并按需重建轮播计时。 */
    fun publishHeroState(state: HomeHeroState, reason: String) {
        val previous = heroState.value
        // An equal state changes nothing: no log line and no timer change.
        if (state == previous) return
        val previousSelection = previous.selection
        heroState.value = state
        // When the flow already holds something else, the later publication handles the timer and
        // this call stops.
        if (heroState.value != state) {
            Timber.d("[HomeHeroState] timer reconciliation delegated to nested publication reason=%s", reason)
            return
        }
        val selection = state.selection
        Timber.i(
            "[HomeHeroState] reason=%s candidates=%d active=%s pending=%s generation=%d mode=%s visible=%s pause=%s status=%s",
            reason,
            state.candidates.size,
            selection.activeKey,
            selection.pendingKey,
            selection.generation,
            selection.mode,
            selection.isPageVisible,
            selection.pauseReasons,
            selection.status,
        )
        // Example: a candidate refresh that keeps active "a" while rotation stays allowed keeps
        // the running countdown instead of restarting the 10 seconds.
        val canKeepCurrentTimer = selection.canRotate() &&
            previousSelection.canRotate() &&
            selection.activeKey == previousSelection.activeKey &&
            heroRotationJob?.isActive == true
        if (canKeepCurrentTimer) return
        // 取消旧轮播 Job 后按新状态重建。
        heroRotationJob?.cancel()
        heroRotationJob = null
        // With rotation not allowed, the old job is gone and none replaces it.
        if (selection.canRotate()) {
            Timber.i("[HomeHeroState] rotation armed intervalMs=%d active=%s", 10_000L, selection.activeKey)
            // After 10 seconds it switches to the next key of the selection captured when the
            // timer was armed; that switch publishes again and re-arms, which keeps the carousel
            // cycling.
            heroRotationJob = viewModelScope.launch {
                delay(10_000L)
                selection.nextActiveKey()?.let { requestHeroSwitch(it) }
            }
        }
    }

    /** 首批 Row 发布后启动刷新，且两次刷新至少间隔 60 秒。 */
    fun scheduleRefresh() {
        // Refreshes only start after the first rows were logged.
        if (!firstRowsLogged) return
        val now = System.currentTimeMillis()
        val running = refreshJob?.isActive == true
        // A running refresh or one started under 60 seconds ago suppresses this request.
        if (running || now - lastRefreshMs < 60_000L) return
        lastRefreshMs = now
        refreshJob = viewModelScope.launch {
            refreshHomeContent()
        }
    }

    /** 记录首批 Row 发布耗时和内存快照，用于排查首页冷启动体感问题。 */
    fun logFirstRows(rows: Int) {
        if (firstRowsLogged) return
        firstRowsLogged = true
        val runtime = Runtime.getRuntime()
        // Debug.getPss reports kilobytes, so dividing by 1024 gives megabytes; -1 is logged if the
        // call throws.
        val pssMb = runCatching { Debug.getPss() / 1024 }.getOrDefault(-1L)
        Timber.i(
            "[HomeFirstRows] rows=%d sinceViewModelCreatedMs=%d heapUsedMb=%d pssMb=%d",
            rows,
            System.currentTimeMillis() - createdAtMs,
            (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024),
            pssMb,
        )
        scheduleRefresh()
    }

    /** 校验异步结果仍属于当前首页代际。 */
    fun isCurrentGeneration(expected: Long, sourceId: String, stage: String): Boolean {
        // A mismatch means the home data moved on while this result was being loaded.
        val matched = expected == currentGeneration
        if (!matched) {
            Timber.w("[HomeVM][EmbyRows] Drop stale result generation=$expected current=$currentGeneration sourceId=$sourceId stage=$stage")
        }
        return matched
    }

    /** 替换同一 Source 下同名的 Row 并追加到末尾。 */
    private fun upsertRow(row: HomeRowState, expected: Long) {
        if (!isCurrentGeneration(expected, row.sourceId, "row:${row.categoryId}")) return
        // Example: rows [A/1, A/2, B/1] with a new A/1 become [A/2, B/1, A/1], so a replaced row
        // moves to the end.
        val updated = rows.filterNot { it.sourceId == row.sourceId && it.categoryId == row.categoryId }
        rows = updated + row
        // Outside the success state the rows are only kept, and the next success state built by
        // updateRows includes them.
        publishRows()
    }

    /** 已处于 Success 状态时，把最新 Emby Row 写入 UiState。 */
    fun publishRows() {
        // Only a success state takes the new Emby rows; loading, idle and error states stay as
        // they are.
        val value = rowsState.value
        if (value is HomeSuccessState) {
            rowsState.value = value.copy(embyRows = rows)
        }
    }

    /** 在互斥锁内刷新 Hero 候选并映射首页 Row，然后发布 UiState。 */
    suspend fun updateRows(sources: List<UnifiedItem>) {
        Timber.d("[HomeVM] updateRows called with ${sources.size} items")

        // 1. 使用 Mutex 防止多路并发竞态
        updateMutex.withLock {
            try {
                val startTime = System.currentTimeMillis()

                // 2. 刷新 Hero 候选，未生效时最多重试 2 次
                var attempt = 0
                while (true) {
                    // Snapshot used to detect whether the hero state changed while the loader ran.
                    val currentHero = heroState.value
                    // Passes the candidates for the active and pending keys, with nulls dropped.
                    val candidates = libraryRepository.loadHeroItems(
                        sources,
                        listOfNotNull(
                            currentHero.candidate(currentHero.selection.activeKey),
                            currentHero.candidate(currentHero.selection.pendingKey),
                        ),
                    )
                    // Comparing and publishing together on the main thread keeps the check and the
                    // write from being split by another main-thread update.
                    val applied = withContext(Dispatchers.Main.immediate) {
                        if (heroState.value != currentHero) {
                            false
                        } else {
                            publishHeroState(currentHero.withCandidates(candidates), "candidates")
                            true
                        }
                    }
                    if (applied) break
                    // At most three attempts; after a third miss the old candidates stay and the
                    // warning reports retries=2.
                    if (attempt < 2) {
                        attempt += 1
                        continue
                    }
                    Timber.w("[HomeHeroState] candidate refresh skipped after retries=%d; keeping current hero", attempt)
                    break
                }
                val heroDoneTime = System.currentTimeMillis()

                // 3. Mapper 计算阶段
                val (newRows, diffResult) = withContext(dispatchers.mappingDispatcher) {
                    dispatchers.mapSourcesToRows(sources, heroSwitcher, previousRows)
                }
                // Stored even when empty, so the next mapping starts from this output.
                previousRows = newRows
                Timber.d("[HomeVM] Mapper returned ${newRows.size} rows")
                val now = System.currentTimeMillis()
                val totalDuration = now - startTime
                // Timings are logged only for passes of 300 ms or more.
                if (totalDuration >= 300L) {
                    Timber.i(
                        "[HomeRowsPublish] heroMs=%d heroRetries=%d mapperMs=%d totalMs=%d",
                        heroDoneTime - startTime,
                        attempt,
                        now - heroDoneTime,
                        totalDuration,
                    )
                }

                // 4. 数据推送 UI 阶段
                if (newRows.isEmpty()) {
                    Timber.w("[HomeVM] No rows generated, set to Empty state")
                    rowsState.value = HomeLoadingState.Idle
                } else {
                    Timber.i("[HomeVM] Updating UI state with ${newRows.size} rows")
                    // The success state also carries the current previousHeroRows, heroCandidates
                    // and Emby rows.
                    rowsState.value = HomeSuccessState(newRows, diffResult, previousHeroRows, heroCandidates, rows)
                }
                // Called after every publication, including an empty one; only the first call logs
                // and schedules a refresh.
                logFirstRows(newRows.size)
            } catch (e: CancellationException) {
                // 重要：必须重新抛出 CancellationException，否则无法支持竞态取消
                throw e
            } catch (e: Exception) {
                // Any non-cancellation failure replaces the row state with an error state and
                // leaves the lock released normally.
                Timber.e(e, "[HomeVM] Error in updateRows")
                // 发生异常时给出错误提示
                rowsState.value = HomeErrorState("首页加载失败，请重试")
            }
        }
    }

    /**
     * 拉取指定数据源的 Emby 分类，再并发构建各分类 Row。
     */
    private suspend fun loadSourceDetails(
        source: MediaSourceEntity,
        expectedGeneration: Long,
    ) {
        try {
            Timber.i("[HomeVM][EmbyRows] Fetch categories generation=$expectedGeneration sourceId=${source.id} name=${source.name}")
            // A failed or timed-out fetch is tried once more after retryDelayMs; a second failure
            // reaches the catches below.
            val categories = withRetry("categories sourceId=${source.id}") {
                fetchCategories.fetchCategories(source.id)
            }
            // Categories fetched for an older generation are dropped before any row request
            // starts.
            if (!isCurrentGeneration(expectedGeneration, source.id, "categories")) return
            Timber.i("[HomeVM][EmbyRows] Loaded ${categories.size} categories generation=$expectedGeneration sourceId=${source.id}")
            // Waits until every category job finishes; each row is merged as soon as it arrives,
            // and a null row is skipped.
            coroutineScope {
                categories.forEach { category ->
                    launch {
                        fetchItems.fetchCategoryRow(source, category)?.let { upsertRow(it, expectedGeneration) }
                    }
                }
            }
        } catch (error: TimeoutCancellationException) {
            Timber.e(error, "[HomeVM][EmbyRows] Timeout source generation=$expectedGeneration sourceId=${source.id} name=${source.name}")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.e(error, "[HomeVM][EmbyRows] Failed source generation=$expectedGeneration sourceId=${source.id} name=${source.name}")
        }
    }

    /** 超时或失败时等待后重试一次，取消直接抛出。 */
    private suspend fun <T> withRetry(
        tag: String,
        block: suspend () -> T,
    ): T {
        // Catch order matters: timeouts retry, other cancellations propagate, and any other
        // exception retries. The second attempt's errors go to the caller.
        return try {
            block()
        } catch (e: TimeoutCancellationException) {
            Timber.w(e, "[HomeVM][EmbyRows] %s timed out, retry once after %dms", tag, retryDelayMs)
            delay(retryDelayMs)
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[HomeVM][EmbyRows] %s failed, retry once after %dms", tag, retryDelayMs)
            delay(retryDelayMs)
            block()
        }
    }

    /** Publishes one Emby category row state (loading, success or error) of [generation]. */
    fun publishRowState(row: HomeRowState, generation: Long) = upsertRow(row, generation)

    /** Runs [block] with one retry after a timeout or failure; [tag] names it in the log. */
    suspend fun <T> runLogged(tag: String, block: suspend () -> T): T = withRetry(tag, block)

    /**
     * Renders the rows into [fragment] while its view is started: the library rows replace the
     * adapter's rows (diffed), then the continue-watching, recommendation, Emby library and Emby
     * category sections are laid over them. A state already rendered (same instance) is skipped.
     */
    suspend fun bindTo(fragment: HomeFragment) {
        // Last rendered state for this call; it survives lifecycle restarts so a re-emitted
        // instance is skipped.
        var rendered: HomeUiState? = null
        // Collection stops below STARTED and restarts from the flow's current value when the view
        // starts again.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            rowsFlow.collect { state ->
                if (state === rendered) return@collect
                val previous = rendered as? HomeSuccessState
                if (state is HomeSuccessState) {
                    // Rows are compared by equality; with no earlier success state the rows count
                    // as changed.
                    val rowsChanged = previous?.rows != state.rows
                    if (rowsChanged) {
                        fragment.rowsAdapter.setItems(state.rows, fragment.itemDiffCallback)
                    }
                    // A section is redrawn when the base rows changed (setItems dropped it) or its
                    // own list changed.
                    if (rowsChanged || previous?.continueWatchingItems != state.continueWatchingItems) {
                        fragment.updateContinueWatchingRow(state.continueWatchingItems as List<Nothing>)
                    }
                    if (rowsChanged || previous?.recommendationItems != state.recommendationItems) {
                        fragment.updateRecommendationRow(state.recommendationItems as List<Nothing>)
                    }
                    if (rowsChanged || previous?.embyCategoryRows != state.embyCategoryRows) {
                        fragment.updateEmbyLibraryRow(state.embyCategoryRows as List<Nothing>)
                        fragment.renderEmbyCategoryRows(state.embyCategoryRows)
                    }
                    // The empty hint follows the adapter size after all sections were applied.
                    fragment.emptyHint?.visibility = if (fragment.rowsAdapter.size() == 0) View.VISIBLE else View.GONE
                } else if (state === HomeLoadingState.Idle) {
                    // No rows at all: the adapter is emptied and the empty hint shows.
                    fragment.rowsAdapter.setItems(emptyList<ListRow>(), fragment.itemDiffCallback)
                    fragment.emptyHint?.visibility = View.VISIBLE
                } else if (state is HomeErrorState) {
                    Timber.w("[Home][Render] error state message=%s", state.message)
                }
                // Every handled state, including errors, becomes the reference for the next
                // comparison.
                rendered = state
            }
        }
    }

    /**
     * Static wrappers that expose the suspend functions to Java callers.
     */
    companion object {
        /** Java entry of the row collector (HomeDataCollector kind 0). */
        @JvmStatic
        suspend fun updateRows(viewModel: HomeViewModel, items: List<UnifiedItem>) = viewModel.updateRows(items)

        /** Java entry of the Emby row loaders: categories of one source, then their rows. */
        @JvmStatic
        suspend fun fetchSourceCategories(viewModel: HomeViewModel, source: MediaSourceEntity, generation: Long) =
            viewModel.loadSourceDetails(source, generation)
    }
}
