/*
 * Collects frame durations for one window and logs summary lines through
 * PerfLifecycleTracker.logTiming. The counters live in Ref holders created by
 * PerfLifecycleTracker.onActivityStarted, which also seeds lastReportMs with originMs. Each
 * callback updates the counters and then reports on the first frame, and after that at most once
 * per five seconds.
 */
package app.diagnostics2;

import android.os.SystemClock;
import android.view.FrameMetrics;
import android.view.Window;
import kotlin.jvm.internal.Ref;


public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    /**
     * Incremented before the mean is computed, so it is at least 1 there and the division is never
     * by zero.
     */
    public final Ref.IntRef frameCount;
    public final Ref.LongRef totalFrameMs;
    public final Ref.LongRef maxFrameMs;
    public final Ref.IntRef jankCount;
    public final Ref.IntRef frozenCount;
    public final Ref.LongRef lastReportMs;
    public final long originMs;
    public final String pageName;

    public FrameMetricsListener(
            Ref.IntRef frameCount,
            Ref.LongRef totalFrameMs,
            Ref.LongRef maxFrameMs,
            Ref.IntRef jankCount,
            Ref.IntRef frozenCount,
            Ref.LongRef lastReportMs,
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
        // Metric 8 is divided by 1_000_000 and truncated to whole milliseconds, so 16_900_000
        // becomes 16.
        long frameDurationMs = metrics.getMetric(8) / 1_000_000L;
        this.frameCount.element++;
        this.totalFrameMs.element += frameDurationMs;
        this.maxFrameMs.element = Math.max(this.maxFrameMs.element, frameDurationMs);
        // Both thresholds are strict, so a 32 ms frame is not counted as over 32, and a frame over
        // 700 ms counts toward both totals.
        if (frameDurationMs > 32) {
            this.jankCount.element++;
        }
        if (frameDurationMs > 700) {
            this.frozenCount.element++;
        }
        long nowMs = SystemClock.uptimeMillis();
        // Report on the first frame, then at most every five seconds.
        if (this.frameCount.element != 1 && nowMs - this.lastReportMs.element < 5000) {
            return;
        }
        PerfLifecycleTracker perfLifecycleTracker = PerfLifecycleTracker.INSTANCE;
        int jankFrames = this.jankCount.element;
        int frozenFrames = this.frozenCount.element;
        long maxFrameTimeMs = this.maxFrameMs.element;
        // Integer mean: frames of 10, 40 and 800 ms give a total of 850 over 3 frames, so mean
        // 283, max 800, over32Ms 2 and frozen700Ms 1.
        long avgFrameMs = this.totalFrameMs.element / this.frameCount.element;
        StringBuilder builder = new StringBuilder(
                "page=").append(
                this.pageName).append(
                " frames=").append(
                this.frameCount.element).append(
                " over32Ms=");
        builder.append(
                jankFrames).append(
                " frozen700Ms=").append(
                frozenFrames).append(
                " maxMs=");
        builder.append(maxFrameTimeMs);
        builder.append(
                " meanMs=").append(
                avgFrameMs).append(
                " callbackDropped=");
        // Only the drop count passed to this callback is reported, not a running total.
        builder.append(dropCountSinceLastInvocation);
        String fields = builder.toString();
        // costMs in this line is measured from originMs, so it is the time since the listener was
        // attached, not since the last report.
        PerfLifecycleTracker.logTiming(this.originMs, "frames", fields);
        this.lastReportMs.element = nowMs;
    }
}
