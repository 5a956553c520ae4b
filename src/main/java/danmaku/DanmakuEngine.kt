/*
 * Drives a danmaku (timed comment) overlay from a media3 Player. A timeline of items ordered by
 * timeMs is scanned around the playback position, and each new item is placed in a lane. Every
 * active item's x is recomputed from elapsed time, and the result is published through a
 * StateFlow. A ticker coroutine estimates the position each frame from the last synced position
 * and the playback speed, then calls emitFrame, which builds the frame under a Mutex. The listener
 * and show, hide, clear and updateSettings start or stop that ticker and reset state in launched
 * coroutines; the timeline, its index and the lane arrays are only changed while the mutex is
 * held.
 */
package danmaku

import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.util.LruCache
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * 弹幕引擎 - 状态化弹幕系统
 *
 * - 过滤窗口为 [-5s, +2s]
 * - 关键日志防刷屏节流（每秒一条）
 */
class DanmakuEngine(
    @JvmField var player: Player,
    @JvmField val scope: CoroutineScope
) {

/**
 * Must stay ordered by timeMs: the binary search and the forward scan in buildEmitContext both
 * rely on it. timelineIndex is kept between frames so each frame's scan starts where the last one
 * left off.
 */
private val timeline = arrayListOf<DanmakuItem>()
private var timelineIndex = 0

/**
 * Keyed by item id, or by an auto key when the id is empty. activeKeys gets the same keys, added
 * and removed together with this map.
 */
private val activeItems = ConcurrentHashMap<String, ActiveDanmaku>()
private val activeKeys = ConcurrentHashMap.newKeySet<String>()

/**
 * Set only by setScreenSize; while either value is 0, emitFrame and buildEmitContext return
 * without building a frame.
 */
@Volatile private var screenWidth = 0
@Volatile private var screenHeight = 0

/**
 * Keys pack a text hash and a scaled font size (see measureTextWidth); every access synchronizes
 * on the cache itself.
 */
val widthCache = LruCache<Long, Float>(1000)
/**
 * Shared by every measurement; each use sets textSize inside synchronized(paint) because sizes
 * differ between calls.
 */
private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    typeface = Typeface.DEFAULT
}
/**
 * Multiplies the 22f base size in every text size this class computes.
 */
var textScale = 2.5f

/**
 * Serializes frame building with seek reset, clearing, adding items and lane capacity updates.
 */
private val mutex = Mutex()

private val _frameFlow = MutableStateFlow<DanmakuRenderState?>(DanmakuRenderState())
val frameState: StateFlow<DanmakuRenderState?> = _frameFlow.asStateFlow()

/**
 * Atomic so updateSettings can swap settings from any thread and still get the previous value for
 * comparison.
 */
private val settings = AtomicReference(DanmakuSettings.DEFAULT)
/**
 * Checked both before and after a frame is built, so a frame finished after hide() is dropped.
 */
@JvmField val running = AtomicBoolean(false)
private var tickerJob: Job? = null

/**
 * Long.MIN_VALUE marks that there is no previous frame position; it is reset on pause, buffering,
 * seek and release.
 */
private var lastPositionTime = Long.MIN_VALUE

/**
 * Delay between ticker iterations; 33 ms gives roughly 30 frames a second plus build time.
 */
private var frameIntervalMs = 33L
private var lastLogTime = 0L

/**
 * Per-frame scratch lists reused to avoid allocation. _finishedScrollKeys maps each scroll item
 * that has left the screen to its timeMs.
 */
private val _pendingLaneReleases = arrayListOf<Pair<Int, DisplayMode>>()
private val _expiredKeys = arrayListOf<String>()
private val _finishedScrollKeys = HashMap<String, Long>()
private val _defaultFrameIntervalMs = 33L

/**
 * Occupancy flags per lane for each display mode; the counts below track each array's size.
 */
private var scrollLaneOccupied = BooleanArray(20)
private var topLaneOccupied = BooleanArray(5)
private var bottomLaneOccupied = BooleanArray(5)

private var scrollLaneCount = 20
private var topLaneCount = 5
private var bottomLaneCount = 5

/**
 * Written by the listener, read by the ticker thread for position estimates and scroll offsets.
 */
@Volatile @JvmField var playbackSpeed: Float = 1f

