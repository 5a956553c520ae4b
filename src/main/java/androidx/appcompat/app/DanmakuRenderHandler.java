/*
 * A Handler whose single switch case treats target as a DanmakuSurfaceView and drives its danmaku
 * overlay. Message 1 renders one frame onto the view's surface and queues the next message 1 about
 * 33 ms after that frame began, so the loop keeps itself going while the view's rendering,
 * surfaceReady and released flags allow. Messages 2 and 3 empty the view's text cache and paint
 * cache and zero the cache hit and miss counters. Frame timings accumulate in fields on the view
 * and are published and logged, then reset, roughly once a second.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView;

import android.util.LruCache;
import danmaku.PaintCache;
import danmaku.DanmakuRenderItem;
import danmaku.DanmakuRenderState;
import danmaku.DanmakuRenderStats;
import danmaku.DanmakuSettings;
import danmaku.DisplayMode;
import danmaku.Performance;
import kotlinx.coroutines.flow.StateFlow;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// Shared handler; kind selects the job: dialog buttons, DRM responses, DRM events,
// codec input, preference binding or danmaku frame rendering.
public final class DanmakuRenderHandler extends Handler {

    /**
     * Fixed at construction. It selects the case in handleMessage and so the type target must have.
     */
    public final int kind;
    /**
     * Mutable and untyped; the default case casts it to DanmakuSurfaceView on each use, so any
     * other object here fails with ClassCastException when a message arrives.
     */
    public Object target;

    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            default:
                // Throws at once if the message is null.
                Intrinsics.checkNotNullParameter(message, "msg");
                int action = message.what;
                if (action != 1) {
                    // Dropping the text cache and evicting the paint LruCache makes later frames
                    // rebuild cached drawing data, and zeroing the counters restarts the hit and
                    // miss figures that the stats log reports.
                    if (action == 2) {
                        DanmakuSurfaceView danmakuSurfaceView = (DanmakuSurfaceView) target;
                        danmakuSurfaceView.textCache.clear();
                        PaintCache bitmapCache = danmakuSurfaceView.bitmapCache;
                        ((LruCache) bitmapCache.paints).evictAll();
                        bitmapCache.hitCount = 0L;
                        bitmapCache.missCount = 0L;
                        return;
                    }
                    // Message 3 performs the same reset as message 2; any what other than 1, 2 or
                    // 3 is ignored.
                    if (action != 3) {
                        return;
                    }
                    DanmakuSurfaceView danmakuSurfaceView = (DanmakuSurfaceView) target;
                    danmakuSurfaceView.textCache.clear();
                    PaintCache bitmapCache = danmakuSurfaceView.bitmapCache;
                    ((LruCache) bitmapCache.paints).evictAll();
                    bitmapCache.hitCount = 0L;
                    bitmapCache.missCount = 0L;
                    return;
                }
                // When any flag fails, the method returns without queueing another message 1,
                // which ends the frame loop.
                if (((DanmakuSurfaceView) target).rendering.get() && ((DanmakuSurfaceView) target).surfaceReady.get() && !((DanmakuSurfaceView) target).released.get()) {
                    // Captured before any drawing so the next frame is scheduled from this frame's
                    // start, not its end.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    DanmakuSurfaceView view = (DanmakuSurfaceView) target;
                    List emptyList = kotlin.collections.CollectionsKt.emptyList();
                    SurfaceHolder holder = view.getHolder();
                    frame:
                    if (holder.getSurface().isValid()) {
                        long frameId = view.frameCounter.get();
                        DanmakuSettings danmakuSettings = (DanmakuSettings) view.settings.get();
                        // When danmaku are disabled or the surface has no size, items stay empty,
                        // so the frame only clears the canvas.
                        boolean visible = danmakuSettings.isEnabled && view.surfaceWidth > 0 && view.surfaceHeight > 0;
                        StateFlow stateFlow = view.renderClock;
                        // Without a render clock there is no state or stats, which leads to an
                        // empty item list, zero offset and speed 1.0 further down.
                        DanmakuRenderState state = stateFlow != null ? (DanmakuRenderState) stateFlow.getValue() : null;
                        DanmakuRenderStats stats = state != null ? state.stats : null;
                        List items = emptyList;
                        if (visible) {
                            List list = state != null ? state.items : null;
                            items = list == null ? emptyList : list;
                        }
                        // frameChanged compares the view's frame counter with the frameId stored
                        // after the last posted frame; sameState compares the stats frameId with
                        // the one recorded then, which is -1 when that frame had no stats.
                        boolean frameChanged = frameId != view.lastRenderTime;
                        boolean sameState = stats != null && stats.frameId == view.lastDrawTime;
                        boolean scrolling = false;
                        // Scrolling items must move on each frame even when the state has not
                        // changed, so finding one blocks the skip below. The check runs only while
                        // playing with items present.
                        if (stats != null && stats.isPlaying && !items.isEmpty()) {
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                DisplayMode danmakuType = ((DanmakuRenderItem) iterator.next()).type;
                                if (danmakuType == DisplayMode.SCROLL_RIGHT || danmakuType == DisplayMode.SCROLL_LEFT) {
                                    scrolling = true;
                                    break;
                                }
                            }
                        }
                        // Nothing changed since the last posted frame: skip drawing.
                        if (!frameChanged && view.sizeChanged && ((items.isEmpty() && !view.paused) || (sameState && !scrolling && (!view.paused || !items.isEmpty())))) {
                            // Counts skipped frames in the current stats window; it is logged as
                            // skipped and reset with the other counters. A skip needs sizeChanged,
                            // which is set only after a successful post. Example: the counter is
                            // unchanged, the previous posted frame had no items (paused false) and
                            // there are still none, so the cleared surface already matches.
                            view.skipped++;
                        } else {
                            long frameStart = SystemClock.uptimeMillis();
                            Surface surface = holder.getSurface();
                            long lockedAt = frameStart;
                            long clearedAt = frameStart;
                            long drawnAt = frameStart;
                            long stateLag = 0L;
                            Canvas canvas = null;
                            try {
                                try {
                                    // A hardware canvas is tried while firstRender is true. A
                                    // failure on a surface that is still valid clears the flag, so
                                    // later frames use a software canvas.
                                    if (view.firstRender) {
                                        try {
                                            canvas = surface.lockHardwareCanvas();
                                        } catch (Exception e) {
                                            // The surface went away meanwhile: wait for the next frame.
                                            if (!surface.isValid() || !view.surfaceReady.get()) {
                                                break frame;
                                            }
                                            view.firstRender = false;
                                            Timber.Forest.w(e, "[DanmakuSurface] hardware canvas unavailable; using software fallback");
                                            canvas = surface.lockCanvas(null);
                                        }
                                    } else {
                                        canvas = surface.lockCanvas(null);
                                    }
                                    // Logs the canvas kind only for the first canvas obtained.
                                    if (!view.firstFrameDrawn) {
                                        Timber.Forest.d("[DanmakuSurface] canvas hardware=%s sdk=%d", new Object[] {canvas.isHardwareAccelerated(), Build.VERSION.SDK_INT});
                                        view.firstFrameDrawn = true;
                                    }
                                    lockedAt = SystemClock.uptimeMillis();
                                    // Drawing transparent in CLEAR mode wipes the pixels left by
                                    // the previous frame before the items are redrawn.
                                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                    clearedAt = SystemClock.uptimeMillis();
                                    // stateLag measures how old the emitted state is at clear time
                                    // and is floored at 0. It uses emittedAtUptimeMs, before the
                                    // anchor below can replace stateTime.
                                    long stateTime = stats != null ? stats.emittedAtUptimeMs : 0L;
                                    if (stateTime > 0L) {
                                        long lag = clearedAt - stateTime;
                                        stateLag = lag < 0L ? 0L : lag;
                                    }
                                    if (stats != null) {
                                        long anchor = stats.positionAtUptimeMs;
                                        if (anchor > 0L) {
                                            stateTime = anchor;
                                        }
                                    }
                                    // The offset lets items be placed ahead of the state's
                                    // position. positionAtUptimeMs wins when positive. Example:
                                    // cleared at 5040 with an anchor of 5000 gives 40; a 300 ms
                                    // gap is capped at 100; an anchor in the future gives 0.
                                    long offset = stateTime > 0L ? RangesKt.coerceIn(clearedAt - stateTime, 0L, 100L) : 0L;
                                    // A paused or missing stats state draws items exactly at their
                                    // stated positions.
                                    if (stats == null || !stats.isPlaying) {
                                        offset = 0L;
                                    }
                                    float speed = stats != null ? stats.playbackSpeed : 1.0F;
                                    Iterator iterator = items.iterator();
                                    while (iterator.hasNext()) {
                                        // Each item is drawn with the same offset, playback speed
                                        // and settings snapshot.
                                        view.drawDanmaku(canvas, (DanmakuRenderItem) iterator.next(), danmakuSettings, offset, speed);
                                    }
                                    drawnAt = SystemClock.uptimeMillis();
                                } catch (Exception e) {
                                    Timber.Forest.e(e, "[DanmakuSurface] renderFrame: exception");
                                }
                            } catch (Throwable t) {
                                // Only throwables that are not Exceptions get here, since the
                                // inner catch handles those. The canvas is still unlocked and
                                // posted before rethrowing, so the surface is not left locked.
                                if (canvas != null) {
                                    try {
                                        surface.unlockCanvasAndPost(canvas);
                                    } catch (Exception e) {
                                        Timber.Forest.e(e, "[DanmakuSurface] renderFrame: unlockCanvasAndPost failed");
                                    }
                                }
                                throw t;
                            }
                            // The bookkeeping below runs only after a successful post. A failed
                            // post leaves lastRenderTime unchanged, so the next frame counts as
                            // changed and is drawn again.
                            boolean posted = false;
                            if (canvas != null) {
                                try {
                                    surface.unlockCanvasAndPost(canvas);
                                    posted = true;
                                } catch (Exception e) {
                                    Timber.Forest.e(e, "[DanmakuSurface] renderFrame: unlockCanvasAndPost failed");
                                    posted = false;
                                }
                            }
                            if (posted) {
                                // Counts frames redrawn from an unchanged state only because items
                                // scroll; it is logged as interpolated.
                                if (sameState && scrolling) {
                                    view.syncCount++;
                                }
                                view.sizeChanged = true;
                                // paused records whether the posted frame held items, and the skip
                                // test on later frames reads it.
                                view.paused = !items.isEmpty();
                                view.lastDrawTime = stats != null ? stats.frameId : -1L;
                                view.lastRenderTime = frameId;
                                long frameEnd = SystemClock.uptimeMillis();
                                // The frame total is split into lock, clear, draw and post phases
                                // using the timestamps taken during drawing. A phase that did not
                                // complete keeps its initial timestamp and adds 0.
                                long frameDuration = frameEnd - frameStart;
                                view.drawTotal += frameDuration;
                                view.drawMax = Math.max(view.drawMax, frameDuration);
                                view.lockDuration += lockedAt - frameStart;
                                view.clearTotal += clearedAt - lockedAt;
                                view.textTotal += drawnAt - clearedAt;
                                view.postTotal += frameEnd - drawnAt;
                                view.stateLagTotal += stateLag;
                                view.stateLagMax = Math.max(view.stateLagMax, stateLag);
                                view.frameCount++;
                                long currentTimeMillis = System.currentTimeMillis();
                                // The window is measured on the wall clock, while frame phases use
                                // uptime.
                                long elapsed = currentTimeMillis - view.startTimeMillis;
                                // Publish and log averaged statistics about once per second.
                                if (elapsed >= 1000) {
                                    long frames = view.frameCount;
                                    // Guards the averages against division by zero, although at
                                    // least one frame has been counted by this point.
                                    if (frames < 1L) {
                                        frames = 1L;
                                    }
                                    // Example: 45 frames over 1500 ms gives 45 * 1000 / 1500 =
                                    // 30.0 fps.
                                    float fps = (((float) frames) * 1000.0f) / ((float) elapsed);
                                    long drawAvg = view.drawTotal / frames;
                                    // Publishes a Performance snapshot that holds frames, fps,
                                    // average and maximum draw time, the current item count and
                                    // the paint cache size.
                                    view.renderState.set(new Performance(frames, fps, drawAvg, view.drawMax, items.size(), ((LruCache) view.bitmapCache.paints).size()));
                                    Timber.Forest logger2 = Timber.Forest;
                                    Object[] objArr = new Object[18];
                                    objArr[0] = Long.valueOf(drawAvg);
                                    objArr[1] = Long.valueOf(view.drawMax);
                                    objArr[2] = Integer.valueOf(items.size());
                                    objArr[3] = Float.valueOf(fps);
                                    objArr[4] = Long.valueOf(view.lockDuration / frames);
                                    objArr[5] = Long.valueOf(view.clearTotal / frames);
                                    objArr[6] = Long.valueOf(view.textTotal / frames);
                                    objArr[7] = Long.valueOf(view.postTotal / frames);
                                    objArr[8] = Long.valueOf(view.stateLagTotal / frames);
                                    objArr[9] = Long.valueOf(view.stateLagMax);
                                    objArr[10] = Long.valueOf(view.skipped);
                                    objArr[11] = Long.valueOf(view.bitmapCache.hitCount);
                                    objArr[12] = Long.valueOf(view.bitmapCache.missCount);
                                    objArr[13] = ((LruCache) view.bitmapCache.paints).size();
                                    objArr[14] = danmakuSettings.fontSize;
                                    objArr[15] = danmakuSettings.opacity;
                                    objArr[16] = Boolean.valueOf(view.firstRender);
                                    objArr[17] = Long.valueOf(view.syncCount);
                                    logger2.i("[DanmakuSurface] stats: drawAvg=%dms, drawMax=%dms, visible=%d, postedFps=%.1f, lockAvg=%dms clearAvg=%dms textAvg=%dms postAvg=%dms stateLag=%d/%dms skipped=%d cacheHits=%d cacheMisses=%d cacheBytes=%d font=%.2f opacity=%.2f hardware=%s interpolated=%d", objArr);
                                    // Starts a new window from this moment, so each reported
                                    // average covers only the frames since the previous log.
                                    view.startTimeMillis = currentTimeMillis;
                                    view.frameCount = 0L;
                                    view.drawTotal = 0L;
                                    view.drawMax = 0L;
                                    view.lockDuration = 0L;
                                    view.clearTotal = 0L;
                                    view.textTotal = 0L;
                                    view.postTotal = 0L;
                                    view.stateLagTotal = 0L;
                                    view.stateLagMax = 0L;
                                    view.skipped = 0L;
                                    view.syncCount = 0L;
                                }
                            }
                        }
                    }
                    ((DanmakuSurfaceView) target).nextFrameTime = uptimeMillis + 33;
                    sendEmptyMessageAtTime(1, ((DanmakuSurfaceView) target).nextFrameTime);
                    return;
                }
                return;
        }
    }

    /**
     * The looper decides which thread runs handleMessage, and so which thread draws and touches
     * the view's counters. kind stays fixed for the handler's life.
     */
    public DanmakuRenderHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }
}
