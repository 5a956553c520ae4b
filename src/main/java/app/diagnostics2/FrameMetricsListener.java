package app.diagnostics2;

import a4.StringBuilders;
import android.os.SystemClock;
import android.view.FrameMetrics;
import android.view.Window;
import vj.Counter;
import vj.RetryState;

/**
 * Accumulates frame statistics for one activity window, in mutable holders that the tracker
 * creates. Reports go through PerfLifecycleTracker.logTiming.
 */
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final Counter frameCount;
    public final RetryState totalFrameMs;
    public final RetryState maxFrameMs;
    public final Counter jankCount;
    public final Counter frozenCount;
    public final RetryState lastReportMs;
    public final long originMs;
    public final String pageName;

    public FrameMetricsListener(
            Counter frameCount,
            RetryState totalFrameMs,
            RetryState maxFrameMs,
            Counter jankCount,
            Counter frozenCount,
            RetryState lastReportMs,
            long originMs,
            String pageName) {
        this.frameCount = frameCount;
        this.totalFrameMs = totalFrameMs;
        this.maxFrameMs = maxFrameMs;
        this.jankCount = jankCount;
        this.frozenCount = frozenCount;
        this.lastReportMs = lastReportMs;
        this.originMs = originMs;
        this.pageName = pageName;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCountSinceLastInvocation) {
        // The metric is in nanoseconds and is truncated to whole milliseconds. For example,
        // 16_700_000 ns gives 16.
        long frameDurationMs = metrics.getMetric(8) / 1_000_000L;
        this.frameCount.value++;
        this.totalFrameMs.value += frameDurationMs;
        this.maxFrameMs.value = Math.max(this.maxFrameMs.value, frameDurationMs);
        // Frames over 32 ms count as jank. Frames over 700 ms also count as frozen, so a frozen
        // frame is counted in both.
        if (frameDurationMs > 32) {
            this.jankCount.value++;
        }
        if (frameDurationMs > 700) {
            this.frozenCount.value++;
        }
        long nowMs = SystemClock.uptimeMillis();
        // Report on the first frame, then at most every five seconds.
        if (this.frameCount.value != 1 && nowMs - this.lastReportMs.value < 5000) {
            return;
        }
        PerfLifecycleTracker perfLifecycleTracker = PerfLifecycleTracker.INSTANCE;
        int jankFrames = this.jankCount.value;
        int frozenFrames = this.frozenCount.value;
        long maxFrameTimeMs = this.maxFrameMs.value;
        // frameCount is at least 1 here, so this never divides by zero. For example, 3 frames
        // totalling 50 ms give 16.
        long avgFrameMs = this.totalFrameMs.value / this.frameCount.value;
        StringBuilder builder = StringBuilders.startFields(
                "page=",
                this.pageName,
                " frames=",
                this.frameCount.value,
                " over32Ms=");
        StringBuilders.appendFieldsInt(
                builder,
                jankFrames,
                " frozen700Ms=",
                frozenFrames,
                " maxMs=");
        builder.append(maxFrameTimeMs);
        StringBuilders.appendFieldsLong(
                builder,
                " meanMs=",
                avgFrameMs,
                " callbackDropped=");
        // This is the drop count for this callback only, not a running total.
        builder.append(dropCountSinceLastInvocation);
        String fields = builder.toString();
        // costMs is measured from when the listener was created, not from the previous report.
        PerfLifecycleTracker.logTiming(this.originMs, "frames", fields);
        // Updated only when a report is emitted, so skipped frames don't push the next report
        // back.
        this.lastReportMs.value = nowMs;
    }
}