@Volatile @JvmField var isPlaying: Boolean = false
/**
 * Anchor pair for position estimates: a player position and the uptime at which it held. The
 * listener and emitFrame both refresh it.
 */
@Volatile @JvmField var lastPlayerPosition = 0L
@Volatile @JvmField var lastUpdateUptime = 0L

// ═══ 帧统计 ═══
private var lastSeekIndex = 0
/**
 * Uptime after the last emit, reported in the next frame's stats.
 */
private var lastDrawTime = 0L
private var frameCount = 0L

private var totalAddMs = 0L
private var maxAddMs = 0L
private var totalRemoveMs = 0L
private var maxRemoveMs = 0L
private var totalPositionMs = 0L
private var maxPositionMs = 0L
private var totalFinalizeMs = 0L
private var maxFinalizeMs = 0L

// ═══ Player 监听器 ═══
@JvmField val playerListener: Player.Listener = object : Player.Listener {
    // Resyncs the anchor from the player so estimates after a play or pause start from a fresh
    // position.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this@DanmakuEngine.isPlaying = isPlaying
        lastPlayerPosition = player.currentPosition
        lastUpdateUptime = SystemClock.uptimeMillis()
        if (!isPlaying) {
            lastPositionTime = Long.MIN_VALUE
        }
        // The ticker runs only while playing with the engine shown; a pause stops it and one
        // frame aligns the shown items with the paused position (the listener's decompiled
        // rendering, danmaku/PlayerListener).
        if (running.get()) {
            if (isPlaying) {
                startTicker()
            } else {
                stopTicker()
                scope.launch(Dispatchers.Main) { SyncPlayerSuspend(this@DanmakuEngine, player, 0) }
            }
        }
    }
    override fun onPlaybackStateChanged(state: Int) {
        // Buffering drops the previous frame position, just as a pause does.
        if (state == Player.STATE_BUFFERING) {
            lastPositionTime = Long.MIN_VALUE
        }
    }
    override fun onEvents(player: Player, events: Player.Events) {
        // A discontinuity resets all placed items; resetForSeek reads the new position on Main
        // itself.
        if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
            scope.launch { resetForSeek() }
        }
    }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackSpeed = playbackParameters.speed
    }
}

/**
 * Reads the player directly, so construction happens on the thread the player is used from; the
 * listener is registered before any call to show().
 */
init {
    player.addListener(playerListener)
    isPlaying = player.isPlaying
    lastPlayerPosition = player.currentPosition
    lastUpdateUptime = SystemClock.uptimeMillis()
    playbackSpeed = player.playbackParameters.speed
    Timber.i("[DanmakuEngine] V3.3 Initialized, player.isPlaying=$isPlaying, listener registered")
}

/**
 * Lane capacity is not recomputed here; only show() and updateSettings() do that.
 */
fun setScreenSize(width: Int, height: Int) {
    screenWidth = width
    screenHeight = height
    Timber.i("[DanmakuEngine] Screen size: ${width}x${height}")
}

/**
 * Returns before anything is cleared; the timeline and timelineIndex are kept.
 */
fun clear() {
    Timber.i("[DanmakuEngine] clear() called")
    scope.launch(Dispatchers.Main) {
        clearLocked()
    }
}

private suspend fun clearLocked() {
    mutex.withLock {
        clearCaches()
    }
}

/**
 * Caller must hold the mutex. Active items, finished keys and lane flags are emptied, but the
 * timeline is not.
 */
private fun clearCaches() {
    activeItems.clear()
    activeKeys.clear()
    _finishedScrollKeys.clear()
    scrollLaneOccupied.fill(false)
    topLaneOccupied.fill(false)
    bottomLaneOccupied.fill(false)
}

/**
 * With sort false the caller must pass items whose times are not earlier than those already
 * loaded. sortBy is stable, so equal times keep their insertion order.
 */
suspend fun addDanmaku(items: List<DanmakuItem>, sort: Boolean) {
    withContext(Dispatchers.Default) {
        mutex.withLock {
            timeline.addAll(items)
            if (sort) {
                timeline.sortBy { it.timeMs }
            }
        }
    }
}

