/*
 * Formats log calls into lines and offers them to a channel; writeLine and flushOverflow then
 * write lines into hourly files under the app's logs directory, with critical lines copied to a
 * per-hour critical file. When the channel rejects a line, a critical line is kept in a bounded
 * overflow buffer that flushOverflow later writes to critical-overflow.log, and any other line is
 * only counted. Both writers get their RotatingLogFile from writerFor, which caches one per file
 * name. writeLine tracks the current hour in currentFileName and currentFile and, after repeated
 * I/O failures, grows a backoff and deletes old hourly files.
 */
package app.httplog;

import android.content.Context;
import android.util.Log;

import com.garretec.tv.GarretecApplication;

import app.media.MediaUtilsKt;
import channels.LineChannel;
import channels.SendFailure;
import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import logging.LogTree;
import predicates.NamedPredicate;
import scopes.LaunchScope;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.a0_2;

/** Log tree that writes to files. Async I/O via a channel; returns to the caller thread immediately. */
public final class FileLogTree extends LogTree {
    /**
     * Set to the most recently constructed tree; volatile so other threads see the published
     * reference.
     */
    public static volatile FileLogTree instance;
    public static final SkipResult SKIP_RESULT = new SkipResult();
    public File currentFile;
    public String currentFileName;
    public final LineChannel channel;
    /**
     * Counts non-critical lines the channel rejected, plus overflow lines whose write failed.
     */
    public final AtomicLong droppedCount;
    public final AtomicLong processedCount;
    public final ResolvedInput resolvedInput;
    /**
     * Failure count and backoff for writeLine; backoffMs starts at 30000 ms and returns there
     * after each successful write.
     */
    public final LoadEpisodesContinuation2 backoff;
    public final Object overflowLock;
    /**
     * Critical lines the channel rejected, oldest first; guarded by overflowLock, and log() evicts
     * the oldest line at 500.
     */
    public final kotlin.collections.m_2 overflowLines;
    /**
     * Lines evicted from the full overflow buffer; reported and reset by flushOverflow.
     */
    public final AtomicLong overflowDropped;
    /**
     * One RotatingLogFile per file name, so each file keeps a single open stream and byte count.
     */
    public final HashMap writers;
    public final File logDir;
    /**
     * Shared by all log() callers, so timestamp() locks it while formatting.
     */
    public final SimpleDateFormat timestampFormat;
    public final SimpleDateFormat fileNameFormat;

