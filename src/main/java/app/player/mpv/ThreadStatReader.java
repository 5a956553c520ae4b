package app.player.mpv;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadStatReader {
    public static final Regex digitsPattern = new Regex("\\d+$");
    public final long ticksPerSecond;
    public final File taskDir;
    public Map statsByTid;
    public long sampleTime;

    public ThreadStatReader(long pid) {
        File file = new File("/proc/self/task");
        this.ticksPerSecond = pid;
        this.taskDir = file;
    }

    // Reads the stat entry of every thread listed under the task directory, keyed by thread id.
    public final Map readStats() {
        // listFiles gives null when the directory cannot be listed; an empty map is returned then instead
        // of a map.
        File[] taskFiles = this.taskDir.listFiles();
        if (taskFiles == null) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        HashMap map = new HashMap(taskFiles.length);
        for (File file : taskFiles) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // Only entries whose name yields a thread id are read; any other entry is skipped.
            Integer tid = StringsKt.toIntOrNull(name);
            if (tid != null) {
                int tidValue = tid.intValue();
                Object readResult;
                // Any throwable while reading, for example from a thread that has ended since the
                // listing, becomes a failure value and then null, so that thread is left out
                // instead of aborting the scan.
                try {
                    readResult = kotlin.io.FilesKt.readText(new File(file, "stat"), kotlin.text.Charsets.UTF_8);
                } catch (Throwable e) {
                    readResult = kotlin.ResultKt.createFailure(e);
                }
                if (readResult instanceof kotlin.Result.Failure) {
                    readResult = null;
                }
                String statLine = (String) readResult;
                if (statLine != null) {
                    // A stat line that gives no tick count leaves its thread out of the map.
                    Long ticks = parseTicks(statLine);
                    if (ticks != null) {
                        long ticksValue = ticks.longValue();
                        int openParen = statLine.indexOf('(');
                        int closeParen = statLine.lastIndexOf(')');
                        String threadName = "?";
                        // The name is used only when both parentheses are found and '(' comes
                        // before ')'; otherwise the thread is stored as "?".
                        if (openParen >= 0 && openParen < closeParen) {
                            String innerName = statLine.substring(openParen + 1, closeParen);
                            Intrinsics.checkNotNullExpressionValue(innerName, "substring(...)");
                            threadName = innerName;
                        }
                        map.put(Integer.valueOf(tidValue), new ThreadTicks(ticksValue, threadName));
                    }
                }
            }
        }
        return map;
    }

    /**
     * The CPU ticks of a /proc stat line: utime plus stime, the 14th and 15th fields, counted
     * after the name in parentheses (which may hold spaces). Null when the line has no such fields.
     */
    static Long parseTicks(String statLine) {
        int closeParen = statLine.lastIndexOf(')');
        if (closeParen < 0) {
            return null;
        }
        String[] fields = statLine.substring(closeParen + 1).trim().split("\\s+");
        // fields[0] is the state, the 3rd field of the line, so utime and stime are 11 and 12.
        if (fields.length < 13) {
            return null;
        }
        Long utime = StringsKt.toLongOrNull(fields[11]);
        Long stime = StringsKt.toLongOrNull(fields[12]);
        if (utime == null || stime == null) {
            return null;
        }
        return Long.valueOf(utime.longValue() + stime.longValue());
    }
}
