/*
 * Runnable handed to a one-shot pre-draw listener; when it runs, it logs the named event with the
 * time from startMs to that moment, followed by the given details.
 */
package app.diagnostics2;

import android.view.View;

public final class TraversalReportTask implements Runnable {
    public final View view;
    public final String event;
    public final long startMs;
    public final String details;

    public TraversalReportTask(View view, String event, long startMs, String details) {
        this.view = view;
        this.event = event;
        this.startMs = startMs;
        this.details = details;
    }

    @Override
    public final void run() {
        PerfLifecycleTracker perfLifecycleTracker = PerfLifecycleTracker.INSTANCE;
        String event = this.event;
        long startMs = this.startMs;
        String fields = this.details;
        PerfLifecycleTracker.logTiming(startMs, event, fields);
    }
}
