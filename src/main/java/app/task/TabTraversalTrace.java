/*
 * Logs how long a tab switch in DualTabMainActivity took, once the switched-to view is actually on
 * screen. It is built with the activity's switch generation at the time, then run later. It logs
 * only if the activity's tabSwitchGeneration still equals that captured value and shownView is
 * shown. A newer switch or a hidden view therefore drops the entry. Entries go to
 * PerfLifecycleTracker under the captured traceId with the label tab_traversal.
 */
package app.task;

import android.view.View;

import app.diagnostics2.PerfLifecycleTracker;
import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class TabTraversalTrace implements Runnable {
    public final View anchorView;
    public final DualTabMainActivity activity;
    public final long generation;
    public final View shownView;
    public final long traceId;
    public final int target;
    public final int source;
    public TabTraversalTrace(View view, DualTabMainActivity dualTabMainActivity, long generation, View shownView, long traceId, int target, int source) {
        this.anchorView = view;
        this.activity = dualTabMainActivity;
        this.generation = generation;
        this.shownView = shownView;
        this.traceId = traceId;
        this.target = target;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long currentGeneration = this.activity.tabSwitchGeneration;
        long expectedGeneration = this.generation;
        // Only log when no newer tab switch happened and the view is still visible
        if (currentGeneration != expectedGeneration || !this.shownView.isShown()) {
            return;
        }
        PerfLifecycleTracker perfLifecycleTracker = PerfLifecycleTracker.INSTANCE;
        // The message records target, source and generation. For example, target 2, source 1 and
        // generation 5 give "target=2 from=1 generation=5".
        StringBuilder message = new StringBuilder("target=").append(this.target).append(" from=").append(this.source).append(" generation=");
        message.append(expectedGeneration);
        PerfLifecycleTracker.logTiming(this.traceId, "tab_traversal", message.toString());
    }
}
