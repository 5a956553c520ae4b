package app.media5;

import android.content.Intent;
import android.util.Log;

import app.segment.SegmentHeader;
import app.util.AppUtils;
import com.garretec.tv.GarretecApplication;
import com.garretec.tv.ui.crash.CrashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves a crash log, shows the crash screen and ends the process. The previous default handler
 * gets the throwable only when showing the screen fails with an Exception.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final GarretecApplication app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(th, "throwable");
        // A failed log save is reported by exception class only and does not stop the crash
        // screen.
        try {
            AppUtils.writeCrashLog(this.app, th);
        } catch (Throwable mPhase) {
            Log.e("GarretecCrashHandler", "event=CRASH_SAVE_FAILED type=" + mPhase.getClass().getSimpleName());
        }
        try {
            StringWriter writer = new StringWriter();
            th.printStackTrace(new PrintWriter(writer));
            String trace = SegmentHeader.format(6, "fatal", null, th);
            Intrinsics.checkNotNull(trace);
            Log.e("GarretecCrashHandler", trace);
            // Show the crash screen in a fresh task, then end this process.
            Intent intent = new Intent(this.app, CrashActivity.class);
            intent.putExtra("error_message", th.getClass().getSimpleName());
            intent.putExtra("stack_trace", trace);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.app.startActivity(intent);
            // The process ends here. The throw below is reached only if System.exit returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } catch (Exception e) {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
                handler.uncaughtException(thread, th);
            }
        }
    }

    public CrashReporter(GarretecApplication garretecApplication) {
        this.app = garretecApplication;
        // This captures whatever handler is installed at construction. It must be built before it
        // replaces the default, or it would delegate to itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
}
