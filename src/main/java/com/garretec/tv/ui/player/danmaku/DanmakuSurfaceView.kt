/*
 * Draws danmaku onto a translucent SurfaceView placed above the window, with drawing driven by a
 * DanmakuRenderHandler on its own HandlerThread. surfaceCreated starts that thread and schedules
 * the first message one tick ahead. surfaceDestroyed calls stopRendering, which clears the surface
 * and shuts the thread down. bindRenderState supplies the engine, the clock and the settings, and
 * both it and the surface callbacks push the current surface size to the engine. drawDanmaku
 * places one item by its scroll time, culls it off screen, then draws text directly on hardware
 * canvases or from a cached bitmap on software ones. Many fields are volatile or atomic because
 * the handler is given this view and runs on another thread.
 */
package com.garretec.tv.ui.player.danmaku

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.HandlerThread
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.DanmakuRenderHandler
import danmaku.DanmakuEngine
import danmaku.Performance
import danmaku.DanmakuRenderItem
import danmaku.DanmakuSettings
import danmaku.PaintCache
import danmaku.Raster
import android.util.LruCache
import danmaku.TextKey
import timber.log.Timber
import renderstate.RenderStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DanmakuSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs, 0), SurfaceHolder.Callback {

    companion object {

        /**
         * Frame interval in milliseconds, about 30 frames per second; the first frame is scheduled
         * this far ahead.
         */
        private const val TICK_MS = 33L

        /**
         * Extra pixels past either horizontal edge before an item is skipped.
         */
        private const val CULLING_MARGIN = 100

        /**
         * Pixels per second at speed 1 and scale 1.
         */
        private const val BASE_SCROLL_SPEED = 150f
    }

    @Volatile
    var engine: DanmakuEngine? = null

    @JvmField
    @Volatile
    var renderClock: RenderStateFlow? = null

    val scaledDensity: Float = context.resources.displayMetrics.scaledDensity

    @JvmField
    val textCache: PaintCache = PaintCache(0, scaledDensity)

    @JvmField
    val bitmapCache: PaintCache = PaintCache(1, scaledDensity)

    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Checked by bindRenderState and surfaceCreated so that calls after release do nothing.
     */
    @JvmField
    val released = AtomicBoolean(false)

    @JvmField
    val surfaceReady = AtomicBoolean(false)
    @JvmField
    val rendering = AtomicBoolean(false)

    var renderThread: HandlerThread? = null

    @JvmField
    @Volatile
    var surfaceWidth = 0

    @JvmField
    @Volatile
    var surfaceHeight = 0

    @Volatile
    var surfaceInvalid = false

    var renderHandler: DanmakuRenderHandler? = null

    @JvmField
    val settings = AtomicReference(DanmakuSettings.DEFAULT)
    @JvmField
    val renderState = AtomicReference(Performance(0L, 0f, 0L, 0L, 0, 0))

    @JvmField
    val frameCounter = AtomicLong(0L)

    @JvmField
    var lastRenderTime = -1L

    @JvmField
    var lastDrawTime = -1L
    @JvmField
    var firstRender = true

    @JvmField
    var sizeChanged = false

    @JvmField
    var paused = false

    @JvmField
    var firstFrameDrawn = false
    @JvmField
    var syncCount = 0L

    @JvmField
    var stateLagTotal = 0L
    @JvmField
    var frameCount = 0L

    @JvmField
    var lockDuration = 0L
    @JvmField
    var clearTotal = 0L

    @JvmField
    var skipped = 0L
    @JvmField
    var textTotal = 0L

    @JvmField
    var postTotal = 0L
    @JvmField
    var startTimeMillis = 0L

    @JvmField
    var drawTotal = 0L
    @JvmField
    var drawMax = 0L

    /**
     * Uptime-based time of the next scheduled frame; first set in surfaceCreated.
     */
    @JvmField
    @Volatile
    var nextFrameTime = 0L
    @JvmField
    var stateLagMax = 0L

    init {
        holder.addCallback(this)
        // TRANSLUCENT keeps transparent pixels see-through, so only the text covers what lies
        // below.
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderOnTop(true)
        Timber.i("[DanmakuSurface] init: SurfaceView created with TRANSLUCENT format")
    }

    fun bindRenderState(
        engine: DanmakuEngine,
        clock: RenderStateFlow,
        newSettings: DanmakuSettings,
    ) {
        if (released.get()) {
            // Ignoring the call here leaves the engine and settings untouched.
            Timber.w("[DanmakuSurface] bindRenderState: view already released, ignoring")
            return
        }
        this.engine = engine
        renderClock = clock
        settings.set(newSettings)
        frameCounter.incrementAndGet()
        // Text sizes in the engine follow the user's font scaling.
        engine.textScale = scaledDensity
        // Widths cached under earlier state are dropped; the lock is the cache's own monitor, so
        // this eviction can't interleave with other code that synchronizes on it.
        synchronized(engine.widthCache) {
            engine.widthCache.evictAll()
        }
        // Before the surface is measured the size is 0, so the engine is told only later, from
        // surfaceCreated or surfaceChanged.
        if (surfaceWidth > 0 && surfaceHeight > 0) {
            engine.setScreenSize(surfaceWidth, surfaceHeight)
            Timber.i(
                "[DanmakuSurface] bindRenderState: synced screen size ${surfaceWidth}x$surfaceHeight, " +
                    "density=$scaledDensity to engine",
            )
        }
        Timber.i("[DanmakuSurface] bindRenderState: bound to StateFlow, enabled=${newSettings.isEnabled}")
    }

    fun drawDanmaku(
        canvas: Canvas,
        item: DanmakuRenderItem,
        cfg: DanmakuSettings,
        scrollTime: Long,
        scale: Float,
    ) {
        // Example: speed 1, scale 1 and scrollTime 2000 ms give 1 × 150 × 1 × 2000 / 1000 = 300
        // px.
        val distance = cfg.speed * BASE_SCROLL_SPEED * scale * scrollTime / 1000f
        // Type ordinal 0 moves left, ordinal 1 moves right, any other type stays in place
        val drawX =
            when (item.type.ordinal) {
                0 -> item.x - distance
                1 -> item.x + distance
                else -> item.x
            }
        // This paint passes 1f where the draw calls pass cfg.opacity, so the measured width, the
        // bitmap key and the cached pixels don't depend on opacity.
        val paint =
            textCache
                .obtainPaint(
                    cfg.fontSize * item.sizeScale,
                    1f,
                    item.color,
                )
        // A positive precomputed width avoids measuring every frame.
        val len = if (item.textWidth > 0f) item.textWidth else paint.measureText(item.text)

        // Example: with surfaceWidth 1920 and len 300, the item is skipped when drawX > 2020 or
        // drawX < -400.
        if (drawX > surfaceWidth + CULLING_MARGIN || drawX < -len - CULLING_MARGIN) {
            return
        }
        // Hardware canvases draw the text each frame and skip the bitmap cache.
        if (canvas.isHardwareAccelerated) {
            canvas.drawText(
                item.text,
                drawX,
                item.y,
                textCache
                    .obtainPaint(
                        cfg.fontSize * item.sizeScale,
                        cfg.opacity,
                        item.color,
                    ),
            )
            return
        }
        // Software canvas: draw the text from a cached pre-rendered bitmap.
        val text = item.text
        // Bitmaps are keyed by text, colour and size, so a change to any of them renders a new
        // bitmap.
        val key = TextKey(text, paint.color, paint.textSize)
        val cache = bitmapCache.paints as LruCache<TextKey, Raster>
        var slot: Raster? = cache.get(key)
        if (slot != null) {
            bitmapCache.hitCount += 1L
        } else {
            bitmapCache.missCount += 1L
            // Padding grows with density; at density 2 it is ceil(8) + 2 = 10 px.
            val fullPad = ceil(4 * bitmapCache.density).toInt() + 2
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // Bounds combine the glyph box, the advance width and the font ascent and descent so
            // that nothing is clipped. Example: pad 10, bounds.left 0, advance 200,
            // fontMetrics.top -30, bottom 8 give left -10, top -40, width 220 and height 58.
            val left = min(0, bounds.left) - fullPad
            val top = min(bounds.top.toFloat(), paint.fontMetrics.top) - fullPad
            val right = max(paint.measureText(text), bounds.right.toFloat())
            val bottom = max(bounds.bottom.toFloat(), paint.fontMetrics.bottom)
            val width = ceil(right - left + fullPad).toInt()
            val height = ceil(bottom - top + fullPad).toInt()
            // Skip empty texts and bitmaps above 32768 px wide or 16 MiB of pixels
            if (width > 0 && height > 0 && width <= 32768 && 4 * (height.toLong() * width) <= 16777216L) {
                // On OutOfMemoryError the whole bitmap cache is emptied to free memory, and slot
                // stays null, so the text falls back to drawText.
                val bitmap =
                    try {
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    } catch (oom: OutOfMemoryError) {
                        cache.evictAll()
                        Timber.e(oom, "[DanmakuTextCache] allocation failed width=%d height=%d; falling back to text", width, height)
                        null
                    }
                if (bitmap != null) {
                    Canvas(bitmap).drawText(text, -left.toFloat(), -top, paint)
                    slot = Raster(bitmap, left.toFloat(), top)
                    cache.put(key, slot)
                }
            }
        }
        if (slot != null) {
            // Opacity is applied only here. Example: opacity 0.8 gives alpha 204.
            bitmapPaint.alpha = (255 * cfg.opacity).roundToInt().coerceIn(0, 255)
            canvas.drawBitmap(slot.bitmap, drawX + slot.left, item.y + slot.top, bitmapPaint)
        } else {
            canvas.drawText(
                item.text,
                drawX,
                item.y,
                textCache
                    .obtainPaint(
                        cfg.fontSize * item.sizeScale,
                        cfg.opacity,
                        item.color,
                    ),
            )
        }
    }

    fun stopRendering() {
        // Returns at once if rendering was not running or another call already stopped it.
        if (!rendering.getAndSet(false)) return
        val handler = renderHandler
        // Pending frame messages are dropped so that only the clear runs after this.
        handler?.removeCallbacksAndMessages(null)
        // quitSafely still delivers messages that are already due, so this clear runs on the
        // render thread before it exits.
        handler?.post {
            // Clear the last drawn frame before the render thread quits
            val canvas = holder.lockCanvas() ?: return@post
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            holder.unlockCanvasAndPost(canvas)
        }
        val thread = renderThread
        if (thread != null) {
            thread.quitSafely()
            try {
                // Waits at most 500 ms; if the thread hasn't ended, the references are cleared
                // anyway.
                thread.join(500L)
            } catch (e: InterruptedException) {
                Timber.e(e, "[DanmakuSurface] stopRendering: interrupted")
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt()
            }
        }
        renderHandler = null
        renderThread = null
        Timber.i("[DanmakuSurface] stopRendering: render thread quit")
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        w: Int,
        h: Int,
    ) {
        surfaceWidth = w
        surfaceHeight = h
        // A newly reported size marks the surface usable again.
        surfaceInvalid = false
        engine?.setScreenSize(surfaceWidth, surfaceHeight)
        Timber.i("[DanmakuSurface] surfaceChanged: ${w}x$h")
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (released.get()) {
            Timber.w("[DanmakuSurface] surfaceCreated: view already released, ignoring")
            return
        }
        // Uses the view's current size until surfaceChanged reports the surface size.
        surfaceWidth = width
        surfaceHeight = height
        surfaceReady.set(true)
        engine?.setScreenSize(surfaceWidth, surfaceHeight)
        Timber.i("[DanmakuSurface] surfaceCreated: ${surfaceWidth}x$surfaceHeight")
        surfaceInvalid = false
        // Resets per-surface frame state so that the new surface starts like a first render.
        firstRender = true
        firstFrameDrawn = false
        lastDrawTime = -1L
        lastRenderTime = -1L
        if (!released.get()) {
            // A second surfaceCreated while the thread runs leaves the existing thread in place.
            if (rendering.getAndSet(true)) {
                Timber.w("[DanmakuSurface] startRendering: already rendering")
                return
            }
            val thread = HandlerThread("DanmakuRender")
            thread.start()
            renderThread = thread
            val looper = renderThread!!.looper
            renderHandler = DanmakuRenderHandler(this, looper, 5)
            Timber.i("[DanmakuSurface] renderThread: started on HandlerThread")
            startTimeMillis = System.currentTimeMillis()
            // sendEmptyMessageAtTime measures time on the uptime clock, so the first message 1 is
            // due one tick from now.
            nextFrameTime = SystemClock.uptimeMillis() + TICK_MS
            renderHandler?.sendEmptyMessageAtTime(1, nextFrameTime)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.i("[DanmakuSurface] surfaceDestroyed: stopping render")
        // Marked not ready before the thread is stopped.
        surfaceReady.set(false)
        stopRendering()
    }
}
