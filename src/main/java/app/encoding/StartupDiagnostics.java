/*
 * Logs startup diagnostics through Timber in two independent static methods that share no state.
 * One finds this process's name and importance by matching its pid among the running processes,
 * and adds the time since process start. The other, on API 30 and up only, logs the most recent
 * exit records for this package.
 */
package app.encoding;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.util.List;

import timber.log.Timber;

/**
 * Startup diagnostics that LauncherResourceStartup runs once per process start: the context the
 * process started in, and (API 30+) why the previous processes of this app ended.
 */
public final class StartupDiagnostics {

    private StartupDiagnostics() {
    }

    public static void recordStartupContext(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        String processName = "";
        int importance = 0;
        // When the manager or its process list is null, the log shows an empty name and importance
        // 0.
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The loop never breaks, so if more than one entry has this pid, the last one
                // wins.
                if (info.pid == pid) {
                    processName = info.processName;
                    importance = info.importance;
                }
            }
        }
        // A value of -1 marks API levels below 24, where the process start time is unavailable.
        long sinceStartMs = Build.VERSION.SDK_INT >= 24 ? SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() : -1L;
        Timber.i("[Startup] pid=%d process=%s importance=%d sdk=%d sinceProcessStartMs=%d",
                pid, processName, importance, Build.VERSION.SDK_INT, sinceStartMs);
    }

    public static void logPreviousExitReasons(Context context) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // A pid of 0 asks for exits of every process of the package, capped at five records.
        List<ApplicationExitInfo> reasons = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 5);
        for (ApplicationExitInfo info : reasons) {
            Timber.i("[Startup] previous exit process=%s reason=%d status=%d importance=%d time=%d description=%s",
                    info.getProcessName(), info.getReason(), info.getStatus(), info.getImportance(),
                    info.getTimestamp(), info.getDescription());
        }
    }
}
