/*
 * Runnable that completes PerfLifecycleTracker.logger with Unit; later runs leave it completed.
 */
package app.diagnostics2;

import kotlin.Unit;

public final class FlushTask implements Runnable {
    public static final FlushTask INSTANCE = new FlushTask();

    @Override
    public final void run() {
        PerfLifecycleTracker.logger.complete(Unit.INSTANCE);
    }
}
