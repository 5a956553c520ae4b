/*
 * Turns a time-sorted list of danmaku entries into per-frame screen rows for a player overlay.
 * loadItems fills the timeline under the mutex. show starts a ticker coroutine on
 * Dispatchers.Default that extrapolates the playback position from the last position, its uptime
 * and the speed, then calls updateFromPosition. That method builds rows under the same mutex and
 * publishes them with stats on the state flow. buildRows keeps activeItems as the on-screen set:
 * it drops expired entries, frees their tracks, places new ones from a 5 s-before to 2 s-after
 * window, then moves scrolling ones by elapsed time. seekSerialized, updateSettings and clear
 * reset that set so placement restarts from the new position.
 */
package app.danmaku

import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.util.LruCache
import androidx.media3.common.s2
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * 弹幕引擎：管理弹幕时间线、轨道分配和逐帧位置计算，通过状态流输出渲染行。
 */
class DanmakuEngine(
    private var player: s2,
    private val scope: CoroutineScope
) {
    /**
     * SCROLL_DURATION_MS is how long top and bottom entries stay. DANMAKU_SPEED_FACTOR turns the
     * user speed into pixels per second: speed 1 at playback rate 1 moves 150 px each second, and
     * rate 2 moves 300 px.
     */
    companion object {
        /** 固定弹幕显示时长 */
        private const val SCROLL_DURATION_MS = 5000L

        /** 弹幕速度系数 */
        private const val DANMAKU_SPEED_FACTOR = 150f

        /**
         * Multiplied by a size argument and drawFontScale (2.5) to get the Paint text size, so a
         * size of 1 draws at 22 × 1 × 2.5 = 55 px.
         */
        private const val DEFAULT_FONT_SIZE_RATIO = 22
    }

    /**
     * Changed only inside the mutex. loadItems re-sorts it by timeMs after every insert, so
     * findIndex can binary-search it and the scan in buildRows can stop at the first entry past
     * the window.
     */
    private val timeline = ArrayList<ResolvedInput>()
    /**
     * Lower bound of the per-frame scan, kept within 0..timeline.size. It moves forward as the
     * position advances and is recomputed by findIndex on seek, load or a backward jump.
     */
    private var index = 0             // 当前时间线位置索引
    private var drawFontScale = 2.5f

    /**
     * On-screen entries keyed by id; each holder carries its track, current x and measured width.
     * activeIds is changed in the same places so membership checks during placement stay cheap.
     */
    private val activeItems = ConcurrentHashMap<String, EpisodeViewHolder>()
    private val activeIds = ConcurrentHashMap.newKeySet<String>()
    /**
     * Holds at most 1000 widths, keyed as described in measureWidth. Every access is wrapped in
     * synchronized(widthCache).
     */
    private val widthCache = LruCache<Long, Float>(1000)
    /**
     * Shared by width and line-height measurement, which both overwrite textSize. Each use
     * therefore sets the size and reads the result inside one synchronized(paint) block.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT }
    /**
     * Serializes seek resets, timeline loads, row building and track reallocation, which all touch
     * timeline, index, activeItems and the track arrays.
     */
    private val mutex = Mutex()
    private val mutableState = MutableStateFlow(ScrapeState())
    val state: StateFlow<ScrapeState> = mutableState.asStateFlow()
    /**
     * Swapped whole by updateSettings; buildRows reads one snapshot per frame so all its values
     * come from the same settings.
     */
    private val settingsRef = AtomicReference(DanmakuSettings.DEFAULT)
    /**
     * Gates both the ticker loop and row building; hide clears it and show sets it.
     */
    private val shown = AtomicBoolean(false)
    private var tickerJob: Job? = null

    // ====== 跨线程共享状态 ======
    @Volatile private var screenWidth = 0
    /**
     * Zero means the size is still unknown, in which case updateFromPosition and buildRows return
     * before doing any work.
     */
    @Volatile private var screenHeight = 0

    private var lastRowCount = 0
    private var lastTickUptimeMs = 0L
    private var loadedCount = 0
    private var lastLoadDurationMs = 0L
    private var lastThrottledLogMs = 0L  // 上次节流日志输出时间
    private var updateCount = 0L
    @Volatile private var lastSeekUptimeMs = 0L
    private var lastTimelineSize = 0

    // ====== 性能统计（累计/最大耗时，ms） ======
    private var tickCount = 0L
    private var tickTotalMs = 0L
    private var tickMaxMs = 0L
    private var fetchTotalMs = 0L
    private var fetchMaxMs = 0L
    private var emitTotalMs = 0L
    private var emitMaxMs = 0L
    private var lockWaitTotalMs = 0L
    private var lockWaitMaxMs = 0L
    private var slowTickCount = 0L
    private var renderTotalMs = 0L
    private var renderMaxMs = 0L
    private var collectTotalMs = 0L
    private var collectMaxMs = 0L
    private var cleanupTotalMs = 0L
    private var cleanupMaxMs = 0L
    private var placeTotalMs = 0L
    private var placeMaxMs = 0L
    private var lastProfileLogMs = 0L
    private var profileStartMs = 0L

    /**
     * Long.MIN_VALUE marks that no frame has been built since the last reset; seekSerialized puts
     * it back.
     */
    private var lastFramePositionMs = Long.MIN_VALUE
    /**
     * 33 ms between frame starts is about 30 frames per second. The ticker subtracts each frame's
     * own cost from this wait.
     */
    private var tickIntervalMs = 33L
    /**
     * These collections are reused across frames: buildRows clears releasedTracks and expiredIds
     * at the start of each pass instead of allocating new ones.
     */
    private val releasedTracks = ArrayList<Pair<Int, DanmakuRow>>()
    private val expiredIds = ArrayList<String>()
    /**
     * Maps the ids of scrolling entries that already left the screen to their timeMs. Without it,
     * an entry still inside the 5 s collection window would be placed again after it scrolled off.
     */
    private val finishedScrollIds = HashMap<String, Long>()
    private val minTickIntervalMs = 33L

    // ====== 轨道状态（复用数组，避免每帧分配） ======
    private var scrollTracks = BooleanArray(20)   // 滚动轨道
    private var topTracks = BooleanArray(5)       // 顶部固定轨道
    private var bottomTracks = BooleanArray(5)    // 底部固定轨道
    /**
     * Each capacity matches its array's size. updateLineOccupancy only ever replaces an array with
     * a larger one.
     */
    private var scrollCapacity = 20
    private var topCapacity = 5
    private var bottomCapacity = 5

    /**
     * Scales both the ticker's position extrapolation and the scroll distance per second.
     */
    @Volatile private var playbackSpeed = 1.0f

    // ====== 播放器状态 ======
    @Volatile private var isPlaying = false
    /**
     * The ticker extrapolates the current position from this pair, and updateFromPosition rewrites
     * both on every published frame.
     */
    @Volatile private var lastPositionMs = 0L           // 上次播放位置
    @Volatile private var lastPositionUptimeMs = 0L     // 上次位置记录时间
    private val playerListener = PlayerListener(this, player)

    /**
     * Registers the listener and seeds the cached playing flag, position, uptime and speed before
     * any tick reads them.
     */
    init {
        player.c0(playerListener)
        isPlaying = player.R()
        lastPositionMs = player.p0()
        lastPositionUptimeMs = SystemClock.uptimeMillis()
        playbackSpeed = player.i().a
        AppLog.i("[DanmakuEngine] V3.3 Initialized, player.isPlaying=$isPlaying, listener registered")
    }

    /** 在锁内清除所有现用弹幕 */
    private suspend fun clearSerialized() {
        mutex.withLock {
            clearActive()
        }
    }

    /** 在锁内计算当前位置的渲染行 */
    private suspend fun buildRowsSerialized(positionMs: Long): List<MediaRow>? =
        mutex.withLock {
            buildRows(positionMs)
        }

    /**
     * seek 后重置：在主线程读取播放位置，清除现用弹幕，并用二分查找重新定位索引。
     */
    suspend fun seekSerialized() {
        // The position is read on the main thread before the lock is taken, so the mutex is never
        // held across the thread switch.
        val positionMs = withContext(Dispatchers.Main) { player.p0() }
        mutex.withLock {
            val clearedCount = activeItems.size
            // Empties the published rows first so observers stop drawing old entries while the
            // reset runs.
            mutableState.value = ScrapeState()
            clearActive()
            lastFramePositionMs = Long.MIN_VALUE
            // Points the scan at the first entry at or after the new position. Entries from the
            // five seconds before a seek are therefore not collected again.
            index = findIndex(positionMs)
            AppLog.d("[DanmakuEngine] Seek reset serialized: position=%dms, index=%d, cleared=%d, timeline=%d, tickerActive=%s",
                positionMs, index, clearedCount, timeline.size, tickerJob?.isActive)
        }
    }

    /**
     * 按播放位置计算渲染行，并连同统计信息发布到状态流。
     */
    suspend fun updateFromPosition(positionMs: Long) {
        if (!shown.get() || screenWidth == 0 || screenHeight == 0) return

        // Rebasing here means the next tick extrapolates from this frame's position rather than
        // from an older one.
        lastPositionMs = positionMs
        lastPositionUptimeMs = SystemClock.uptimeMillis()

        val rows = withContext(Dispatchers.Default) { buildRowsSerialized(positionMs) }

        // 状态已变化则抛弃结果
        if (rows == null || !shown.get()) return

        // The rows are published together with a stats snapshot. The timeline size is read under
        // the lock again because loadItems may have changed it since the build.
        mutableState.value = ScrapeState(
            rows,
            DanmakuStats(
                loadedCount,
                rows.size,
                mutex.withLock { timeline.size },
                lastLoadDurationMs,
                ++updateCount,
                System.currentTimeMillis(),
                SystemClock.uptimeMillis(),
                playbackSpeed,
                isPlaying,
                lastPositionUptimeMs
            )
        )
    }

    /** 节流日志：每秒最多输出一次 */
    private fun throttledLog(message: String) {
        val now = System.currentTimeMillis()
        // Uses wall-clock time, so at most one message passes per 1000 ms and the rest are
        // dropped.
        if (now - lastThrottledLogMs >= 1000) {
            AppLog.d(message)
            lastThrottledLogMs = now
        }
    }

    /**
     * 把弹幕写入时间线；isAppend 为 false 时先清空原时间线。
     */
    suspend fun loadItems(items: List<ResolvedInput>, isAppend: Boolean) {
        // The sort uses sortBy, which is stable, so appended entries with an equal timeMs keep
        // their insertion order after existing ones.
        withContext(Dispatchers.Default) {
            val loadStart = SystemClock.uptimeMillis()
            mutex.withLock {
                if (!isAppend) timeline.clear()
                timeline.addAll(items)
                timeline.sortBy { it.timeMs }
                // Re-aims the scan at the last known position, because inserting and re-sorting
                // can shift any stored index.
                index = findIndex(lastPositionMs)
            }
            // Holds only the size of the latest batch, even when appending, and is written outside
            // the lock.
            loadedCount = items.size
            lastLoadDurationMs = SystemClock.uptimeMillis() - loadStart
        }
    }

    /** 清除：在主线程发起，清除现用弹幕并发布空状态 */
    fun clear() {
        AppLog.i("[DanmakuEngine] clear() called")
        // Clears under the mutex, then empties the state, so a frame built concurrently cannot
        // reintroduce rows between those steps.
        scope.launch(Dispatchers.Main) {
            clearSerialized()
            mutableState.value = ScrapeState()
        }
    }

    /**
     * 清除所有现用弹幕槽，并复用轨道数组。
     */
    fun clearActive() {
        // Takes no lock itself; clearSerialized and seekSerialized call it while holding the
        // mutex. The track arrays keep their size and are only reset to free.
        activeItems.clear()
        activeIds.clear()
        finishedScrollIds.clear()
        if (scrollTracks.isNotEmpty()) scrollTracks.fill(false)
        if (topTracks.isNotEmpty()) topTracks.fill(false)
        if (bottomTracks.isNotEmpty()) bottomTracks.fill(false)
    }

    /**
     * 每帧调用的热路径：基于当前播放位置淘汰过期弹幕、分配轨道、更新位置，并生成渲染行。
     *
     * @param positionMs 当前播放位置（毫秒）
     * @return 未显示或屏幕尺寸未知时为 null
     */
    fun buildRows(positionMs: Long): List<MediaRow>? {
        // Returning null makes updateFromPosition skip publishing. A disabled setting instead
        // returns an empty list, which publishes no rows.
        if (!shown.get() || screenWidth == 0 || screenHeight == 0) return null
        val settings = settingsRef.get()
        if (!settings.enabled) return emptyList()

        val currentSpeed = playbackSpeed
        val fontScale = settings.fontScale
        val scrollSpeed = settings.speed
        val maxCount = settings.maxCount
        val showScroll = settings.showScroll
        val showTop = settings.showTop
        val showBottom = settings.showBottom

        if (lastFramePositionMs != Long.MIN_VALUE) {
            val elapsed = (positionMs - lastFramePositionMs).coerceIn(0L, 200L)
        }
        // Every frame records its position here.
        lastFramePositionMs = positionMs

        // 计算区域和行数
        val (areaTop, areaBottom) = computeArea(settings)
        // For example, an area of 1080 px with an 80 px line height gives 13 lines; a user limit
        // of 20 leaves min(13, 20, 50) = 13 scroll lines. Both limits are at least 1.
        val maxLinesFromArea = ((areaBottom - areaTop) / lineHeight(fontScale, settings.lineSpacing)).toInt().coerceAtLeast(1)
        val maxLinesFromUser = settings.maxLines.coerceAtLeast(1)
        val maxScrollLines = maxLinesFromArea.coerceAtMost(maxLinesFromUser.coerceAtMost(50))

        // At position 60000 ms the window covers entries timed 55000–62000 ms. Scrolling entries
        // up to 2 s ahead are placed early but wait off-screen.
        val scrollWindowMs = 5000L
        val loadAheadMs = 2000L
        val startTimeMs = positionMs - scrollWindowMs

        val collectStartTime = SystemClock.uptimeMillis()
        val endTimeMs = positionMs + loadAheadMs

        val timelineToWalk: List<ResolvedInput> = if (timeline.isNotEmpty()) {
            // If the entry at index is later than the position, playback went backwards, so the
            // scan start is searched again.
            if (index > 0 && index < timeline.size && positionMs < timeline[index].timeMs) {
                index = findIndex(positionMs)
            }

            // 推进扫描索引
            while (index < timeline.size && timeline[index].timeMs < startTimeMs) {
                index++
            }

            // 兜底
            if (index >= timeline.size) {
                index = timeline.size.coerceAtLeast(0)
            }

            // Because the timeline is sorted, the loop stops at the first entry later than
            // endTimeMs.
            buildList {
                for (i in index until timeline.size) {
                    val item = timeline[i]
                    if (item.timeMs > endTimeMs) break
                    if (item.timeMs >= startTimeMs) {
                        add(item)
                    }
                }
            }
        } else {
            emptyList()
        }

        val collectElapsed = SystemClock.uptimeMillis() - collectStartTime
        collectTotalMs += collectElapsed
        if (collectElapsed > collectMaxMs) collectMaxMs = collectElapsed

        releasedTracks.clear()
        expiredIds.clear()

        // 找出过期弹幕
        val cleanupStartTime = SystemClock.uptimeMillis()
        // Right-moving mode decreases x and expires once the right edge passes 0 (x <= -width).
        // Left-moving mode expires when x reaches screenWidth. Fixed entries expire when their age
        // is negative or at least 5001 ms.
        for ((id, holder) in activeItems) {
            val shouldRemove = when (holder.item.mode) {
                DanmakuRow.SCROLL_RIGHT -> {
                    val textSize = holder.item.size * fontScale
                    val width = measureWidth(holder.item.text, textSize)
                    holder.x <= -width
                }
                DanmakuRow.SCROLL_LEFT -> {
                    holder.x >= screenWidth
                }
                DanmakuRow.TOP_CENTER, DanmakuRow.BOTTOM_CENTER -> {
                    val age = positionMs - holder.item.timeMs
                    age < 0 || age >= SCROLL_DURATION_MS + 1
                }
            }
            if (shouldRemove) {
                expiredIds.add(id)
                releasedTracks.add(Pair(holder.track, holder.item.mode))
                if (holder.item.mode == DanmakuRow.SCROLL_RIGHT || holder.item.mode == DanmakuRow.SCROLL_LEFT) {
                    // Remembering finished scrolling entries blocks their re-placement while they
                    // are still inside the collection window.
                    finishedScrollIds[id] = holder.item.timeMs
                }
            }
        }

        val cleanupElapsed = SystemClock.uptimeMillis() - cleanupStartTime
        cleanupTotalMs += cleanupElapsed
        if (cleanupElapsed > cleanupMaxMs) cleanupMaxMs = cleanupElapsed

        // 移除过期弹幕并释放轨道
        for (id in expiredIds) {
            activeItems.remove(id)
            activeIds.remove(id)
        }
        for ((trackIndex, rowType) in releasedTracks) {
            when (rowType) {
                DanmakuRow.SCROLL_RIGHT, DanmakuRow.SCROLL_LEFT -> {
                    // Indices outside the current array are ignored instead of throwing.
                    if (trackIndex in scrollTracks.indices) {
                        scrollTracks[trackIndex] = false
                    }
                }
                DanmakuRow.TOP_CENTER -> {
                    if (trackIndex in topTracks.indices) {
                        topTracks[trackIndex] = false
                    }
                }
                DanmakuRow.BOTTOM_CENTER -> {
                    if (trackIndex in bottomTracks.indices) {
                        bottomTracks[trackIndex] = false
                    }
                }
            }
        }

        // 为新进入窗口的弹幕分配轨道
        val placeStartTime = SystemClock.uptimeMillis()
        // Once an entry's time is before the window start, the collection can no longer return it,
        // so its finished marker can go.
        finishedScrollIds.values.removeAll { it < startTimeMs }

        for (input in timelineToWalk) {
            // Entries without an id get one made from time and text hash, so two such entries with
            // equal time and text count as one.
            val id = input.id.ifEmpty { "auto_${input.timeMs}_${input.text.hashCode()}" }

            // Placement skips entries already on screen or already finished. Once maxCount is
            // reached, every remaining entry in this frame is skipped.
            if (id in activeIds || id in finishedScrollIds || activeItems.size >= maxCount) continue

            val mode = input.mode

            val enabled = when (mode) {
                DanmakuRow.SCROLL_RIGHT, DanmakuRow.SCROLL_LEFT -> showScroll
                DanmakuRow.TOP_CENTER -> showTop
                DanmakuRow.BOTTOM_CENTER -> showBottom
            }
            if (!enabled) continue
            // Fixed entries are placed only once their time has arrived; scrolling ones may be
            // placed up to 2 s early.
            if ((mode == DanmakuRow.TOP_CENTER || mode == DanmakuRow.BOTTOM_CENTER) && input.timeMs > positionMs) continue

            val trackArray = when (mode) {
                DanmakuRow.SCROLL_RIGHT, DanmakuRow.SCROLL_LEFT -> scrollTracks
                DanmakuRow.TOP_CENTER -> topTracks
                DanmakuRow.BOTTOM_CENTER -> bottomTracks
            }
            val trackCount = when (mode) {
                DanmakuRow.SCROLL_RIGHT, DanmakuRow.SCROLL_LEFT -> scrollCapacity
                DanmakuRow.TOP_CENTER -> topCapacity
                DanmakuRow.BOTTOM_CENTER -> bottomCapacity
            }
            // Caps placement to the lines that fit the display area, even when the array is
            // larger.
            val calcTrackCount = kotlin.math.min(trackCount, maxScrollLines)

            var trackIndex = -1

            if (mode == DanmakuRow.SCROLL_RIGHT || mode == DanmakuRow.SCROLL_LEFT) {
                // 滚动弹幕：轨道上已有滚动弹幕的右边缘加间距仍未离开屏幕右侧时，视为占用
                var candidate = 0
                // A scrolling track is taken when no scrolling entry on it has its right edge plus
                // a 10% gap still reaching screenWidth. For a left-moving entry, it must also
                // already be past the gap. On a 1920 px screen the gap is 192 px, so an entry at x
                // 1500 with width 300 (1500 + 300 + 192 = 1992) blocks its track and the next one
                // is tried. If every track is blocked, trackIndex stays -1 and the entry is
                // retried next frame.
                search@ while (candidate < calcTrackCount) {
                    val minGap = screenWidth * 0.1f
                    for (existingHolder in activeItems.values) {
                        if (existingHolder.track == candidate) {
                            val existingMode = existingHolder.item.mode
                            if (existingMode == DanmakuRow.SCROLL_RIGHT || existingMode == DanmakuRow.SCROLL_LEFT) {
                                var existingWidth = existingHolder.width
                                if (!(existingWidth > 0f)) {
                                    val existingScale = settingsRef.get().fontScale
                                    val existingItem = existingHolder.item
                                    val existingSize = existingItem.size * existingScale
                                    // This key has the same layout as measureWidth's, since
                                    // shifting left by 32 discards the masked upper bits. A hit
                                    // therefore shares measureWidth's cache entry.
                                    val existingCacheKey = ((1000 * existingSize).toInt().toLong() and 0xFFFFFFFFL) or
                                        ((existingItem.text.hashCode().toLong() and 0xFFFFFFFFL) shl 32)
                                    val cached = synchronized(widthCache) { widthCache[existingCacheKey] }
                                    existingWidth = cached ?: measureWidth(existingHolder.item.text, existingSize)
                                }
                                if (screenWidth <= existingHolder.x + existingWidth + minGap ||
                                    (existingMode == DanmakuRow.SCROLL_LEFT && existingHolder.x < minGap)) {
                                    candidate++
                                    continue@search
                                }
                            }
                        }
                    }
                    // The boolean mark is set for release bookkeeping, but the search above
                    // decides by geometry read from activeItems.
                    if (candidate < trackArray.size) {
                        trackArray[candidate] = true
                    }
                    trackIndex = candidate
                    break
                }
            } else {
                // Top and bottom entries take the lowest free slot and hold it until they expire.
                for (i in 0 until calcTrackCount) {
                    if (i < trackArray.size && !trackArray[i]) {
                        trackIndex = i
                        trackArray[i] = true
                        break
                    }
                }
            }

            if (trackIndex >= 0) {
                val textSize = input.size * fontScale
                val textWidth = measureWidth(input.text, textSize)
                // startX is pushed back by the distance already travelled so that after the
                // position pass x lands on the entry edge. Placed 1000 ms late at speed 1 and rate
                // 1 on a 1920 px screen, startX is 2070, and the pass subtracts 150 to give 1920.
                val waitMs = (positionMs - input.timeMs).coerceAtLeast(0L)
                val distPx = waitMs / 1000f * (scrollSpeed * DANMAKU_SPEED_FACTOR * currentSpeed)

                val startX = when (mode) {
                    DanmakuRow.SCROLL_RIGHT -> screenWidth + distPx
                    DanmakuRow.SCROLL_LEFT -> -textWidth - distPx
                    DanmakuRow.TOP_CENTER, DanmakuRow.BOTTOM_CENTER -> (screenWidth - textWidth) / 2f
                }

                // This is the same x that the position pass below computes for the current frame.
                val initialX = when (mode) {
                    DanmakuRow.SCROLL_RIGHT -> screenWidth.toFloat()
                    DanmakuRow.SCROLL_LEFT -> -textWidth
                    DanmakuRow.TOP_CENTER, DanmakuRow.BOTTOM_CENTER -> startX
                }

                val rowHeight = lineHeight(settings.fontScale, settings.lineSpacing)
                // fontPx uses only the settings font scale, so the baseline offset is the same for
                // every entry regardless of its own size.
                val fontPx = DEFAULT_FONT_SIZE_RATIO * settings.fontScale * drawFontScale
                val danmuTextHeight = synchronized(paint) {
                    paint.textSize = fontPx
                    -paint.fontMetrics.ascent
                }
                // There is a 50 px margin from the area edge. With areaTop 0 and an 80 px row,
                // track 2 starts at y 210; a bottom entry on track 0 with areaBottom 1080 starts
                // at 1080 − 50 − 80 = 950.
                val danmuTopY = when (mode) {
                    DanmakuRow.SCROLL_RIGHT, DanmakuRow.SCROLL_LEFT, DanmakuRow.TOP_CENTER ->
                        50 + areaTop + trackIndex * rowHeight
                    DanmakuRow.BOTTOM_CENTER -> areaBottom - 50 - (trackIndex + 1) * rowHeight
                }
                val danmuBaselineY = danmuTopY + danmuTextHeight

                val holder = EpisodeViewHolder(
                    input,
                    trackIndex,
                    startX,
                    initialX,
                    danmuBaselineY,
                    System.currentTimeMillis(),
                    textWidth
                )
                activeItems[id] = holder
                activeIds.add(id)
            }
        }

        val placeElapsed = SystemClock.uptimeMillis() - placeStartTime
        placeTotalMs += placeElapsed
        if (placeElapsed > placeMaxMs) placeMaxMs = placeElapsed

        // 更新滚动弹幕位置
        for (holder in activeItems.values) {
            val input = holder.item
            val elapsed = positionMs - input.timeMs
            val safeElapsed = if (elapsed < 0) 0L else elapsed
            val moveDist = (safeElapsed / 1000f) * (scrollSpeed * DANMAKU_SPEED_FACTOR * currentSpeed)

            when (input.mode) {
                DanmakuRow.SCROLL_RIGHT -> holder.x = holder.startX - moveDist
                DanmakuRow.SCROLL_LEFT -> holder.x = holder.startX + moveDist
                DanmakuRow.TOP_CENTER, DanmakuRow.BOTTOM_CENTER -> { }
            }
        }

        val renderStartTime = SystemClock.uptimeMillis()
        // Copies each holder into a MediaRow, so the published list does not change when holders
        // move on later frames.
        val result = activeItems.values.map { holder ->
            val input = holder.item
            MediaRow(
                input.text,
                holder.x,
                holder.y,
                input.color,
                input.size,
                input.mode,
                holder.width
            )
        }

        val renderElapsed = SystemClock.uptimeMillis() - renderStartTime
        renderTotalMs += renderElapsed
        if (renderElapsed > renderMaxMs) renderMaxMs = renderElapsed

        return result
    }

    /** 二分查找：找到第一个 >= targetTimeMs 的元素索引 */
    fun findIndex(targetTimeMs: Long): Int {
        // Lower-bound search: for times [1000, 2000, 2000, 3000], target 2000 returns 1, target
        // 500 returns 0 and target 3500 returns 4, which is the size and means no entry is at or
        // after the target.
        if (timeline.isEmpty()) return 0
        var left = 0
        var right = timeline.lastIndex
        while (left <= right) {
            val mid = (left + right) / 2
            if (timeline[mid].timeMs < targetTimeMs) {
                left = mid + 1
            } else {
                right = mid - 1
            }
        }
        // left 现在是第一个 >= targetTime 的位置
        return left.coerceIn(0, timeline.size)
    }

    /** 测量文本宽度（带缓存），线程安全 */
    fun measureWidth(text: String, textSize: Float): Float {
        // 缓存键：高 32 位为文本哈希，低 32 位为字号的千分值
        val sizeKey = (1000 * textSize).toInt()
        val textHash = text.hashCode().toLong()
        val cacheKey = (textHash shl 32) or (sizeKey.toLong() and 0xFFFFFFFFL)

        // The lookup and the store take the lock separately, so two callers may both measure the
        // same text; both store the same width.
        synchronized(widthCache) {
            widthCache[cacheKey]?.let { return it }
        }

        // Measures at the drawn size, 22 × textSize × 2.5, matching lineHeight's scale.
        val fontSize = DEFAULT_FONT_SIZE_RATIO * textSize * drawFontScale
        val width = synchronized(paint) {
            paint.textSize = fontSize
            paint.measureText(text)
        }

        synchronized(widthCache) {
            widthCache.put(cacheKey, width)
        }
        return width
    }

    /** 隐藏：关闭弹幕，停止定时器并发布空状态 */
    fun hide() {
        AppLog.i("[DanmakuEngine] hide() called")
        // Clearing shown ends the ticker loop at its next check even if the cancel arrives late.
        // It also makes any in-flight build be discarded.
        shown.set(false)
        stopTicker()
        scope.launch(Dispatchers.Main) {
            mutableState.value = ScrapeState()
        }
    }

    /** 屏幕尺寸变化（横屏↔竖屏） */
    fun setScreenSize(width: Int, height: Int) {
        // Written without the lock; the fields are volatile, so the next frame reads the new size.
        screenWidth = width
        screenHeight = height
        AppLog.i("[DanmakuEngine] Screen size: ${width}x$height")
    }

    /** 显示：开启弹幕，按当前位置重置并启动定时器 */
    fun show() {
        AppLog.i("[DanmakuEngine] show() called, player.isPlaying=${player.R()}")
        // The reset and the ticker start are launched as separate coroutines.
        shown.set(true)
        scope.launch { seekSerialized() }
        scope.launch(Dispatchers.Main) { startTicker() }
    }

    /** 启动定时器：取消旧任务后在后台调度器上运行循环 */
    fun startTicker() {
        AppLog.i("[DanmakuEngine] startTicker() called, previous job=${tickerJob?.isActive}")
        // Cancelling the previous job keeps a single loop running. The loop runs on
        // Dispatchers.Default whichever thread calls this method.
        tickerJob?.cancel()
        tickerJob = scope.launch(Dispatchers.Default) {
            ticker()
        }
    }

    /** 停止定时器 */
    fun stopTicker() {
        tickerJob?.cancel()
        tickerJob = null
    }

    /**
     * 更新设置：字号变化时重新计算行占用，并重置现用弹幕；禁用时发布空状态。
     */
    fun updateSettings(newSettings: DanmakuSettings) {
        // getAndSet returns the previous settings, so a font scale change can be detected
        // atomically with the swap.
        val oldSettings = settingsRef.getAndSet(newSettings)
        val enabled = newSettings.enabled
        AppLog.d("[DanmakuEngine] Settings updated: enabled=$enabled, displayArea=${newSettings.displayArea}")
        if (oldSettings.fontScale != newSettings.fontScale) {
            scope.launch {
                mutex.withLock { updateLineOccupancy() }
            }
        }

        // Every settings change resets the active entries, so they are placed again under the new
        // area, size and filters.
        scope.launch {
            seekSerialized()
        }

        if (!enabled) {
            scope.launch(Dispatchers.Main) {
                mutableState.value = ScrapeState()
            }
        }
    }

    /**
     * 重新计算行占用：根据显示区域推算最大滚动行数，容量足够时复用轨道数组。
     */
    private fun updateLineOccupancy() {
        val settings = settingsRef.get()
        val areaBottom = computeArea(settings).second
        val rowHeight = lineHeight(settings.fontScale, settings.lineSpacing)
        // Uses areaBottom minus the 50 px top margin: 1080 px with an 80 px row gives 12 lines,
        // clamped to 1..50. Top and bottom tracks are capped at 5.
        val lines = ((areaBottom - 50) / rowHeight).toInt().coerceAtLeast(1).coerceAtMost(50)

        val maxTopLines = lines.coerceAtMost(5)
        val maxBottomLines = lines.coerceAtMost(5)

        // Arrays only grow. When the capacity is already enough, the existing array is reset to
        // all free instead of being reallocated.
        if (scrollCapacity < lines) {
            scrollTracks = BooleanArray(lines)
            scrollCapacity = lines
        } else {
            scrollTracks.fill(false)
        }
        if (topCapacity < maxTopLines) {
            topTracks = BooleanArray(maxTopLines)
            topCapacity = maxTopLines
        } else {
            topTracks.fill(false)
        }
        if (bottomCapacity < maxBottomLines) {
            bottomTracks = BooleanArray(maxBottomLines)
            bottomCapacity = maxBottomLines
        } else {
            bottomTracks.fill(false)
        }

        AppLog.d("[DanmakuEngine] Line occupancy updated: maxScrollLines=$lines, lineHeight=$rowHeight")
    }

    /** 计算弹幕显示区域（绝对 Y 坐标），返回 (顶部, 底部) */
    fun computeArea(settings: DanmakuSettings): Pair<Float, Float> {
        var areaBottom = screenHeight.toFloat()
        var areaTop = 0f
        when (settings.displayArea) {
            DanmakuDisplayArea.FULL -> { }
            // With a 1080 px screen, HALF_TOP gives 0..540, HALF_BOTTOM gives 540..1080 and THIRD
            // gives 0..356.4.
            DanmakuDisplayArea.HALF_TOP -> areaBottom = screenHeight * 0.5f
            DanmakuDisplayArea.HALF_BOTTOM -> areaTop = screenHeight * 0.5f
            DanmakuDisplayArea.QUARTER -> areaBottom = screenHeight * 0.25f
            DanmakuDisplayArea.THIRD -> areaBottom = screenHeight * 0.33f
            DanmakuDisplayArea.RATIO -> areaBottom = screenHeight * settings.areaRatio
        }

        // 避让字幕时裁剪底部区域，防止弹幕与字幕重叠
        if (settings.avoidSubtitles) {
            // A 0.1 subtitle ratio on 1080 px trims 108 px. QUARTER (270) minus a 0.25 ratio
            // leaves 0, which the floor then raises to 100 above areaTop.
            areaBottom -= screenHeight * settings.subtitleAreaRatio
            // 兜底：至少保留 100px 高度
            if (areaBottom < 100 + areaTop) {
                areaBottom = 100 + areaTop
            }
        }

        return areaTop to areaBottom
    }

    /** 计算行高：文字高度 * (1 + 行间距倍数)，不低于字号的 1.5 倍 */
    fun lineHeight(textSize: Float, spacing: Float): Float {
        // For size 1, drawTextSize is 55. If the metrics give a 64 px text height and spacing is
        // 0.2, 76.8 is below the 82.5 floor (55 × 1.5), so 82.5 is returned.
        val drawTextSize = DEFAULT_FONT_SIZE_RATIO * textSize * drawFontScale
        val (ascent, descent) = synchronized(paint) {
            paint.textSize = drawTextSize
            val metrics = paint.fontMetrics
            metrics.ascent to metrics.descent
        }
        val textHeight = -ascent + descent
        val spacedHeight = textHeight * (1f + spacing)
        val minHeight = drawTextSize * 1.5f
        return if (spacedHeight < minHeight) minHeight else spacedHeight
    }

    /** 定时循环：按播放状态推算当前位置并刷新渲染行 */
    private suspend fun ticker() {
        // The loop stops when it is cancelled or when hide clears shown.
        while (currentCoroutineContext().isActive && shown.get()) {
            val tickStart = SystemClock.uptimeMillis()
            lastTickUptimeMs = tickStart
            // While playing, the position is advanced by elapsed uptime times speed: 10000 ms
            // recorded at uptime 5000, read at 5100 with speed 1.5, gives 10150. When paused, the
            // stored position is reused.
            val positionMs = if (isPlaying) {
                lastPositionMs + ((tickStart - lastPositionUptimeMs) * playbackSpeed).toLong()
            } else {
                lastPositionMs
            }
            updateFromPosition(positionMs)
            val tickElapsed = SystemClock.uptimeMillis() - tickStart
            tickCount++
            tickTotalMs += tickElapsed
            if (tickElapsed > tickMaxMs) tickMaxMs = tickElapsed
            // A frame that took 10 ms waits 23 ms. A frame slower than the interval still waits 1
            // ms, so the loop keeps suspending.
            delay(maxOf(tickIntervalMs - tickElapsed, 1L))
        }
    }

}
