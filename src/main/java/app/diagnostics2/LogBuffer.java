/*
 * Keeps recent log lines in memory under two limits, 40000 lines and maxBytes bytes, dropping the
 * oldest first and counting the drops; snapshot returns the kept text, oldest first.
 */
package app.diagnostics2;

import java.util.AbstractList;
import java.util.ArrayList;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class LogBuffer {
    public long bufferedBytes;
    public int droppedCount;
    public final ArrayDeque entries;
    public final long maxBytes;

    public LogBuffer(long maxBytes) {
        this.maxBytes = maxBytes;
        this.entries = new ArrayDeque();
    }

    public final void append(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        byte[] bytes = line.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Each line is charged its UTF-8 byte length plus one, so "abc" costs 4.
        long entrySize = bytes.length + 1;
        this.entries.addLast(new LogLine(entrySize, line));
        this.bufferedBytes += entrySize;
        // Evict the oldest lines while the entry count or byte budget is exceeded.
        while (!this.entries.isEmpty()
                && (this.entries.size() > 40000 || this.bufferedBytes > this.maxBytes)) {
            // A single line costing more than maxBytes evicts every older line and then itself,
            // which leaves the buffer empty and adds each removal to droppedCount.
            LogLine dropped = (LogLine) this.entries.removeFirst();
            this.bufferedBytes -= dropped.size;
            this.droppedCount++;
        }
    }

    /**
     * Returns a new list, so later appends do not change it.
     */
    public final ArrayList snapshot() {
        ArrayDeque arrayDeque = this.entries;
        ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayDeque, 10));
        for (LogLine entry : (AbstractList<LogLine>) arrayDeque) {
            lines.add(entry.line);
        }
        return lines;
    }
}
