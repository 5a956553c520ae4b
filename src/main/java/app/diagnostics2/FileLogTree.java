/*
 * Timber tree that saves DEBUG and higher log calls to hourly files in a logs folder under the
 * app's files directory. log() only wraps the call in a PendingLog and offers it to a 1000-slot
 * channel without blocking. When the channel is full, lines that PlaybackLogFilter accepts go to a
 * bounded overflow buffer and all other lines increment droppedCount. The static writeLine and
 * flushOverflow helpers redact each line and append it through cached RotatingLogFile writers.
 * writers, currentFile and currentFileName have no lock; only the overflow buffer and
 * timestampFormat are synchronized.
 */
package app.diagnostics2;

import android.util.Log;

import android.content.Context;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class FileLogTree extends Timber.Tree {
    /**
     * Set at the end of the constructor, so it refers to the most recently built tree.
     */
    public static volatile FileLogTree instance;
    public static final LogHelper helper = LogHelper.INSTANCE;
    public File currentFile;
    public String currentFileName;
    public final File logDir;
    /**
     * Called in formatEntry with (priority, message, error, tag) and must return the message body
     * as a String.
     */
    public final kotlin.jvm.functions.Function4 formatter;
    public final kotlinx.coroutines.channels.Channel queue;
    /**
     * Counts lines lost outright: non-critical lines rejected by a full queue, and overflow lines
     * whose write failed.
     */
    public final AtomicLong droppedCount;
    public final AtomicLong secondaryCounter;
    public final RepeatSuppressor repeatSuppressor;
    public final ThrottleState throttle;
    public final Object overflowLock;
    /**
     * Guarded by overflowLock and capped at 500 entries; flushOverflow drains it into
     * critical-overflow.log.
     */
    public final kotlin.collections.ArrayDeque overflowBuffer;
    /**
     * Counts critical lines evicted from the full overflow buffer; flushOverflow reads it and
     * resets it to zero.
     */
    public final AtomicLong overflowDropped;
    /**
     * Maps a file name to its RotatingLogFile, so every write to the same name reuses one writer.
     */
    public final HashMap writers;
    public final SimpleDateFormat timestampFormat;
    public final SimpleDateFormat hourFormat;

    public FileLogTree(Context application, CoroutineScope externalScope) {
        super();
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        logDir = new File(application.getApplicationContext().getFilesDir(), "logs");
        formatter = new LogLineFormatter();
        // The capacity of 1000 is the limit that makes queue.offer in log() fail and send lines to
        // the overflow path.
        queue = kotlinx.coroutines.channels.ChannelKt.Channel(1000, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        droppedCount = new AtomicLong();
        secondaryCounter = new AtomicLong();
        repeatSuppressor = new RepeatSuppressor();
        ThrottleState throttleState = new ThrottleState();
        // Initial backoff of 30 s; writeLine restores this value after every successful write.
        throttleState.backoffMs = 30000L;
        throttle = throttleState;
        overflowLock = new Object();
        overflowBuffer = new kotlin.collections.ArrayDeque();
        overflowDropped = new AtomicLong();
        writers = new HashMap<>();
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        hourFormat = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.getDefault());
        // mkdirs result is ignored; if the folder cannot be created, the failure appears later as
        // write exceptions in writeLine.
        logDir.mkdirs();
        instance = this;
        // The writer coroutine starts on the caller's scope, after instance has already been
        // published.
        BuildersKt.launch(externalScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogWriteLoop(this, null));
    }

    public static final void flushOverflow(FileLogTree tree) {
        List pending;
        // Takes a snapshot of the buffer and clears it under the lock, so log() can keep adding
        // entries while the file I/O below runs unlocked.
        synchronized (tree.overflowLock) {
            if (tree.overflowBuffer.isEmpty()) {
                pending = kotlin.collections.EmptyList.INSTANCE;
            } else {
                pending = new ArrayList<>(tree.overflowBuffer);
                tree.overflowBuffer.clear();
            }
        }
        // The counter is reset before the write is attempted, so a failed write loses this count.
        long dropped = tree.overflowDropped.getAndSet(0L);
        if (!pending.isEmpty() || dropped != 0L) {
            try {
                // The 1 MiB cap applies only if no writer for this name is cached yet, because
                // writerFor keeps the first maxBytes it was given.
                RotatingLogFile writer = tree.writerFor(new File(tree.logDir, "critical-overflow.log"), 1048576L);
                if (dropped > 0L) {
                    writer.append(tree.formatTimestamp(System.currentTimeMillis()) + " [W] VexloLogs: event=LOG_DROPPED count=" + dropped
                            + " reason=overflow_buffer_full\n");
                }
                for (PendingLog pendingLog : (List<PendingLog>) pending) {
                    writer.append(RedactionRules.redact(tree.formatEntry(pendingLog)) + "\n");
                }
            } catch (Exception e) {
                // On failure, every snapshotted line is counted as dropped, and the buffer stays
                // cleared.
                tree.droppedCount.addAndGet(pending.size());
                Log.e("FileLogTree", "event=LOG_OVERFLOW_WRITE_FAILED type=".concat(e.getClass().getSimpleName()));
                return;
            }
        }
    }

    public static final void writeLine(FileLogTree tree, String line) {
        int freed = 0;
        try {
            String fileName = tree.hourFormat.format(new Date()) + ".log";
            // Fires on the first call and whenever the hour changes. For example, moving from one
            // hour's file name to the next creates a new currentFile and prunes cached writers
            // with StaleWriterPredicate built from the new name.
            if (!Intrinsics.areEqual(fileName, tree.currentFileName) || tree.currentFile == null) {
                tree.currentFileName = fileName;
                tree.currentFile = new File(tree.logDir, fileName);
                Set set = tree.writers.entrySet();
                Intrinsics.checkNotNullExpressionValue(set, "<get-entries>(...)");
                Function1 shouldRemove = new StaleWriterPredicate(fileName);
                Iterator iterator = ((Iterable) set).iterator();
                while (iterator.hasNext()) {
                    if ((Boolean) shouldRemove.invoke(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            // Redaction runs once, and the same text is written to both the hourly file and its
            // critical copy.
            String redacted = RedactionRules.redact(line).concat("\n");
            File file = tree.currentFile;
            if (file != null) {
                tree.writerFor(file, 4194304L).append(redacted);
            }
            // The relevance check uses the raw line, but the critical copy receives the redacted
            // text.
            if (PlaybackLogFilter.isRelevantLine(line)) {
                tree.writerFor(new File(tree.logDir, "critical-" + fileName), 1048576L).append(redacted);
            }
            // Any successful write clears the failure streak and restores the 30 s backoff.
            ThrottleState throttleState = tree.throttle;
            throttleState.failureCount = 0;
            throttleState.backoffMs = 30000L;
            return;
        } catch (Exception e) {
            Log.e("FileLogTree", "File write failed type=".concat(e.getClass().getSimpleName()));
            ThrottleState throttleState = tree.throttle;
            long currentTimeMillis = System.currentTimeMillis();
            // Each failure counts. From the tenth one on, every failure sets a suspension window
            // and doubles the backoff (30 s, 60 s, 120 s, 240 s, then 300 s) until the next
            // success.
            if (++throttleState.failureCount >= 10) {
                // Suspend writing with a doubling backoff capped at five minutes
                throttleState.suspendUntilMs = currentTimeMillis + throttleState.backoffMs;
                throttleState.backoffMs = Math.min(throttleState.backoffMs * 2, 300000L);
                // Holding the count at 9 means the very next failure trips the threshold again
                // instead of waiting for ten more.
                throttleState.failureCount = 9;
                try {
                    // Free space by deleting older regular log files, keeping crash and critical logs
                    String fileName = tree.hourFormat.format(new Date()) + ".log";
                    File[] files = tree.logDir.listFiles();
                    if (files != null) {
                        int deleted = 0;
                        for (File file : files) {
                            // Keeps the current hour's file. Files named crash-* or critical-* are
                            // also kept; every other regular file in the folder is deleted.
                            if (file.isFile() && !Intrinsics.areEqual(file.getName(), fileName)) {
                                String name = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                if (!kotlin.text.StringsKt.startsWith(name, "crash-", false)) {
                                    String name1 = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(name1, "getName(...)");
                                    if (!kotlin.text.StringsKt.startsWith(name1, "critical-", false) && file.delete()) {
                                        deleted++;
                                    }
                                }
                            }
                        }
                        freed = deleted;
                    }
                } catch (Exception ignored) {}
                Log.e("FileLogTree",
                        "FileLogTree suspended after repeated file I/O errors; freed=" + freed + " files, will retry");
            }
            return;
        }
    }

    @Override
    public final boolean isLoggable(int priority) {
        // Android priority 2 (VERBOSE) is rejected, while DEBUG (3) through ASSERT (7) pass.
        return priority >= 3;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Flag 2 leaves the barrier null, so the queued item carries only the entry and its
        // capture time.
        PendingLog pending = new PendingLog(new FileLogEntry(priority, tag, message, error), null, System.currentTimeMillis(), 2);
        if (!queue.offer(pending)) {
            // The queue is full: critical lines go to the overflow buffer, the rest are counted as dropped
            String level = "D";
            // Maps the Android priority to a letter: 2 V, 4 I, 5 W, 6 E, 7 A, and anything else,
            // including 3, stays D.
            if (priority != 2) {
                if (priority != 4) {
                    if (priority != 5) {
                        if (priority != 6) {
                            if (priority == 7) {
                                level = "A";
                            }
                        } else {
                            level = "E";
                        }
                    } else {
                        level = "W";
                    }
                } else {
                    level = "I";
                }
            } else {
                level = "V";
            }
            // Builds a line shaped like " [E] message" so PlaybackLogFilter sees the same level
            // marker as in a written line.
            if (PlaybackLogFilter.isRelevantLine(" [" + level + "] " + message)) {
                synchronized (this.overflowLock) {
                    kotlin.collections.ArrayDeque buffer = overflowBuffer;
                    // When the buffer is full, the oldest entry is evicted and counted, so the
                    // newest 500 critical lines survive.
                    if (buffer.size() >= 500) {
                        buffer.removeFirst();
                        overflowDropped.incrementAndGet();
                    }
                    overflowBuffer.addLast(pending);
                }
                return;
            }
            droppedCount.incrementAndGet();
        }
    }

    /**
     * Lookup is by file name only; on a cache hit, the maxBytes argument is ignored.
     */
    public final RotatingLogFile writerFor(File file, long maxBytes) {
        String name = file.getName();
        HashMap cache = writers;
        Object writer = cache.get(name);
        if (writer == null) {
            writer = new RotatingLogFile(file, maxBytes);
            cache.put(name, writer);
        }
        return (RotatingLogFile) writer;
    }

    public final String formatEntry(PendingLog pending) {
        FileLogEntry entry = pending.entry;
        // Requires an entry; a PendingLog without one, such as a barrier-only item, throws here.
        if (entry == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int priority = entry.priority;
        // Output looks like "<timestamp> [W] <tag-text>: <formatter output>", using the same
        // letter mapping as log().
        StringBuilder builder = new StringBuilder().append(formatTimestamp(pending.atMs)).append(" [")
                .append(priority != 2 ? priority != 4 ? priority != 5 ? priority != 6 ? priority != 7 ? "D" : "A" : "E" : "W" : "I" : "V")
                .append("] VexloRelease: ");
        Integer boxedPriority = priority;
        String message = entry.message;
        Throwable error = entry.error;
        String tag = entry.tag;
        return builder.append((String) this.formatter.invoke(boxedPriority, message, error, tag)).toString();
    }

    public final String formatTimestamp(long timeMs) {
        String formatted;
        // SimpleDateFormat is not thread-safe, so the shared instance is locked while it formats.
        synchronized (timestampFormat) {
            formatted = timestampFormat.format(new Date(timeMs));
        }
        Intrinsics.checkNotNullExpressionValue(formatted, "synchronized(...)");
        return formatted;
    }
}