// seek 后在主线程读取播放位置，并在锁内重置状态
internal suspend fun resetForSeek() {
    // Player access happens on Main before the lock is taken, so the lock is never held across the
    // thread switch.
    val position = withContext(Dispatchers.Main) { player.currentPosition }
    mutex.withLock {
        val cleared = activeItems.size
        // The published frame is emptied first, so items from before the seek disappear at once.
        _frameFlow.value = DanmakuRenderState()
        clearCaches()
        lastPositionTime = Long.MIN_VALUE
        // The index becomes the first item at or after the new position. The forward scan never
        // moves back, so items from the 5 s before the seek point are not collected afterwards.
        timelineIndex = findIndexAtTime(position)
        Timber.d(
            "[DanmakuEngine] Seek reset serialized: position=%dms, index=%d, cleared=%d, timeline=%d, tickerActive=%s",
            position, timelineIndex, cleared, timeline.size, tickerJob?.isActive
        )
    }
}

/**
 * Both launches take the mutex, so lane capacity and the clear run one after the other, in
 * whichever order they get the lock.
 */
fun show() {
    Timber.i("[DanmakuEngine] show() called, player.isPlaying=${player.isPlaying}")
    running.set(true)
    scope.launch {
        mutex.withLock { updateLaneCapacity() }
    }
    scope.launch(Dispatchers.Main) {
        clearLocked()
        // A playing player starts the ticker, a paused one gets one frame at its position (the
        // show step's decompiled rendering, danmaku/ShowDanmakuSuspend).
        if (player.isPlaying) startTicker() else SyncPlayerSuspend(this@DanmakuEngine, player, 0)
    }
}

/**
 * The ticker is cancelled synchronously; clearing the items and blanking the frame happen later,
 * on Main.
 */
fun hide() {
    Timber.i("[DanmakuEngine] hide() called")
    running.set(false)
    stopTicker()
    scope.launch(Dispatchers.Main) {
        clearLocked()
        _frameFlow.value = DanmakuRenderState()
    }
}

fun updateSettings(newSettings: DanmakuSettings) {
    val oldSettings = settings.getAndSet(newSettings)
    Timber.d("[DanmakuEngine] Settings updated: enabled=${newSettings.isEnabled}, displayArea=${newSettings.displayArea}")

    val fontSizeChanged = oldSettings.fontSize != newSettings.fontSize

    // Cache keys include the scaled size, so entries for the old font size would no longer match;
    // evicting frees them.
    if (fontSizeChanged) {
        scope.launch {
            mutex.withLock { widthCache.evictAll() }
        }
    }

    // Display area, font size and line spacing all feed the lane count, so it is recomputed on
    // every update.
    scope.launch {
        mutex.withLock { updateLaneCapacity() }
    }

    // buildEmitContext also returns an empty list while disabled; this clears the items already
    // placed.
    if (!newSettings.isEnabled) {
        scope.launch(Dispatchers.Main) {
            clearLocked()
            _frameFlow.value = DanmakuRenderState()
        }
    }
}

/**
 * The frame is built on the default dispatcher. frameCount rises only when a frame is actually
 * published.
 */
internal suspend fun emitFrame(position: Long) {
    if (!running.get() || screenWidth == 0 || screenHeight == 0) return
    lastPlayerPosition = position
    lastUpdateUptime = SystemClock.uptimeMillis()
    val items = withContext(Dispatchers.Default) { buildFrameLocked(position) }
    // Null means not running or no screen size. The second running check drops a frame finished
    // after hide() ran during the build.
    if (items == null || !running.get()) return
    val seekIndex = lastSeekIndex
    val renderedCount = items.size
    val timelineSize = mutex.withLock { timeline.size }
    _frameFlow.value = DanmakuRenderState(
        items,
        DanmakuRenderStats(
            seekIndex,
            renderedCount,
            timelineSize,
            lastDrawTime,
            ++frameCount,
            System.currentTimeMillis(),
            SystemClock.uptimeMillis(),
            playbackSpeed,
            isPlaying,
            lastUpdateUptime
        )
    )
}

private suspend fun buildFrameLocked(position: Long): List<DanmakuRenderItem>? =
    mutex.withLock { buildEmitContext(position) }

/**
 * Caller must hold the mutex. Runs the frame in phases: collect the window, expire items, free
 * their lanes, place new items, move every item, and map them to render items.
 */
