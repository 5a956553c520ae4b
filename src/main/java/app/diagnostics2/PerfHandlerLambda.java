package app.diagnostics2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Creates the handlers of PerfLifecycleTracker: kind 0 the worker handler on its own
 * "GarretecPerf" thread, kind 1 the handler of the main thread.
 */
public final class PerfHandlerLambda implements Function0 {
    public final int kind;

    public PerfHandlerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HandlerThread thread = new HandlerThread("GarretecPerf");
                thread.start();
                return new Handler(thread.getLooper());
            default:
                return new Handler(Looper.getMainLooper());
        }
    }
}
