/*
 * Samples CPU ticks per thread of the current process by listing /proc/self/task and reading each
 * thread's stat file. readThreadTicks builds a fresh map from thread id to ThreadTicks on each
 * call. A thread is left out if its entry name is not numeric, its stat file cannot be read, or
 * its tick sum cannot be parsed. The scan never throws for a single bad thread, so a partial map
 * is the normal result under thread churn.
 */
package app.playback2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt__StringsJVMKt;

import nj.FileText;

import uj.Checks;

import x6.StdlibHelpers;

import zi.FailedResult;

import app.media.support.MediaUtils;

public final class ThreadStatsReader {
    public static final Regex trailingDigits = new Regex("\\d+$");
    public final long pollIntervalMs;
    public final File taskDir;
    public Map<Integer, ThreadTicks> threadStats;
    public long lastReadTime;

    /**
     * The task directory is fixed to this process; only the poll interval comes from the caller.
     */
    public ThreadStatsReader(long pollIntervalMs) {
        File taskDir = new File("/proc/self/task");
        this.pollIntervalMs = pollIntervalMs;
        this.taskDir = taskDir;
    }

    /** Reads the CPU ticks and name of every thread of this process, keyed by thread id. */
    public final Map readThreadTicks() {
        File[] listFiles = this.taskDir.listFiles();
        // listFiles returns null when the directory cannot be listed, and the caller then gets an
        // empty map rather than an error.
        if (listFiles == null) {
            return EmptyMap.INSTANCE;
        }
        HashMap<Integer, ThreadTicks> map = new HashMap<>(listFiles.length);
        int length = listFiles.length;
        for (int i = 0; i < length; i++) {
            File file = listFiles[i];
            String name = file.getName();
            Checks.checkNotNullExpressionValue("getName(...)", name);
            // Entries whose names are not integers are skipped; the parsed number becomes the map
            // key.
            Integer tid = StringsKt__StringsJVMKt.toIntOrNull(name);
            if (tid == null) {
                continue;
            } else {
                Object content;
                try {
                    // A thread can exit between the listing and this read, so a read failure
                    // becomes null and skips that thread instead of aborting the scan.
                    content = FileText.readText(new File(file, "stat"), Charsets.UTF_8);
                } catch (Throwable error) {
                    content = StdlibHelpers.createFailure(error);
                }
                if (content instanceof FailedResult) {
                    content = null;
                }
                String stat = (String) content;
                if (stat != null) {
                    // If the tick sum cannot be parsed, the thread is dropped entirely, even when
                    // its name is readable.
                    Long ticks = MediaUtils.parseTrailingSum(stat);
                    if (ticks != null) {
                        long longValue = ticks;
                        // The name is taken between the first '(' and the last ')', so a name that
                        // itself contains parentheses stays whole: "(worker (1))" yields "worker
                        // (1)". Without a valid pair, the name is "?".
                        int open = StringsKt.indexOf('(', 0, 6, stat);
                        int close = StringsKt.lastIndexOf(stat, ')', 0, 6);
                        String substring = "?";
                        if (open >= 0 && open < close) {
                            substring = stat.substring(open + 1, close);
                            Checks.checkNotNullExpressionValue("substring(...)", substring);
                        }
                        map.put(tid, new ThreadTicks(longValue, substring));
                    }
                }
            }
        }
        return map;
    }
}