private fun buildEmitContext(position: Long): List<DanmakuRenderItem>? {
    if (!running.get() || screenWidth == 0 || screenHeight == 0) return null
    val s = settings.get()
    // An empty list, unlike null, still publishes an empty frame.
    if (!s.isEnabled) return emptyList()
    val speed = playbackSpeed
    val fs = s.fontSize
    val scrollDuration = s.speed
    val maxOnScreen = s.maxOnScreen
    val showScroll = s.showScrollDanmaku
    val showTop = s.showTopDanmaku
    val showBottom = s.showBottomDanmaku
    val lastPos = lastPositionTime
    if (lastPos != Long.MIN_VALUE) (position - lastPos).coerceIn(0L, 200L)
    lastPositionTime = position

    val (startBound, endBound) = computeLaneBounds(s)
    val lineHeight = measureLineHeight(fs, s.lineSpacing)
    // Example: bounds 0..1080 with a line height of 82.5 give 13 lines. A maxLines setting of 8
    // then gives laneLimit 8, and the limit never exceeds 50.
    val maxLines = ((endBound - startBound) / lineHeight).toInt().coerceAtLeast(1)
    val configuredLines = if (s.maxLines < 1) 1 else s.maxLines
    val maxByScreen = maxLines.coerceAtMost(50)
    var laneLimit = maxByScreen
    laneLimit = laneLimit.coerceAtMost(configuredLines.coerceAtMost(50))

    // 过滤窗口：[-5s, +2s]
    val filterStart = position - 5000
    val systemNow = SystemClock.uptimeMillis()
    val filterEnd = position + 2000

    val newDanmaku = if (timeline.isNotEmpty()) {
        // 校验 timelineIndex 是否有效（seek 后可能过期）
        if (timelineIndex > 0 && timelineIndex < timeline.size &&
            position < timeline[timelineIndex].timeMs) {
            // 回倒了，重新定位
            timelineIndex = findIndexAtTime(position)
        }

        // 从 timelineIndex 向前追扫
        while (timelineIndex < timeline.size &&
               timeline[timelineIndex].timeMs < filterStart) {
            // Moves forward past items older than the window start, leaving the index on the first
            // item at or after filterStart.
            timelineIndex++
        }
        // 越界保护
        if (timelineIndex >= timeline.size) {
            // With the index at the end, the collect loop below adds nothing.
            timelineIndex = timeline.size.coerceAtLeast(0)
        }

        val collected = mutableListOf<DanmakuItem>()
        // Stops at the first item past the window end, since every later item is later still.
        for (i in timelineIndex until timeline.size) {
            if (timeline[i].timeMs > filterEnd) break
            if (timeline[i].timeMs >= filterStart) {
                collected.add(timeline[i])
            }
        }
        collected
    } else emptyList()
    val tScan = SystemClock.uptimeMillis() - systemNow
    totalAddMs += tScan
    if (tScan > maxAddMs) maxAddMs = tScan

    // 阶段2：清理过期条目
    _pendingLaneReleases.clear()
    _expiredKeys.clear()
    val t1 = SystemClock.uptimeMillis()
    // SCROLL_RIGHT items move toward smaller x and expire once fully past x = 0. SCROLL_LEFT items
    // move toward larger x and expire at screenWidth. Fixed items expire before their time or more
    // than 5000 ms after it.
    for ((key, it) in activeItems) {
        val lane = it.line
        when (it.item.type) {
            DisplayMode.SCROLL_RIGHT -> {
                // Example: text 300 px wide expires once currentX is at or below -300.
                if (it.currentX <= -measureTextWidth(it.item.text, it.item.fontSize * fs)) {
                    _expiredKeys.add(key); _pendingLaneReleases.add(lane to it.item.type)
                    _finishedScrollKeys[key] = it.item.timeMs
                }
            }
            DisplayMode.SCROLL_LEFT -> {
                if (it.currentX >= screenWidth) {
                    _expiredKeys.add(key); _pendingLaneReleases.add(lane to it.item.type)
                    _finishedScrollKeys[key] = it.item.timeMs
                }
            }
            DisplayMode.TOP, DisplayMode.BOTTOM -> {
                val elapsed = position - it.item.timeMs
                // A negative elapsed time occurs after the position moves back before the item's
                // time.
                if (elapsed < 0 || elapsed > 5000) {
                    _expiredKeys.add(key); _pendingLaneReleases.add(lane to it.item.type)
                }
            }
        }
    }
    val tRemove = SystemClock.uptimeMillis() - t1
    totalRemoveMs += tRemove
    if (tRemove > maxRemoveMs) maxRemoveMs = tRemove
    // Keys are removed after the iteration, and lanes freed here can be taken by new items in this
    // same frame.
    for (key in _expiredKeys) {
        activeItems.remove(key); activeKeys.remove(key)
    }
    for ((lane, type) in _pendingLaneReleases) {
        when (type) {
            DisplayMode.SCROLL_RIGHT, DisplayMode.SCROLL_LEFT -> {
                // The bounds check skips lane numbers outside the current array.
                if (lane in scrollLaneOccupied.indices) scrollLaneOccupied[lane] = false
            }
            DisplayMode.TOP -> {
                if (lane in topLaneOccupied.indices) topLaneOccupied[lane] = false
            }
            DisplayMode.BOTTOM -> {
                if (lane in bottomLaneOccupied.indices) bottomLaneOccupied[lane] = false
            }
        }
    }

    // 阶段4：添加新弹幕
    val t3 = SystemClock.uptimeMillis()
    // A scroll item that has crossed the screen is not placed again while it stays in the window.
    _finishedScrollKeys.values.removeAll { it < filterStart }
    for (item in newDanmaku) {
        // Items without an id and with the same time and text share a key, so only one of them is
        // shown.
        val key = if (item.id.isNotEmpty()) item.id else "auto_${item.timeMs}_${item.text.hashCode()}"
        // Active items and scroll items that have already crossed the screen are both skipped.
        if (key in activeKeys || key in _finishedScrollKeys) continue
        // Once the cap is reached, every remaining item waits for a later frame.
        if (activeItems.size >= maxOnScreen) break
        val showType = when (item.type) {
            DisplayMode.SCROLL_RIGHT, DisplayMode.SCROLL_LEFT -> showScroll
            DisplayMode.TOP -> showTop
            DisplayMode.BOTTOM -> showBottom
        }
        if (!showType) continue
        // Fixed items are never placed before their time. Scroll items up to 2 s early are placed,
        // with their offset clamped to 0.
        if ((item.type == DisplayMode.TOP || item.type == DisplayMode.BOTTOM) && item.timeMs > position) continue
        val lineOccupied = when (item.type) {
            DisplayMode.SCROLL_RIGHT, DisplayMode.SCROLL_LEFT -> scrollLaneOccupied
            DisplayMode.TOP -> topLaneOccupied
            DisplayMode.BOTTOM -> bottomLaneOccupied
        }
        val linesForType = when (item.type) {
            DisplayMode.SCROLL_RIGHT, DisplayMode.SCROLL_LEFT -> scrollLaneCount
            DisplayMode.TOP -> topLaneCount
            DisplayMode.BOTTOM -> bottomLaneCount
        }
        // Lanes are tried from 0 up to the smaller of the mode's array size and the frame's lane
        // limit.
        val actualLines = minOf(linesForType, laneLimit)
        var line = -1
        if (item.type == DisplayMode.SCROLL_RIGHT || item.type == DisplayMode.SCROLL_LEFT) {
            // 滚动弹幕：同一车道上已有滚动弹幕的尾部需离开屏幕右侧留出间距
            val minGap = screenWidth * 0.1f
            for (i in 0 until actualLines) {
                var canUse = true
                for (other in activeItems.values) {
                    if (other.line == i && (other.item.type == DisplayMode.SCROLL_RIGHT ||
                            other.item.type == DisplayMode.SCROLL_LEFT)) {
                        // When no width was stored, it is looked up with the same key packing as
                        // measureTextWidth, at the current font size.
                        val otherWidth = if (other.textWidth > 0) other.textWidth else {
                            val otherFontSize = settings.get().fontSize
                            val otherScaled = otherFontSize * other.item.fontSize
                            val cacheKey = ((otherScaled * 1000).toInt().toLong() and 0xFFFFFFFFL) or
                                    ((other.item.text.hashCode().toLong() and 0xFFFFFFFFL) shl 32)
                            val cached = synchronized(widthCache) { widthCache.get(cacheKey) }
                            cached ?: measureTextWidth(other.item.text, otherScaled)
                        }
                        // A scroll lane is free only when the trailing edge of every scroll item
                        // in it, plus a gap of 10% of the screen width, has cleared the right
                        // edge, and a left-to-right item has moved the gap in from the left edge.
                        // Example: at 1920 px width the gap is 192; an item at x=1500 that
                        // is 300 wide gives 1992 >= 1920, so the lane stays blocked.
                        if (screenWidth <= other.currentX + otherWidth + minGap ||
                                (other.item.type == DisplayMode.SCROLL_LEFT && other.currentX < minGap)) {
                            canUse = false
                            break
                        }
                    }
                }
                if (canUse) {
                    line = i
                    // Scroll lanes are chosen by geometry and never by this flag; the flag is set
                    // only for bookkeeping.
                    if (i < lineOccupied.size) lineOccupied[i] = true
                    break
                }
            }
        } else {
            // Fixed items take the lowest-numbered free lane.
            for (i in 0 until actualLines) {
                if (i < lineOccupied.size && !lineOccupied[i]) {
                    line = i
                    lineOccupied[i] = true
                    break
                }
            }
        }
        // A line of -1 means no lane was free; the item stays in the window and is tried again
        // next frame.
        if (line >= 0) {
            val scaledFontSize = item.fontSize * fs
            val textWidth = measureTextWidth(item.text, scaledFontSize)
            val timeDiff = (position - item.timeMs).coerceAtLeast(0)
            // The speed in px per second is s.speed × 150 × playback speed. Example: 1.0 at 1.5×
            // gives 225 px/s, so an item 2 s old has an offset of 450 px.
            val offset = (timeDiff / 1000f) * (scrollDuration * 150f * speed)
            val (startX, targetX) = when (item.type) {
                // The offset added here cancels in the move pass, so a late item still enters at
                // the edge. Example: width 1920 and offset 450 give startX 2370, and the current x
                // is 2370 - 450 = 1920.
                DisplayMode.SCROLL_RIGHT -> screenWidth + offset to screenWidth.toFloat()
                DisplayMode.SCROLL_LEFT -> -textWidth - offset to -textWidth
                DisplayMode.TOP, DisplayMode.BOTTOM -> {
                    val cx = (screenWidth - textWidth) / 2f
                    cx to cx
                }
            }
            val laneHeight = measureLineHeight(s.fontSize, s.lineSpacing)
            // The font's ascent at the base size is added to each lane position to give y.
            val baselineOffset = 22f * s.fontSize * textScale
            val ascent = synchronized(paint) {
                paint.textSize = baselineOffset
                -paint.fontMetrics.ascent
            }
            val y = if (item.type == DisplayMode.BOTTOM) {
                endBound - 50 - (line + 1) * laneHeight + ascent
            } else {
                50 + startBound + line * laneHeight + ascent
            }
            // The measured width is stored so later lane checks do not measure again.
            val activeItem = ActiveDanmaku(
                item, line, startX, targetX, y, System.currentTimeMillis(), textWidth
            )
            activeItems[key] = activeItem
            activeKeys.add(key)
        }
    }
    val t4 = SystemClock.uptimeMillis() - t3
    totalPositionMs += t4
    if (t4 > maxPositionMs) maxPositionMs = t4

    // x is recomputed from startX and the absolute position rather than accumulated, so pauses and
    // jumps in position carry straight into placement.
    for ((_, it) in activeItems) {
        val item = it.item
        val timeDiff = (position - item.timeMs).coerceAtLeast(0)
        val offset = (timeDiff / 1000f) * (scrollDuration * 150f * speed)
        when (item.type) {
            DisplayMode.SCROLL_RIGHT -> { it.currentX = it.startX - offset }
            DisplayMode.SCROLL_LEFT -> { it.currentX = it.startX + offset }
            else -> { /* TOP/BOTTOM positions are fixed, no update needed */ }
        }
    }

    // 阶段6：构建渲染结果
    val t5 = SystemClock.uptimeMillis()
    // The render list is a snapshot, so later frames changing the active items do not alter a
    // published list.
    val render = activeItems.values.map { active ->
        val item = active.item
        DanmakuRenderItem(
            item.text,
            active.currentX,
            active.y,
            item.color,
            item.fontSize,
            item.type,
            active.textWidth
        )
    }
    val tFinalize = SystemClock.uptimeMillis() - t5
    totalFinalizeMs += tFinalize
    if (tFinalize > maxFinalizeMs) maxFinalizeMs = tFinalize
    return render
}

