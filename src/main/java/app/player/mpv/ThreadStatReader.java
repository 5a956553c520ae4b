package app.player.mpv;

import core.FailureResult;

import net.FileNameUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.x_2;
import kotlin.text.a0_2;
import kotlin.text.r_2;
import kotlin.text.t_2;

import stream.ChannelCopier;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadStatReader {
    public static final r_2 digitsPattern = new r_2("\\d+$");
    public final long pid;
    public final File taskDir;
    public Map statsByTid;
    public long sampleTime;

    public ThreadStatReader(long pid) {
        File file = new File("/proc/self/task");
        this.pid = pid;
        this.taskDir = file;
    }

    // Reads the stat entry of every thread listed under the task directory, keyed by thread id.
    public final Map readStats() {
        // listFiles gives null when the directory cannot be listed; x_2.i is returned then instead
        // of a map.
        File[] taskFiles = this.taskDir.listFiles();
        if (taskFiles == null) {
            return x_2.i;
        }
        HashMap map = new HashMap(taskFiles.length);
        for (File file : taskFiles) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // Only entries whose name yields a thread id are read; any other entry is skipped.
            Integer tid = a0_2.H0(name);
            if (tid != null) {
                int tidValue = tid.intValue();
                Object readResult;
                // Any throwable while reading, for example from a thread that has ended since the
                // listing, becomes a failure value and then null, so that thread is left out
                // instead of aborting the scan.
                try {
                    readResult = FileNameUtils.readText(new File(file, "stat"), kotlin.text.b_2.a);
                } catch (Throwable e) {
                    readResult = AppUtils.toFailure(e);
                }
                if (readResult instanceof FailureResult) {
                    readResult = null;
                }
                String statLine = (String) readResult;
                if (statLine != null) {
                    // A stat line that gives no tick count leaves its thread out of the map.
                    Long ticks = ChannelCopier.parseLong(statLine);
                    if (ticks != null) {
                        long ticksValue = ticks.longValue();
                        int openParen = t_2.S0('(', 0, 6, statLine);
                        int closeParen = t_2.X0(statLine, ')', 0, 6);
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
}