    public FileLogTree(GarretecApplication application, LaunchScope externalScope) {
        super();
        Context applicationContext = application.getApplicationContext();
        this.channel = kotlin.reflect.c0_2.a(1000, 6, null);
        this.droppedCount = new AtomicLong();
        this.processedCount = new AtomicLong();
        this.resolvedInput = new ResolvedInput();
        LoadEpisodesContinuation2 backoffState = new LoadEpisodesContinuation2();
        backoffState.backoffMs = 30000L;
        this.backoff = backoffState;
        this.overflowLock = new Object();
        this.overflowLines = new kotlin.collections.m_2();
        this.overflowDropped = new AtomicLong();
        this.writers = new HashMap<>();
        // All logs live in filesDir/logs; RotatingLogFile recreates parent directories if this one
        // disappears later.
        File file = new File(applicationContext.getFilesDir(), "logs");
        file.mkdirs();
        this.logDir = file;
        this.timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        this.fileNameFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.getDefault());
        // The tree is published before the coroutine is launched.
        instance = this;
        CoroutineLauncher.launch(externalScope, null, null, new BackdropController(this, null), 3);
    }

    /** Writes buffered critical lines that could not enter the channel. */
    public static final void flushOverflow(FileLogTree tree) {
        List lines;
        // Only the copy happens under the lock, so log() callers are not held up by file writes.
        synchronized (tree.overflowLock) {
            if (tree.overflowLines.isEmpty()) {
                lines = kotlin.collections.x_2.i;
            } else {
                lines = new ArrayList<>(tree.overflowLines);
                tree.overflowLines.clear();
            }
        }
        // getAndSet resets the counter, so each eviction is reported in at most one LOG_DROPPED
        // line.
        long dropped = tree.overflowDropped.getAndSet(0L);
        if (!lines.isEmpty() || dropped != 0L) {
            try {
                // The overflow file rotates at 1048576 bytes (1 MiB).
                RotatingLogFile writer = tree.writerFor(new File(tree.logDir, "critical-overflow.log"), 1048576L);
                if (dropped > 0L) {
                    writer.append(tree.timestamp() + " [W] NimbusLogs: event=LOG_DROPPED count=" + dropped
                            + " reason=overflow_buffer_full\n");
                }
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    writer.append(SecretScrubber.scrub((String) iterator.next()) + "\n");
                }
            } catch (Exception e) {
                // The snapshot was already removed from the buffer, so on failure its lines are
                // counted as dropped instead.
                tree.droppedCount.addAndGet(lines.size());
                Log.e("FileLogTree", "event=LOG_OVERFLOW_WRITE_FAILED type=".concat(e.getClass().getSimpleName()));
            }
        }
    }

    /** Writes one line to the hourly file, and critical lines also to the critical file. */
    public static final void writeLine(FileLogTree tree, String line) {
        int freed = 0;
        try {
            // The name changes once per hour, e.g. a write during hour 14 goes to a file whose
            // name ends in _14.log.
            String fileName = tree.fileNameFormat.format(new Date()) + ".log";
            // The writer cache is pruned only when the hour's name changes or no file is set yet,
            // which includes the first write.
            if (!Objects.equals(fileName, tree.currentFileName) || tree.currentFile == null) {
                tree.currentFileName = fileName;
                tree.currentFile = new File(tree.logDir, fileName);
                Set entries = tree.writers.entrySet();
                Iterable iterable = (Iterable) entries;
                Function1 shouldRemove = new NamedPredicate(fileName, 9);
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if ((Boolean) shouldRemove.invoke(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            // Scrubbing happens on write, while isCritical below tests the unscrubbed line.
            String text = SecretScrubber.scrub(line).concat("\n");
            File current = tree.currentFile;
            if (current != null) {
                // Hourly files rotate at 4194304 bytes (4 MiB), the critical copy at 1 MiB.
                tree.writerFor(current, 4194304L).append(text);
            }
            if (CriticalLogFilter.isCritical(line)) {
                tree.writerFor(new File(tree.logDir, "critical-" + fileName), 1048576L).append(text);
            }
            // A write that completes clears the failure count and the backoff.
            LoadEpisodesContinuation2 backoffState = tree.backoff;
            backoffState.failures = 0;
            backoffState.backoffMs = 30000L;
        } catch (Exception e) {
            Log.e("FileLogTree", "File write failed type=".concat(e.getClass().getSimpleName()));
            LoadEpisodesContinuation2 backoffState = tree.backoff;
            long now = System.currentTimeMillis();
            // After repeated failures, suspend writing with a growing delay and free space from old logs.
            if (++backoffState.failures >= 10) {
                // Worked example: backoffMs goes 30000, 60000, 120000, 240000, then stays at
                // 300000 (5 min); setting failures back to 9 makes every later failure before a
                // success repeat this step.
                backoffState.suspendedUntilMs = now + backoffState.backoffMs;
                backoffState.backoffMs = Math.min(backoffState.backoffMs * 2, 300000L);
                backoffState.failures = 9;
                try {
                    // The current hourly file and names passing the crash- or critical- checks
                    // survive; every other plain file in the directory is deleted.
                    String currentName = tree.fileNameFormat.format(new Date()) + ".log";
                    File[] files = tree.logDir.listFiles();
                    if (files != null) {
                        int deleted = 0;
                        for (File file : files) {
                            if (file.isFile() && !Objects.equals(file.getName(), currentName)) {
                                String name = file.getName();
                                if (!a0_2.H0(name, "crash-", false)) {
                                    if (!a0_2.H0(file.getName(), "critical-", false) && file.delete()) {
                                        deleted++;
                                    }
                                }
                            }
                        }
                        // freed stays 0 when listFiles returns null or the cleanup throws.
                        freed = deleted;
                    }
                } catch (Exception ignored) {
                }
                Log.e("FileLogTree",
                        "FileLogTree suspended after repeated file I/O errors; freed=" + freed + " files, will retry");
            }
        }
    }

    /**
     * Looks up by file name only; maxBytes takes effect when the writer is first created, and
     * later calls with another limit reuse that writer.
     */
    public final RotatingLogFile writerFor(File file, long maxBytes) {
        String name = file.getName();
        HashMap map = this.writers;
        Object obj = map.get(name);
        if (obj == null) {
            obj = new RotatingLogFile(file, maxBytes);
            map.put(name, obj);
        }
        return (RotatingLogFile) obj;
    }

    /**
     * SimpleDateFormat is not thread-safe, so formatting runs while holding the format's own lock.
     */
    public final String timestamp() {
        SimpleDateFormat simpleDateFormat = this.timestampFormat;
        String str;
        synchronized (simpleDateFormat) {
            str = simpleDateFormat.format(new Date());
        }
        return str;
    }

    @Override
    public final boolean isLoggable(int priority) {
        return priority >= 3;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        // Maps android.util.Log priorities 2 to 7 to V, D, I, W, E, A, and any other value to D;
        // priority 6 yields a line like "<timestamp> [E] NimbusRelease: ...".
        String level = priority == 2 ? "V" : priority == 3 ? "D" : priority == 4 ? "I" : priority == 5 ? "W" : priority == 6 ? "E" : priority == 7 ? "A" : "D";
        String formatted = timestamp() + " [" + level + "] NimbusRelease: " + MediaUtilsKt.formatLogMessage(priority, message, tag, t);
        // Mask 2 leaves the PendingLine's barrier null; a SendFailure result marks a line the
        // channel did not take.
        if (this.channel.offer(new PendingLine(formatted, null, System.currentTimeMillis(), 2)) instanceof SendFailure) {
            // Rejected non-critical lines are only counted; critical ones go to the overflow
            // buffer.
            if (!CriticalLogFilter.isCritical(formatted)) {
                this.droppedCount.incrementAndGet();
                return;
            }
            synchronized (this.overflowLock) {
                kotlin.collections.m_2 overflow = this.overflowLines;
                // At the limit the oldest line is evicted and counted, so the newest critical
                // lines are kept.
                if (overflow.B >= 500) {
                    overflow.removeFirst();
                    this.overflowDropped.incrementAndGet();
                }
                this.overflowLines.addLast(formatted);
            }
        }
    }
}