private fun logThrottled(message: String) {
    val now = System.currentTimeMillis()
    if (now - lastLogTime >= 1000) {
        Timber.d(message)
        lastLogTime = now
    }
}

/**
 * Cancels any earlier loop first, so repeated calls replace the loop instead of stacking it.
 */
fun startTicker() {
    Timber.i("[DanmakuEngine] startTicker() called, previous job=${tickerJob?.isActive}")
    tickerJob?.cancel()
    tickerJob = scope.launch(Dispatchers.Default) {
        while (isActive) {
            // 播放中按上次同步的位置与倍速推算当前位置，否则从播放器读取
            val position = if (this@DanmakuEngine.isPlaying) {
                // Example: an anchor of 10000 set 200 ms ago at 1.5× gives 10300. A gap over 500
                // ms, or a negative one, reads the player on Main instead.
                val uptimeDelta = SystemClock.uptimeMillis() - lastUpdateUptime
                if (uptimeDelta < 0 || uptimeDelta > 500) {
                    withContext(Dispatchers.Main) { player.currentPosition }
                } else {
                    lastPlayerPosition + (uptimeDelta * playbackSpeed).toLong()
                }
            } else {
                withContext(Dispatchers.Main) { player.currentPosition }
            }
            // emitFrame moves the anchor to this estimate each frame, so estimates chain. The
            // player is re-read only after a gap over 500 ms or a listener resync.
            emitFrame(position)
            lastDrawTime = SystemClock.uptimeMillis()
            // The delay follows the build, so one iteration takes build time plus frameIntervalMs.
            delay(frameIntervalMs)
        }
    }
}

