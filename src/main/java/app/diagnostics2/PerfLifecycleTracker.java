/*
 * Measures UI timing per activity. onActivityCreated stores a creation uptime, and
 * onActivityStarted attaches a FrameMetricsListener and queues one-shot pre-draw tasks that report
 * how long the first draw took. onActivityStopped detaches the listener, so each later start
 * attaches a new one and reports a restart. All timings go through logTiming, which writes each
 * line both to android.util.Log and to Timber.
 */
package app.diagnostics2;

import kotlin.Lazy;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import kotlin.LazyKt;
import timber.log.Timber;
import kotlin.jvm.internal.Ref;
import app.ui.dispatch.DispatchRunnable;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;


/**
 * Process-wide activity callbacks. They attach a frame-metrics listener per started activity and
 * log first-draw timings under the GarretecPerf tag.
 */
public final class PerfLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final PerfLifecycleTracker INSTANCE = new PerfLifecycleTracker();
    public static final Lazy workerHandler = LazyKt.lazy(new PerfHandlerLambda(0));
    /**
     * Frame metrics callbacks for every attached listener are delivered on this handler, so the
     * listeners' counters are only touched from its thread.
     */
    public static final Lazy mainHandler = LazyKt.lazy(new PerfHandlerLambda(1));
    /**
     * Weak keys let an activity be collected without its entry being removed first; an entry here
     * means a listener is currently attached.
     */
    public static final WeakHashMap frameListeners = new WeakHashMap();
    /**
     * Holds creation uptimes for activities and, through recordFragmentCreated, for fragments; an
     * activity's entry is removed on its first start or when it is destroyed.
     */
    public static final WeakHashMap createdTimes = new WeakHashMap();
    /**
     * Uptime when this class was initialized; used as the start of the home process timing.
     */
    public static long processStartMs = SystemClock.uptimeMillis();
    public static final CompletableDeferred logger = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);

    public static void recordFragmentCreated(Fragment fragment) {
        Long uptimeMs = Long.valueOf(SystemClock.uptimeMillis());
        createdTimes.put(fragment, uptimeMs);
    }

    public static void logTiming(long startUptimeMs, String eventName, String fields) {
        Intrinsics.checkNotNullParameter(fields, "details");
        // costMs is the current uptime minus the start, so a start of 1000 and a current uptime of
        // 1350 log costMs=350.
        long costMs = SystemClock.uptimeMillis() - startUptimeMs;
        String message = new StringBuilder("event=").append(eventName).append(" costMs=").append(costMs)
                .append(" ")
                .append(fields)
                .toString();
        Log.i("GarretecPerf", message);
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("GarretecPerf");
        logger2.i(message, new Object[0]);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Keeps the earliest time if an entry was already stored for this activity.
        if (!createdTimes.containsKey(activity)) {
            createdTimes.put(activity, Long.valueOf(SystemClock.uptimeMillis()));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Drops a creation time that no start consumed.
        createdTimes.remove(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "state");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        WeakHashMap listeners = frameListeners;
        // Guarded so that a second start without a stop in between does not attach a second
        // listener.
        if (!listeners.containsKey(activity)) {
            String pageName = activity.getClass().getSimpleName();
            long originMs = SystemClock.uptimeMillis();
            FrameMetricsListener listener = new FrameMetricsListener(
                    new Ref.IntRef(),
                    new Ref.LongRef(),
                    new Ref.LongRef(),
                    new Ref.IntRef(),
                    new Ref.IntRef(),
                    new Ref.LongRef(),
                    originMs,
                    pageName);
            // Seeding the last report with the origin makes the five-second report interval count
            // from attachment.
            listener.lastReportMs.element = originMs;
            listeners.put(activity, listener);
            Window window = activity.getWindow();
            Handler handler = (Handler) mainHandler.getValue();
            window.addOnFrameMetricsAvailableListener(listener, handler);
            // A recorded creation time means this is the first start after creation.
            Long startTimeMs = (Long) createdTimes.remove(activity);
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            // Queues a DispatchRunnable to run once before the next draw of the decor view.
            OneShotPreDrawListener.add(decorView, new DispatchRunnable(15, decorView));
            View decorView2 = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView2, "getDecorView(...)");
            // A first start after creation measures from the creation time, and a restart measures
            // from this start; created at 1000, started at 1200 and drawn at 1500 logs
            // activity_first_traversal with costMs=500.
            String eventName = startTimeMs != null
                    ? "activity_first_traversal"
                    : "activity_restart_traversal";
            long fallbackMs = startTimeMs != null
                    ? startTimeMs.longValue()
                    : originMs;
            String details = "page=".concat(pageName);
            Intrinsics.checkNotNullParameter(details, "details");
            // OneShotPreDrawListener runs the task once just before the next draw and then removes
            // itself; the invalidate below requests that draw.
            OneShotPreDrawListener.add(
                    decorView2,
                    new TraversalReportTask(decorView2, eventName, fallbackMs, details));
            decorView2.invalidate();
            // Only on a first start, and only for a DualTabMainActivity, does a second task
            // measure from process start to that first draw.
            if (startTimeMs != null) {
                if (activity instanceof DualTabMainActivity) {
                    View decorView3 = ((DualTabMainActivity) activity).getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView3, "getDecorView(...)");
                    long processStart = processStartMs;
                    OneShotPreDrawListener.add(
                            decorView3,
                            new TraversalReportTask(decorView3, "home_process_to_traversal", processStart, ""));
                    decorView3.invalidate();
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removing the entry lets the next start attach a fresh listener with counters reset to
        // zero.
        Window.OnFrameMetricsAvailableListener listener = (Window.OnFrameMetricsAvailableListener) frameListeners.remove(activity);
        if (listener != null) {
            activity.getWindow().removeOnFrameMetricsAvailableListener(listener);
        }
    }
}
