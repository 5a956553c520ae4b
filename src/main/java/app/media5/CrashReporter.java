/*
 * Handles uncaught exceptions by first saving a redacted crash log to app storage, then logging
 * the formatted trace, opening the crash screen with the exception's class name and trace, and
 * killing the process. The handler that was the default when this object was built is kept, and it
 * is called only when launching the crash screen throws. Saving and reporting sit in separate try
 * blocks, so a failed save never stops the crash screen.
 */
package app.media5;

import android.content.Intent;
import android.util.Log;
import app.diagnostics2.RedactionRules;
import app.media.MediaUtilsKt;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.ui.crash.CrashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final GarretecApplication app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(th, "throwable");
        try {
            writeCrashLog(this.app, th);
        } catch (Throwable mPhase) {
            Log.e("GarretecCrashHandler", "event=CRASH_SAVE_FAILED type=" + mPhase.getClass().getSimpleName());
        }
        try {
            StringWriter writer = new StringWriter();
            th.printStackTrace(new PrintWriter(writer));
            String trace = MediaUtilsKt.formatLogMessage(6, "fatal", null, th);
            Intrinsics.checkNotNull(trace);
            Log.e("GarretecCrashHandler", trace);
            // Show the crash screen in a fresh task, then end this process.
            Intent intent = new Intent(this.app, CrashActivity.class);
            intent.putExtra("error_message", th.getClass().getSimpleName());
            intent.putExtra("stack_trace", trace);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.app.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
            // Reached only if exit returns; the exception then lands in the catch below, which
            // hands the crash to the previous handler.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } catch (Exception e) {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
                handler.uncaughtException(thread, th);
            }
        }
    }

    /**
     * The previous default handler is read here, so the reporter has to be built before it is
     * installed as the default, or it would capture itself.
     */
    public CrashReporter(GarretecApplication garretecApplication) {
        this.app = garretecApplication;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void writeCrashLog(GarretecApplication application, Throwable th) throws IOException {
        File file = new File(application.getApplicationContext().getFilesDir(), "logs");
        file.mkdirs();
        // Each crash gets its own file, named from the current millisecond time and the process
        // id, in the form crash-<millis>-<pid>.log.
        File dir = new File(file, "crash-" + System.currentTimeMillis() + "-" + android.os.Process.myPid() + ".log");
        String message = MediaUtilsKt.formatLogMessage(6, "event=FATAL_CRASH", null, th);
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        byte[] bytes = RedactionRules.redact(timestamp + " [E] GarretecCrashHandler: " + message + "\n").getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        FileOutputStream fileOutputStream = new FileOutputStream(dir);
        try {
            fileOutputStream.write(bytes);
            // Syncing the descriptor pushes the bytes to storage before the process is killed
            // moments later.
            fileOutputStream.getFD().sync();
        } catch (Throwable e) {
            // On a write failure the stream is closed with the original exception kept as the
            // primary one, and that exception then propagates to uncaughtException.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        fileOutputStream.close();
        Log.i("GarretecCrashHandler", "event=CRASH_SAVED bytes=" + bytes.length);
    }
}