/**
 * Cancellation takes effect at the loop's next suspension point, such as the delay or a
 * withContext switch.
 */
fun stopTicker() {
    tickerJob?.cancel()
    tickerJob = null
}

// ═══ 车道高度计算 ═══

private fun computeLaneBounds(s: DanmakuSettings): Pair<Float, Float> {
    // Returns the top and bottom pixel bounds of the area. Example: height 1080 with TOP_HALF
    // gives 0..540; a subtitle ratio of 0.1 then gives 0..432.
    var above = 0f
    var below = screenHeight.toFloat()
    when (s.displayArea) {
        DanmakuDisplayArea.FULL_SCREEN -> {}
        DanmakuDisplayArea.TOP_HALF -> below = screenHeight * 0.5f
        DanmakuDisplayArea.BOTTOM_HALF -> above = screenHeight * 0.5f
        DanmakuDisplayArea.TOP_QUARTER -> below = screenHeight * 0.25f
        DanmakuDisplayArea.TOP_THIRD -> below = screenHeight * 0.33f
        DanmakuDisplayArea.CUSTOM -> below = screenHeight * s.displayAreaRatio
    }
    // 底部预留字幕空间，区域至少保留 100px
    if (s.avoidSubtitleArea) {
        below -= screenHeight * s.subtitleAreaRatio
        // Example: BOTTOM_HALF (540..1080) with a ratio of 0.6 drops to 432 and is clamped to 640.
        if (below < above + 100f) below = above + 100f
    }
    return above to below
}

private fun measureLineHeight(fontSize: Float, lineSpacing: Float): Float {
    // Height is the font's descent minus its ascent, times 1 + lineSpacing, but never below 1.5×
    // the base size. Example: font 1 and textScale 2.5 give a base of 55 and a floor of 82.5.
    val baselineSize = 22f * fontSize * textScale
    val textHeight = synchronized(paint) {
        paint.textSize = baselineSize
        val fm = paint.fontMetrics
        fm.descent - fm.ascent
    }
    return (textHeight * (1f + lineSpacing)).coerceAtLeast(baselineSize * 1.5f)
}

private fun updateLaneCapacity() {
    val s = settings.get()
    val endBound = computeLaneBounds(s).second
    val lineHeight = measureLineHeight(s.fontSize, s.lineSpacing)
    // Counts lanes from the top of the screen down to endBound - 50, capped at 50; top and bottom
    // lanes are capped at 5.
    val maxLines = ((endBound - 50) / lineHeight).toInt()
        .coerceAtLeast(1).coerceAtMost(50)
    val maxTopLines = 5.coerceAtMost(maxLines)
    val maxBottomLines = 5.coerceAtMost(maxLines)
    // Lane arrays only grow; otherwise the flags are cleared, and every lane still held by an
    // item on screen is then marked again. The per-frame cap comes from laneLimit instead.
    if (scrollLaneCount < maxLines) {
        // A new array drops the old flags; the loop below marks the lanes still in use again.
        scrollLaneOccupied = BooleanArray(maxLines)
        scrollLaneCount = maxLines
    } else {
        for (i in 0 until scrollLaneCount) scrollLaneOccupied[i] = false
    }
    if (topLaneCount < maxTopLines) {
        topLaneOccupied = BooleanArray(maxTopLines)
        topLaneCount = maxTopLines
    } else {
        for (i in 0 until topLaneCount) topLaneOccupied[i] = false
    }
    if (bottomLaneCount < maxBottomLines) {
        bottomLaneOccupied = BooleanArray(maxBottomLines)
        bottomLaneCount = maxBottomLines
    } else {
        for (i in 0 until bottomLaneCount) bottomLaneOccupied[i] = false
    }
    // Marks the lane of every item still on screen, so an update never hands out a lane twice.
    for (active in activeItems.values) {
        val occupied = when (active.item.type) {
            DisplayMode.SCROLL_RIGHT, DisplayMode.SCROLL_LEFT -> scrollLaneOccupied
            DisplayMode.TOP -> topLaneOccupied
            DisplayMode.BOTTOM -> bottomLaneOccupied
        }
        if (active.line in occupied.indices) occupied[active.line] = true
    }
    Timber.d("[DanmakuEngine] Line occupancy updated: " +
            "maxScrollLines=$maxLines, lineHeight=$lineHeight")
}

// ═══ 工具方法 ═══

private fun findIndexAtTime(timeMs: Long): Int {
    // Lower-bound search: returns the first index whose timeMs is not below timeMs. Example: times
    // [1000, 2000, 2000, 3000] give 1 for 2000 and 4 for 5000.
    if (timeline.isEmpty()) return 0
    var low = 0; var high = timeline.size - 1
    while (low <= high) {
        val mid = (low + high) / 2
        if (timeline[mid].timeMs < timeMs) low = mid + 1 else high = mid - 1
    }
    return low.coerceIn(0, timeline.size)
}

/**
 * sizeScale × 1000 is truncated, so scales that differ by less than 0.001 share one entry.
 * Example: 1.2345 becomes 1234.
 */
private fun measureTextWidth(text: String, sizeScale: Float): Float {
    // 缓存键：文本哈希（高 32 位）+ 字号比例（低 32 位）
    val key = ((text.hashCode().toLong() and 0xFFFFFFFFL) shl 32) or
              ((sizeScale * 1000).toInt().toLong() and 0xFFFFFFFFL)
    // Lookup and store are locked separately, so two threads may both measure the same text and
    // store the same width.
    synchronized(widthCache) { widthCache.get(key) }?.let { return it }
    val baselineSize = 22f * sizeScale * textScale
    val width = synchronized(paint) {
        paint.textSize = baselineSize
        paint.measureText(text)
    }
    synchronized(widthCache) { widthCache.put(key, width) }
    return width
}

/**
 * Ends the engine's work for good (the view model's destroy): stops the ticker, drops the
 * timeline, the caches and the frame on screen, and leaves the engine stopped.
 */
fun release() {
    Timber.i("[DanmakuEngine] release() called")
    running.set(false)
    stopTicker()
    scope.launch(Dispatchers.Main) {
        mutex.withLock {
            timeline.clear()
            timelineIndex = 0
            clearCaches()
        }
        // The width cache is guarded by its own lock, so it is evicted after the mutex is
        // released.
        synchronized(widthCache) { widthCache.evictAll() }
        lastPositionTime = Long.MIN_VALUE
        _frameFlow.value = DanmakuRenderState()
    }
}

/** The loaded timeline; the danmaku panel's load counts it while holding the list's lock. */
val comments: List<DanmakuItem> get() = timeline

/** Drops the cached text widths on the default dispatcher, as the danmaku panel does before a load. */
suspend fun evictWidthCache() = withContext(Dispatchers.Default) { synchronized(widthCache) { widthCache.evictAll() } }
}
